/*
 * Views one end of an association link. It resolves the element at its end from the link's
 * relationship, takes its bounds and preferred size from the diagram panel's shape for its parent,
 * and keeps the panel's label position in the link's RelationLayout (updateLayout writes it,
 * restoreLayout reads it back). Name changes go through the connector's AssociationEndModel. When
 * a ChangeTracker records outside replay, a name that goes from empty to non-empty is logged as a
 * command and announced to observers. Caption and role cells are created or removed through
 * LabelSlot wrappers around the two label model fields.
 */
package app.ui;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 *  The end point of an association
 */
public class EndpointView extends EndpointViewBase {

    /**
     * Caption label model, null while no caption cell exists. It is read and replaced through
     * CaptionSlot.
     */
    LabelModel captionModel;
    /**
     * Role label model, null while no role cell exists. It is read and replaced through RoleSlot.
     */
    LabelModel roleModel;

    /**
     *  Bounds of the label shape, or of this view when no label panel exists.
     */
    @Override
    public final Rectangle getDisplayBounds() {
        Rectangle rectangle;
        DiagramPanel diagram = getDiagramPanel();
        if (diagram != null) {
            // Without a shape for the parent, the panel's display size is placed at this view's
            // location. computeBounds follows the same cases.
            Shape shape = diagram.getShape(getParent());
            if (shape != null) {
                rectangle = shape.getBounds();
            } else {
                Dimension size = diagram.getDisplaySize();
                rectangle = new Rectangle(getLocation(), size);
            }
        } else {
            rectangle = getBounds();
        }
        return rectangle;
    }

    /**
     * computeBounds ignores the rectangle passed to it when a panel exists. With bounds
     * (10,20,100,40) and width 30, the top right point is (80,20).
     */
    @Override
    public void alignTopRight(Point p, int width, int height) {
        Rectangle bounds = computeBounds(new Rectangle());
        p.setLocation(bounds.getMaxX() - width, bounds.getY());
    }

    @Override
    public void alignBottomLeft(Point p, int width, int height) {
        // With the same bounds and height 15, the bottom left point is (10,45).
        Rectangle bounds = computeBounds(new Rectangle());
        p.setLocation(bounds.getX(), bounds.getMaxY() - height);
    }

    @Override
    public void alignBottomRight(Point p, int width, int height) {
        Rectangle bounds = computeBounds(new Rectangle());
        p.setLocation(bounds.getMaxX() - width,
            bounds.getMaxY() - height);
    }

    @Override
    protected Dimension computePreferredSize() {
        // The panel is dereferenced without a null check here, so it must exist. The shape's size
        // is used only when the panel asks for it and has a shape for the parent.
        Dimension size;
        DiagramPanel diagram = getDiagramPanel();
        if (!diagram.usesShapeSize()) {
            size = super.computePreferredSize();
        } else {
            Shape shape = diagram.getShape(getParent());
            size = shape == null ? super.computePreferredSize() : shape.getBounds().getSize();
        }

        return size;
    }

    @Override
    protected Rectangle computeBounds(Rectangle r) {
        // The passed rectangle is used only by the superclass fallback. With a panel, a new
        // rectangle comes from the shape or the display size.
        DiagramPanel diagram = getDiagramPanel();
        if (diagram != null) {
            Shape shape = diagram.getShape(getParent());
            if (shape != null) {
                return shape.getBounds();
            }
            Dimension size = diagram.getDisplaySize();
            return new Rectangle(getLocation(), size);
        }
        return super.computeBounds(r);
    }

    public EndpointView(ViewContext context, EndpointShapeModel shapeModel) {
        super(context, shapeModel);
    }

    /**
     *  The element at this end of the relationship.
     */
    final ModelElement getEndpoint() {
        // Null when there is no link. Otherwise the from or to element, depending on which end
        // this view is. The link's model element is cast to Relationship.
        ModelElement end = null;
        LinkModel link = getLink();
        if (link != null) {
            Relationship relationship = (Relationship) link.getModelElement();
            end = isFromEnd() ? relationship.getFrom() : relationship.getTo();
        }
        return end;
    }

    /**
     *  Stores the label position into the relation layout.
     */
    @Override
    public void updateLayout() {
        // Super runs first, then the panel's current label offset is copied into this end's pair
        // in the layout. A linked view needs a panel here.
        super.updateLayout();
        LinkModel model = getLink();
        if (model != null) {
            RelationLayout cr = (RelationLayout) model.getLayout();
            DiagramPanel diagram = getDiagramPanel();
            int x = diagram.getLabelX();
            int y = diagram.getLabelY();
            if (isFromEnd()) {
                cr.setFromLabelX(x);
                cr.setFromLabelY(y);
            } else {
                cr.setToLabelX(x);
                cr.setToLabelY(y);
            }
        }
    }

