package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

/**
 * Keeps a grid's model element and its combo in step: the combo shows the stored element, and a
 * user's choice is stored (as the element's id, in "modelElement") and the rows read again.
 */
class ModelElementBinder implements ItemListener {
    final DiagramPane view;
    final JComboBox combo;

    ModelElementBinder(DiagramPane view, JComboBox combo, ModelElementModel model) {
        this.view = view;
        this.combo = combo;
        // With no stored id, the empty entry is shown.
        String id = view.getDiagram().getProperty("modelElement");
        model.setSelectedItem(id == null ? "" : view.getModelSession().getElementById(id));
        combo.addItemListener(this);
    }

    public void itemStateChanged(ItemEvent e) {
        // A change also fires DESELECTED for the old item, so only SELECTED acts. While the flag
        // is set, the pane is changing the choice itself and it is ignored.
        if (e.getStateChange() == ItemEvent.SELECTED && !view.getFlags().getFlag()) {
            Object item = combo.getSelectedItem();
            view.getDiagram().setProperty("modelElement",
                    item instanceof ModelElement ? ((ModelElement) item).getId() : null);
            view.refreshView();
        }
    }
}
