package app.ui;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;
import com.vp.plugin.action.VPContextActionController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;

/**
 * The popup menu of a diagram: subclasses add their items in addMenuItems before the base item,
 * Properties... (the diagram's properties dialog); the diagram area puts them in the diagram's
 * menu. Action items run the controller set on their
 * action (getAction(id)) in the diagram's context.
 */
public class DiagramPopupMenu extends JPopupMenu {

    /** The diagram type whose popup is an ArchimateLayerMenus. */
    static final String ARCHIMATE_DIAGRAM = "ArchiMateDiagram";

    protected final ContentNode diagram;

    protected final DiagramPresentation presentation;

    protected final VPContext context;

    /**
     * Keyed by action id, so a later item made with the same id replaces the earlier action here,
     * and getAction gives the later one.
     */
    private final Map actions = new HashMap();

    public DiagramPopupMenu(ContentNode diagram, DiagramPresentation presentation) {
        this.diagram = diagram;
        this.presentation = presentation;
        // One context is made per menu, and every item's controller runs in it.
        this.context = new VPContext(diagram);
    }

    /**
     * The popup of the given diagram (an ArchimateLayerMenus for an ArchiMate diagram) for the
     * component it is opened on, whose window owns its dialogs. The diagram area adds its items
     * to the diagram's menu (addMenuItems).
     */
    public static DiagramPopupMenu create(ContentNode diagram, java.awt.Component invoker) {
        DiagramPresentation presentation = new DiagramPresentation(diagram);
        DiagramPopupMenu menu = ARCHIMATE_DIAGRAM.equals(diagram.getDiagramType())
                ? new ArchimateLayerMenus(diagram, presentation) : new DiagramPopupMenu(diagram, presentation);
        // isEditable casts the invoker to EditorView, and openProperties takes its root window as
        // the dialog's owner, so the invoker must be an EditorView set before any item is chosen.
        menu.setInvoker(invoker);
        return menu;
    }

    /**
     * Adds the base items: Properties...
     */
    protected void addMenuItems(JMenu menu, Localization res) {
        JMenuItem item = new JMenuItem(res.translate("Properties..."));
        item.setName(MenuKeys.combine("diagram", "properties"));
        // A null action makes the runner open the properties dialog rather than run a controller.
        item.addActionListener(new ActionRunner(this, null));
        menu.add(item);
    }

    public PresentationSettings getPresentationSettings() {
        return presentation.getSettings();
    }

    boolean supportsShapeType(String shapeType) {
        return presentation.supportsShapeType(shapeType);
    }

    JMenu createMenu(String key, String menuGroup, String label) {
        JMenu menu = new JMenu(label);
        menu.setName(MenuKeys.combine(menuGroup, key));
        return menu;
    }

    /**
     * An item that runs the controller later set on its action, which getAction(id) gives.
     */
    JMenuItem createActionMenuItem(String id, String menuGroup, String label, Icon icon) {
        VPAction action = new VPAction(id, label);
        // The action is kept so that its controller can be set later through getAction(id). Until
        // then, choosing the item does nothing.
        actions.put(id, action);
        JMenuItem item = new JMenuItem(label, icon);
        item.setName(MenuKeys.combine(menuGroup, id));
        item.addActionListener(new ActionRunner(this, action));
        return item;
    }

    VPAction getAction(String id) {
        return (VPAction) actions.get(id);
    }

    /**
     * An item choosing an option value, marked when it is the current value; its action command
     * is the value, which the controller reads.
     */
    JMenuItem createOptionItem(int currentValue, int value, String label, Icon icon, VPContextActionController controller, String menuGroup, String id) {
        VPAction action = new VPAction(id, label);
        // Option items get their controller at once, unlike items from createActionMenuItem.
        action.setActionController(controller);
        actions.put(id, action);
        JRadioButtonMenuItem item = new JRadioButtonMenuItem(label, icon, currentValue == value);
        item.setName(MenuKeys.combine(menuGroup, id));
        // The controller reads the chosen value from the action command. For example, value 2
        // gives the command "2".
        item.setActionCommand(String.valueOf(value));
        // Choosing another option edits the diagram, so the item is enabled only while the diagram
        // may be edited.
        item.setEnabled(isEditable());
        item.addActionListener(new ActionRunner(this, action));
        return item;
    }

    /**
     * True when the diagram area (the invoker) may edit its shown diagram.
     */
    boolean isEditable() {
        return ((EditorView) getInvoker()).isActiveDiagramEditable();
    }

    /**
     * Opens the diagram's properties in a dialog (with the Viewpoint tab for an ArchiMate
     * diagram); OK applies them as one undoable step, and is disabled while the diagram may not
     * be edited.
     */
    void openProperties() {
        PropertiesPanelBase panel = ARCHIMATE_DIAGRAM.equals(diagram.getDiagramType())
                ? new ViewpointPropertiesPanel(diagram) : new PropertiesPanelBase(diagram);
        // The dialog's owner is the top-level component that holds the invoker.
        DialogHost dialog = DialogHost.create(SwingUtilities.getRoot(getInvoker()), true);
        dialog.setContent(panel);
        // The dialog still opens for a read-only diagram, so its properties can be viewed without
        // being applied.
        dialog.setOkEnabled(isEditable());
        dialog.showDialog();
    }

    /**
     * Runs an item's action (the properties dialog for none).
     */
    static class ActionRunner implements ActionListener {
        private final DiagramPopupMenu menu;

        private final VPAction action;

        ActionRunner(DiagramPopupMenu menu, VPAction action) {
            this.menu = menu;
            this.action = action;
        }

        public void actionPerformed(ActionEvent event) {
            if (action == null) {
                menu.openProperties();
            } else if (action.getActionController() != null) {
                action.getActionController().performAction(action, menu.context, event);
            }
        }
    }
}