    /**
     *  Restores the label position from the relation layout.
     */
    @Override
    protected void restoreLayout(boolean isDuplicate) {
        // Reverse of updateLayout. Neither the link nor the panel is null-checked, so both must
        // exist.
        super.restoreLayout(isDuplicate);
        RelationLayout cr = (RelationLayout) getLink().getLayout();
        DiagramPanel diagram = getDiagramPanel();
        int x;
        int y;
        if (isFromEnd()) {
            x = cr.getFromLabelX();
            y = cr.getFromLabelY();
        } else {
            x = cr.getToLabelX();
            y = cr.getToLabelY();
        }
        diagram.setLabelX(x);
        diagram.setLabelY(y);
    }

    @Override
    protected void detach() {
        // After the superclass step, this view stops observing its owner view, both here and in
        // disconnect.
        super.detach();
        getOwnerView().removeObserver((ViewObserver) this);
    }

    @Override
    protected void disconnect() {
        super.disconnect();
        getOwnerView().removeObserver((ViewObserver) this);
    }


    @Override
    public ModelElement getConnectedEndpoint() {
        return getEndpoint();
    }

    @Override
    public ModelElement getModelElement() {
        // A disposed or unlinked end reports no element, while getConnectedEndpoint and
        // getPresentedModelElement call getEndpoint directly.
        if (isDisposed() || getLink() == null) {
            return null;
        }
        return getEndpoint();
    }

    @Override
    protected ModelElement getPresentedModelElement() {
        return getEndpoint();
    }

    @Override
    public JPopupMenu showContextMenu(int x, int y) {
        // The menu is built for this end's element and link layout. EndpointSource lets menu
        // actions ask for the end element.
        ContextMenu popup = ContextMenuFactory.getInstance().createMenu(
            getEndpoint(), getLink().getLayout(),
            new MenuContext(this, ( (LinkModel) getModelObject()).getLayout(), new EndpointSource(this)));
        Messages stringmgr = Messages.getInstance();

        // getOption writes its answer into the one-element array, and the reset item is added only
        // when it comes back true.
        Boolean[] out = new Boolean[1];
        out[0] = new Boolean(false);
        getOption(null, "oCnRsCpSz", out);
        if (out[0]) {
            JMenuItem menuitem = popup.createMenuItem("ResetCaptionSize", null,
                stringmgr.getString("Reset Caption Size"),
                IconLoader.load("icons/toolbar/empty.gif"));
            // The item's action id is bound to a ResetCaptionAction on this view before the item
            // is appended.
            popup.getMenuAction("ResetCaptionSize").setActionController(new ResetCaptionAction(this));
            popup.add(menuitem);
        }
        CommandLog.init();
        popup.show(this, x, y);
        return popup;
    }

    @Override
    public String getTypeName() {
        return "Role";
    }

    public void setNameAndRole(String name, String rolename) {
        // Remember old name and new name
        String old_name = null;

        DiagramPanel dp = getDiagramPanel();
        ModelConnector mconn = getConnectorModel();
        ChangeTracker ct = ChangeTracker.getInstance();
        if (dp != null && (mconn instanceof AssociationEndModel)) {
            // Before anything changes, the panel text is remembered unless a tracker is replaying,
            // so that creation of a name can be detected afterwards.
            if (ct == null || !ct.isReplaying()) {
                old_name = dp.getText();
            }
        }
        super.setName(name);
        // The role goes to this end's side of the association end. Without a connector it is
        // skipped.
        AssociationEndModel end = (AssociationEndModel) getConnectorModel();
        if (end != null) {
            if (isFromEnd()) {
                end.setFromRoleName(rolename);
            } else {
                end.setToRoleName(rolename);
            }
        }
        // Always refreshes the caption here, whereas setName does so only during replay.
        refreshLabelModels(end);

        // Runs with no tracker, or with one recording and not replaying. Old "" and new "a" logs a
        // NameChangeCommand (when a tracker exists) and notifies observers. Old "a" and new "b"
        // does neither.
        if (dp != null && (mconn instanceof AssociationEndModel) &&
            (ct == null || (ct.isRecording() && !ct.isReplaying()))) {
            String new_name = dp.getText();
            if ((old_name == null || old_name.length() == 0) &&
                (new_name != null && new_name.length() > 0)) {
                // name was just created
                if (ct != null) {
                    ct.addCommand(new NameChangeCommand(this));
                }
                // notify observers.
                ( (AssociationEndModel) mconn).notifyNameCreated(this);
            }
        }
    }

