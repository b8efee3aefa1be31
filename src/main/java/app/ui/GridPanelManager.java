/*
 * Keeps a registry of toolbar components keyed by action command, each stored with a boolean flag
 * and a category, and lays them out on request. After setPanels has supplied the panels, rebuild
 * asks the GridModel for entries. It puts direct entries in the direct panel and the rest on the
 * toolbar, adding a separator when a new category first appears. It then recreates the option
 * check boxes, keeping the earlier ticks by label. getSelectedSpecs reads those boxes back as
 * GridOption values.
 */
package app.ui;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GridPanelManager {
    /**
     * The three maps use the same key string and are filled together by register.
     */
    private Map components = new HashMap();
    private Map flags = new HashMap();
    private Map categories = new HashMap();
    private JPanel rootPanel;
    private JPanel directPanel;
    private JPanel scopeRow;
    private JPanel nameRow;
    private JPanel modelRow;
    private GridToolBar toolBar;
    private JComboBox scopeCombo;
    private JCheckBox referencedCheck;
    private JPanel checkPanel;
    private JLabel emptyLabel;
    /**
     * Maps each option check box to the GridOption it shows; rebuild clears and refills it.
     */
    private Map checkBoxMap = new HashMap();

    /**
     * Registering a key again replaces its component, flag and category.
     */
    public void register(String key, Component component, boolean flag, String category) {
        components.put(key, component);
        flags.put(key, flag);
        categories.put(key, category);
    }

    public Component getComponent(String key) {
        return (Component) components.get(key);
    }

    /**
     * An unregistered key reads as false.
     */
    public boolean isFlagSet(String key) {
        Boolean flag = (Boolean) flags.get(key);
        return flag == null ? false : flag.booleanValue();
    }

    public String getCategory(String key) {
        return (String) categories.get(key);
    }

    /**
     * Keeps the order of keys, skips keys with no registered component, and returns an empty array
     * for null keys.
     */
    public GridEntry[] buildEntries(String[] keys) {
        Collection entries = new ArrayList();
        if (keys != null) {
            for (String key : keys) {
                Component component = getComponent(key);
                if (component != null) {
                    entries.add(new GridEntry(component, isFlagSet(key), getCategory(key)));
                }
            }
        }
        GridEntry[] result = new GridEntry[entries.size()];
        entries.toArray(result);
        return result;
    }

    /**
     * The result follows HashMap key order, not the order in which the boxes appear on screen.
     */
    public GridOption[] getSelectedSpecs() {
        Collection selected = new ArrayList();
        for (AbstractButton button : (Set<AbstractButton>) checkBoxMap.keySet()) {
            if (button.isSelected()) {
                selected.add(checkBoxMap.get(button));
            }
        }
        GridOption[] specs = new GridOption[selected.size()];
        selected.toArray(specs);
        return specs;
    }

    public void setPanels(JPanel rootPanel, JPanel directPanel, JPanel scopeRow, JPanel nameRow, JPanel modelRow,
            GridToolBar toolBar, JComboBox scopeCombo, JCheckBox referencedCheck, JPanel checkPanel,
            JLabel emptyLabel) {
        this.rootPanel = rootPanel;
        this.directPanel = directPanel;
        this.scopeRow = scopeRow;
        this.nameRow = nameRow;
        this.modelRow = modelRow;
        this.toolBar = toolBar;
        this.scopeCombo = scopeCombo;
        this.referencedCheck = referencedCheck;
        this.checkPanel = checkPanel;
        this.emptyLabel = emptyLabel;
    }

    /**
     * specKey picks the display name and icon for the create button. A non-null focusTarget gets
     * focus at the end, but only if it is showing.
     */
    public void rebuild(GridModel model, String specKey, Component focusTarget) {
        GridEntry[] entries = model.collectEntries(this);
        Component createButtonComponent = getComponent(ActionCommands.createModel);
        if (createButtonComponent instanceof AbstractButton) {
            AbstractButton createButton = (AbstractButton) createButtonComponent;
            Action createAction = createButton.getAction();
            Localizer labels = Localizer.getInstance();
            String modelName = labels.translate(ModelTypeRegistry.getInstance().getDisplayName(specKey));
            // Uses the translated New pattern with the key name of Insert appended, for example
            // "New Term (Insert)" for a display name that translates to Term.
            createAction.putValue(Action.SHORT_DESCRIPTION, labels.format("New {0}", modelName) + " (" + KeyEvent.getKeyText(KeyEvent.VK_INSERT) + ")");
            Object iconValue = createAction.getValue(Action.SMALL_ICON);
            // The scalable icon is rekeyed to the spec. Clearing the disabled icon makes Swing
            // derive it again from the updated icon.
            if (iconValue instanceof ScalableIcon) {
                ((ScalableIcon) iconValue).setIconKey(specKey);
                createButton.setDisabledIcon(null);
            }
            createButton.setEnabled(model.isCreateEnabled());
            createButton.repaint();
        }
        GridToolBar toolBar = this.toolBar;
        JPanel checkPanel = this.checkPanel;
        JLabel emptyLabel = this.emptyLabel;
        // The empty label is put back first, so it always comes before the recreated check boxes.
        toolBar.removeAll();
        checkPanel.removeAll();
        checkPanel.add(emptyLabel);
        // remember which options were ticked before the check boxes are recreated
        Collection selectedKeys = new HashSet();
        for (AbstractButton checkBox : (Set<AbstractButton>) checkBoxMap.keySet()) {
            if (checkBox.isSelected()) {
                selectedKeys.add(((GridOption) checkBoxMap.get(checkBox)).getLabel());
            }
        }
        // Cleared only after the ticked labels have been collected from the old boxes.
        checkBoxMap.clear();
        JPanel directPanel = this.directPanel;
        directPanel.removeAll();
        if (entries != null) {
            Collection seenCategories = new HashSet();
            for (GridEntry entry : entries) {
                if (entry.direct) {
                    directPanel.add(entry.component);
                } else {
                    String category = entry.category;
                    // A separator goes before the first entry of each category not seen yet,
                    // unless the toolbar is still empty. Entries A and B in X, then C in Y, give A
                    // B | C. Null categories never add one, and a category that comes back later
                    // adds none.
                    if (category != null && !seenCategories.contains(category)) {
                        seenCategories.add(category);
                        if (toolBar.getComponentCount() > 0) {
                            toolBar.addSeparator();
                        }
                    }
                    Component entryComponent = entry.component;
                    entryComponent.setSize(entryComponent.getSize());
                    toolBar.add(entryComponent);
                }
            }
        }
        // Called after the toolbar has been filled, so the pinned preferred size reflects the new
        // contents.
        revalidateToolBar(toolBar);
        GridOption[] specs = model.getSpecs();
        // A null spec array is treated as no options.
        int specCount = specs == null ? 0 : specs.length;
        JCheckBox[] boxes = new JCheckBox[specCount];
        // fall back to the defaults when none of the previous selections is still offered
        boolean useDefault = true;
        // useDefault stays true when none of the earlier ticked labels is offered again, including
        // the first build when the map was empty. If A was ticked and the new options are B and C,
        // their defaults apply.
        for (int index = 0; index < specCount; index++) {
            if (selectedKeys.contains(specs[index].getLabel())) {
                useDefault = false;
                break;
            }
        }
        for (int index = 0; index < specCount; index++) {
            GridOption spec = specs[index];
            boolean selected;
            if (useDefault) {
                selected = spec.isDefaultSelected();
            } else {
                // Matched by label, so options sharing a label are ticked or not together.
                selected = selectedKeys.contains(spec.getLabel());
            }
            JCheckBox box = new JCheckBox(spec.getLabel(), selected);
            boxes[index] = box;
            checkBoxMap.put(box, spec);
        }
        int boxCount = boxes == null ? 0 : boxes.length;
        for (int boxIndex = 0; boxIndex < boxCount; boxIndex++) {
            checkPanel.add(boxes[boxIndex]);
        }
        checkPanel.revalidate();
        checkPanel.repaint();
        if (focusTarget != null && focusTarget.isShowing()) {
            focusTarget.requestFocus();
        }
    }

    /**
     * When the toolbar's preferred size is pinned, it is cleared so the layout computes a fresh
     * one, and that value is pinned again between beginResize and endResize. The root panel is
     * then laid out again.
     */
    public final void revalidateToolBar(GridToolBar toolBar) {
        if (toolBar.isPreferredSizeSet()) {
            toolBar.beginResize();
            toolBar.setPreferredSize(null);
            toolBar.setPreferredSize(toolBar.getPreferredSize());
            toolBar.endResize();
        }
        rootPanel.validate();
        rootPanel.doLayout();
    }

    public JPanel getRootPanel() {
        return rootPanel;
    }

    public GridToolBar getToolBar() {
        return toolBar;
    }

    /**
     * Creating the snapshot hides these five components at once; the caller must call
     * restoreVisibility on the returned object to show them again.
     */
    public VisibilitySnapshot getHideableGroup() {
        return new VisibilitySnapshot(new Component[] {scopeRow, nameRow, modelRow, scopeCombo, referencedCheck});
    }
}
