/*
 * Tracks and controls the application's windows. It picks a window strategy once, according to
 * which NetBeans window API is detected, creates and opens TopComponents through that strategy,
 * and keeps open and hidden component registries. It also holds the current model and moves a
 * single listener from the old model to the new one, so actions refresh when the model changes. A
 * suspended flag makes the bulk clear and close calls return without effect, while single closes
 * still run.
 */
package app.ui;

import java.awt.Image;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.openide.windows.TopComponent;

public class TopComponentManager {
    private static TopComponentManager instance = null;
    /**
     * Static and assigned only in getInstance; the constructor is private, so every instance
     * obtained through getInstance has a strategy.
     */
    private static WindowStrategy strategy = null;
    private boolean suspended = false;

    private TopComponentManager() {
    }

    public static TopComponentManager getInstance() {
        if (instance == null) {
            instance = new TopComponentManager();
            if (NetBeansVersion.isModeApi()) {
                strategy = new ModeWindowStrategy();
            } else if (NetBeansVersion.isDockingApi()) {
                strategy = new DockingWindowStrategy();
            } else {
                // An unsupported version is reported in a dialog but still falls back to the
                // docking strategy.
                JOptionPane.showMessageDialog(null, "Your NetBeans Version is not supported. Please contact your administrator.", AppInfo.TITLE, JOptionPane.WARNING_MESSAGE);
                strategy = new DockingWindowStrategy();
            }
        }
        return instance;
    }

    private ComponentRegistry openComponents = new ComponentRegistry();
    private ComponentRegistry hiddenComponents = new ComponentRegistry();
    public final static String POSITION_CENTER = "CENTER";
    public final static String POSITION_WEST = "WEST";
    public final static String POSITION_SOUTH = "SOUTH";
    public final static String OUTPUT_PANE = "output";

    private vpsdenb.component.ModelHolder currentModel;

    /**
     * One listener for the life of the manager; setModel moves it between models.
     */
    private ModelListener modelListener = new ModelListener(null);

    /**
     * Detaches from the previous model first, stopping its editing unless the editor session is
     * closing, then attaches to the new one; ActionUpdater refreshes even when model is null, so
     * clearing the model updates actions too.
     */
    public void setModel(vpsdenb.component.ModelHolder model) {
        if (currentModel != null && currentModel.getModel() != null) {
            if(!EditorSession.isClosing()){
                currentModel.getModel().stopEditing();
            }
            currentModel.getModel().removeModelListener(modelListener);
        }
        currentModel = model;
        if (model != null && model.getModel() != null) {
            model.getModel().addModelListener(modelListener);
        }
        ActionUpdater.getInstance().update();
    }

    public vpsdenb.component.ModelHolder getModel() {
        return currentModel;
    }

    /**
     * True for any holder, even one whose getModel returns null.
     */
    public boolean hasModel() {
        return (currentModel != null);
    }

    /**
     * Counts only components that are still opened; a registered but closed component does not
     * count.
     */
    public boolean hasOpenComponents() {
        for (Enumeration e = openComponents.keys(); e.hasMoreElements(); ) {
            if (((TopComponent) openComponents.get(e.nextElement())).isOpened()) return true;
        }
        return false;
    }

    public void clearHiddenComponents() {
        hiddenComponents.clear();
    }

    public void clearComponents() {
        // While suspended the registry is left unchanged.
        if (suspended) return;
        openComponents.clear();
    }

    public void addComponent(final JComponent newComp, final String name, final String compLabel) {
        addComponentWithListener(newComp, name, compLabel, null, null);
    }

    public ComponentRegistry getHiddenComponents() {
        return hiddenComponents;
    }

    public ComponentRegistry getOpenComponents() {
        return openComponents;
    }

    public TopComponent createComponent(final JComponent newComp, final String name, final String compLabel, final Image icon) {
        return strategy.createComponent(newComp, name, icon, compLabel, this);
    }

    public void addDefaultComponent(final JComponent newComp, final String name, final String compLabel) {
        createComponent(newComp, name, compLabel, null).open();
    }

    public void addComponentWithListener(final JComponent newComp, final String name, final String compLabel, final Image icon, final TopComponentCallback listener) {
        strategy.openComponent(newComp, name, compLabel, icon, this, listener);
    }

    public boolean containsComponent(final String name) {
        return openComponents.contains(name);
    }

    public TopComponent getComponent(final String name) {
        return (TopComponent) openComponents.get(name);
    }

    public int getComponentCount() {
        return openComponents.size();
    }

    /**
     * Unknown keys are ignored. The two dock checks are separate ifs, so a version reporting both
     * APIs is docked both ways before activation.
     */
    public void focusComponent(final String key) {
        final TopComponent component = (TopComponent) openComponents.get(key);
        if (component != null) {
            if (NetBeansVersion.isModeApi()) {

                ModeDocker.dock(component, "editor");
            }
            if (NetBeansVersion.isDockingApi()) {
                WindowDocker.dock(component);
            }
            strategy.activate(component);
        }
    }

    /**
     * Removes the entry and clears the current model, whichever model was current.
     */
    public void closeComponent(String key) {
        final TopComponent component = (TopComponent) openComponents.get(key);
        if (component != null) {
            component.close();
            openComponents.remove(key);
            setModel((vpsdenb.component.ModelHolder) null);
        }
    }

    /**
     * Closes opened components but keeps them registered, then clears the current model; while
     * suspended it does nothing.
     */
    public void closeAllComponents() {
        if (suspended) return;
        for (Enumeration e = openComponents.keys(); e.hasMoreElements(); ) {
            Object obj = openComponents.get(e.nextElement());
            if (((TopComponent) obj).isOpened()) ((TopComponent) obj).close();
        }
        setModel((vpsdenb.component.ModelHolder) null);
    }

    /**
     * Falls back to WindowLayout when neither window API is detected.
     */
    public void resetWindows() {
        if (NetBeansVersion.isModeApi()) {
            ModeDocker.reset();
        } else if (NetBeansVersion.isDockingApi()) {
            WindowDocker.reset();
        } else {
            WindowLayout.getInstance().reset();
        }
    }

    /**
     * Suspension affects only clearComponents and closeAllComponents.
     */
    public void suspend() {
        suspended = true;
    }

    public void resume() {
        suspended = false;
    }
    public boolean isSuspended(){
        return suspended;
    }
}