    void refreshLabelModels(AssociationEndModel ep) {
        // Returns early without a panel or an end. Otherwise it shows the end's from or to
        // caption.
        if (getDiagramPanel() == null || ep == null) {
            return;
        }
        getDiagramPanel().setCaption(isFromEnd() ? ep.getFromCaption() : ep.getToCaption());
    }

    @Override
    public void setName(String name) {
        // Remember old name and new name
        String old_name = null;

        DiagramPanel dp = getDiagramPanel();
        ModelConnector mconn = getConnectorModel();
        ChangeTracker ct = ChangeTracker.getInstance();
        if (dp != null && (mconn instanceof AssociationEndModel)) {
            if (ct == null || !ct.isReplaying()) {
                old_name = dp.getText();
            }
        }
        super.setName(name);
        // Unlike setNameAndRole and applyName, the caption is refreshed here only while a tracker
        // replays.
        if (ct != null && ct.isReplaying()) {
            refreshLabelModels( (AssociationEndModel) getConnectorModel());
        }

        // Same creation check as in setNameAndRole: only a change from an empty or null name to a
        // non-empty one is logged and announced.
        if (dp != null && (mconn instanceof AssociationEndModel) &&
            (ct == null || (ct.isRecording() && !ct.isReplaying()))) {
            String new_name = dp.getText();
            if ((old_name == null || old_name.length() == 0) &&
                (new_name != null && new_name.length() > 0)) {
                // name was just created
                if (ct != null) {
                    ct.addCommand(new NameChangeCommand(
                        this));
                }
                // notify observers.
                ( (AssociationEndModel) mconn).notifyNameCreated(this);
            }
        }
    }

    @Override
    public void applyName(String name, boolean flag) {
        super.applyName(name, flag);
        refreshLabelModels( (AssociationEndModel) getConnectorModel());
    }

    @Override
    public String getName() {
        // Reads the name from the association end rather than from super, and returns "" without a
        // connector.
        AssociationEndModel e = (AssociationEndModel) getConnectorModel();
        if (e != null) {
            return isFromEnd() ? e.getFromName() : e.getToName();
        }
        return "";
    }

    /**
     * null removes the caption cell. Any text creates the cell at index 0 first if it is missing.
     */
    void setCaptionText(String text) {
        updateLabelModel(new CaptionSlot(this), text);
    }

    /**
     *  Removes the slot's label when text is null, otherwise creates it if
     *  needed and sets its text.
     */
    private void updateLabelModel(LabelSlot slot, String text) {
        LabelModel model = slot.getModel();
        if (text == null) {
            if (model != null) {
                // The label's cell is removed before the slot is cleared, so later text builds a
                // new model and cell.
                getDiagramPanel().removeCell(model.getOwnerCell());
                slot.setModel(null);
            }
        } else {
            if (model == null) {
                model = new LabelModel();
                slot.setModel(model);

                DiagramCell dmc = new DiagramCell();
                dmc.setLabelModel(model);
                // The slot picks the index: the caption goes to 0, and the role goes right after
                // the caption cell.
                getDiagramPanel().addCell(dmc, slot.getPosition(getDiagramPanel()));
            }
            // Runs for new and existing models alike, so repeated calls only update the text.
            model.setText(text);
        }
    }

    /**
     * Has no effect for an endpoint view, and setRoleVisible below has none either.
     */
    @Override
    public void setNameVisibility(boolean isHideName, boolean isRole) {}

    @Override
    public void setRoleVisible(boolean bShowRole) {}


    /**
     * null removes the role cell. Otherwise the cell is created after the caption cell if needed.
     */
    public void setRoleText(String text) {
        updateLabelModel(new RoleSlot(this), text);
    }

    @Override
    protected ViewState createViewState() {
        // saveState and restoreState cast the state to ViewStateImpl, so this must keep returning
        // that type.
        return new ViewStateImpl();
    }

    @Override
    protected boolean saveState(Selection bookmark) {
        ( (ViewStateImpl) getViewState()).setConnector(getConnectorModel());
        // The connector is stored in the view state before the link is cleared, and only then does
        // super save.
        setLink( (LinkModel) null);
        return super.saveState(bookmark);
    }

    @Override
    protected void restoreState(Selection bookmark, ViewState state) {
        // The connector is read before super restores, and it is reattached only when it is a
        // LinkModel.
        ModelConnector conn = ( (ViewStateImpl) state).getConnector();
        super.restoreState(bookmark, state);
        if (conn instanceof LinkModel) {
            setLink( (LinkModel) conn);
        }
    }

}
