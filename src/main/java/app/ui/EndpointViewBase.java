package app.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * The view of one end of a connector: a component holding the end's label panel, linked to the
 * connector's model. It follows edits of the panel's text, keeps its label's place in the
 * connector's layout and can be taken off and put back with its state.
 */
public abstract class EndpointViewBase extends JComponent implements ViewObserver {

    /**
     * Read once, on first use, and shared by every view; options() fills it under the class lock.
     */
    private static Properties options;

    private final ViewContext context;

    private final EndpointShapeModel shapeModel;

    private DiagramPanel diagramPanel;

    private LinkModel link;

    private ViewState viewState;

    private Point savedLocation;

    private boolean disposed;

    protected EndpointViewBase(ViewContext context, EndpointShapeModel shapeModel) {
        this.context = context;
        this.shapeModel = shapeModel;
        setLayout(new BorderLayout());
        // Every view starts with an empty label panel that it already observes.
        setDiagramPanel(new DiagramPanel());
    }

    public ViewContext getContext() {
        return context;
    }

    public DiagramPanel getDiagramPanel() {
        return diagramPanel;
    }

    /**
     * Shows the panel in this view and follows edits of its text.
     */
    public void setDiagramPanel(DiagramPanel panel) {
        // The old panel is taken out and no longer observed first, so its edits stop reaching this
        // view and it is not shown twice.
        if (diagramPanel != null) {
            remove(diagramPanel);
            diagramPanel.removeObserver(this);
        }
        diagramPanel = panel;
        // With null the view has no panel: setName and resetCaptionSize then do nothing, but
        // setNameVisibility and setRoleVisible need a panel.
        if (panel != null) {
            add(panel, BorderLayout.CENTER);
            panel.addObserver(this);
        }
    }

    /**
     * The view whose observers include this one: the label panel.
     */
    public DiagramPanel getOwnerView() {
        return diagramPanel;
    }

    public void textEdited(DiagramPanel panel, String text) {
        // The typed text serves as both name and role; this class uses only the name.
        setNameAndRole(text, text);
    }

    /**
     * Gives the end the name the user typed; a subclass also makes it the end's role.
     */
    public void setNameAndRole(String name, String role) {
        // True marks the name as one the user typed.
        applyName(name, true);
    }

    public boolean isFromEnd() {
        return shapeModel.isFromEnd();
    }

    public LinkModel getLink() {
        return link;
    }

    public void setLink(LinkModel link) {
        this.link = link;
    }

    public Object getModelObject() {
        // The link, so null until setLink and again after disconnect.
        return link;
    }

    public ModelConnector getConnectorModel() {
        return link;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        // Only takes the view off its parent; the link and the panel's observer stay.
        detach();
        disposed = true;
    }

    /**
     * Reads a view option (shipped in view-options.properties) into value[0]; it is left as it
     * was when the option is not set.
     */
    public void getOption(Object scope, String key, Boolean[] value) {
        // The text is trimmed, then "true" in any case gives TRUE and any other text FALSE; scope
        // is not read.
        String text = options().getProperty(key);
        if (text != null) {
            value[0] = Boolean.valueOf(text.trim());
        }
    }

    /**
     * Callers wait on the class lock while the first one loads. A missing file gives no options, a
     * failed read is logged, and neither is tried again.
     */
    private static synchronized Properties options() {
        if (options == null) {
            options = new Properties();
            // The name has no leading slash, so it is looked up in this class's package.
            try (InputStream in = EndpointViewBase.class.getResourceAsStream("view-options.properties")) {
                if (in != null) {
                    options.load(in);
                }
            } catch (IOException e) {
                Logger.logException(e);
            }
        }
        return options;
    }

    public abstract ModelElement getConnectedEndpoint();

    public abstract ModelElement getModelElement();

    protected abstract ModelElement getPresentedModelElement();

    public abstract JPopupMenu showContextMenu(int x, int y);

    public abstract String getTypeName();

    /**
     * Gives the label panel the text.
     */
    public void setName(String name) {
        if (diagramPanel != null) {
            diagramPanel.setText(name);
        }
    }

    public void applyName(String name, boolean fromUser) {
        setName(name);
    }

    public void setNameVisibility(boolean isHideName, boolean isRole) {
        // Shows the panel unless the name is hidden; isRole is not read here.
        diagramPanel.setVisible(!isHideName);
    }

    public void setRoleVisible(boolean bShowRole) {
        diagramPanel.setVisible(bShowRole);
    }

    /**
     * Gives the caption cell back its own size after the user resized it.
     */
    public void resetCaptionSize() {
        DiagramCell caption = diagramPanel == null ? null : diagramPanel.getCaptionCell();
        if (caption != null) {
            // A null preferred size lets the cell take its size from its content again; revalidate
            // and repaint then lay out and draw it.
            caption.setPreferredSize(null);
            diagramPanel.revalidate();
            diagramPanel.repaint();
        }
    }

    public Rectangle getDisplayBounds() {
        return getBounds();
    }

    public void alignTopRight(Point p, int width, int height) {
        // Puts in p the top-left corner of a width by height box flush with the view's top right:
        // bounds (10, 20, 100, 50) and width 30 give (80, 20).
        Rectangle bounds = computeBounds(new Rectangle());
        p.setLocation(bounds.getMaxX() - width, bounds.getY());
    }

    public void alignBottomLeft(Point p, int width, int height) {
        Rectangle bounds = computeBounds(new Rectangle());
        // With bounds (10, 20, 100, 50) and height 15 this gives (10, 55).
        p.setLocation(bounds.getX(), bounds.getMaxY() - height);
    }

    public void alignBottomRight(Point p, int width, int height) {
        Rectangle bounds = computeBounds(new Rectangle());
        // With bounds (10, 20, 100, 50), width 30 and height 15 this gives (80, 55).
        p.setLocation(bounds.getMaxX() - width, bounds.getMaxY() - height);
    }

    protected Dimension computePreferredSize() {
        return getPreferredSize();
    }

    /**
     * The view's own bounds, put into r.
     */
    protected Rectangle computeBounds(Rectangle r) {
        // r is filled and returned, so a caller can reuse one Rectangle.
        r.setBounds(getBounds());
        return r;
    }

    /**
     * Keeps the view's place, for restoreLayout.
     */
    public void updateLayout() {
        // The location is in the parent's coordinates.
        savedLocation = getLocation();
    }

    protected void restoreLayout(boolean isDuplicate) {
        // A duplicate stays where it was put, as does a view with nothing saved.
        if (savedLocation != null && !isDuplicate) {
            setLocation(savedLocation);
        }
    }

    /**
     * Takes the view off the component it lies in.
     */
    protected void detach() {
        if (getParent() != null) {
            getParent().remove(this);
        }
    }

    /**
     * Unlinks the view from its connector.
     */
    protected void disconnect() {
        // Only the link is dropped; the view stays on its parent.
        link = null;
    }

    public ViewState getViewState() {
        // Made once and kept; restoreState replaces it.
        if (viewState == null) {
            viewState = createViewState();
        }
        return viewState;
    }

    protected abstract ViewState createViewState();

    /**
     * Puts the view's state into the bookmark.
     */
    protected boolean saveState(Selection bookmark) {
        // The state is keyed by this view; the result is always true.
        bookmark.put(this, getViewState());
        return true;
    }

    protected void restoreState(Selection bookmark, ViewState state) {
        // The bookmark is not read; the given state becomes the one getViewState returns.
        viewState = state;
    }
}
