package app.ui;

import java.awt.Component;

import javax.swing.JTabbedPane;

/**
 * One check of the model validator: its result shows in one tab of its label, which a new result
 * replaces.
 */
public class CheckAction {
    private final String label;
    private Component shown;

    public CheckAction(String label) {
        this.label = label;
    }

    public void display(JTabbedPane tabs, Component result) {
        // -1 when nothing has been shown yet or the tab is gone; then a new tab is added.
        int index = shown == null ? -1 : tabs.indexOfComponent(shown);
        if (index < 0) {
            tabs.addTab(label, result);
        }
        else {
            tabs.setComponentAt(index, result);
        }
        shown = result;
        tabs.setSelectedComponent(result);
    }
}
