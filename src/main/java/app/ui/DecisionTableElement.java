package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The model of a decision table (model type "DTBDecisionTable"): its condition rows, its action
 * rows and its rules, held as children in that order of kinds; the value of each row under each
 * rule; the diagram that edits it, the width of the editor's label column, and the font size as
 * the offset from the editor's default in the "fontSize" property. The model
 * tree lists its diagram, not the table.
 */
public class DecisionTableElement extends ModelElement implements HiddenModelElement {
    public static final String CONDITION = "DTBCondition";

    public static final String ACTION = "DTBAction";

    public static final String RULE = "DTBRule";

    private String diagramId;

    private int editorWidth;

    public DecisionTableElement() {
        addModelProperty(new IntegerProperty("fontSize"));
    }

    public String getDiagramId() {
        return diagramId;
    }

    public void setDiagramId(String diagramId) {
        this.diagramId = diagramId;
    }

    public int getEditorWidth() {
        return editorWidth;
    }

    public void setEditorWidth(int editorWidth) {
        this.editorWidth = editorWidth;
    }

    public int getFontSize() {
        return getModelPropertyAsInt("fontSize");
    }

    public void setFontSize(int fontSize) {
        int old = getFontSize();
        setModelPropertyAsInt("fontSize", fontSize);
        propertyChanged("fontSize", Integer.valueOf(old), Integer.valueOf(fontSize));
    }

    /**
     * True while the table may be changed: not locked and its project's model editable.
     */
    public boolean isAllowModifyForLocked() {
        return canModify();
    }

    /**
     * The rows of the label column: the conditions, then the actions.
     */
    public List getColumns() {
        List rows = new ArrayList(Arrays.asList(toChildrenArray(CONDITION)));
        rows.addAll(Arrays.asList(toChildrenArray(ACTION)));
        return rows;
    }

    public ModelElement[] getConditions() {
        return toChildrenArray(CONDITION);
    }

    public ModelElement[] getActions() {
        return toChildrenArray(ACTION);
    }

    public ModelElement[] getRules() {
        return toChildrenArray(RULE);
    }

    /**
     * The rules (ColumnElements), and with withRows the condition and action rows before them.
     */
    public MetaModelElementCollection getModelElements(boolean withRows) {
        MetaModelElementCollection elements = new MetaModelElementCollection();
        if (withRows) {
            for (Object row : getColumns()) {
                elements.addMetaModelElement((ModelElement) row);
            }
        }
        ModelElement[] rules = getRules();
        for (int i = 0; i < rules.length; i++) {
            elements.addMetaModelElement(rules[i]);
        }
        return elements;
    }

    /**
     * Adds a row or rule of the given kind, last among its kind.
     */
    public ModelElement add(String kind) {
        ModelElement element = createChild(kind);
        reorder(null, 0);
        return element;
    }

    /**
     * Moves a row or rule by the given number of places among its kind; false when it would leave
     * them.
     */
    public boolean move(ModelElement element, int offset) {
        List kind = new ArrayList(Arrays.asList(toChildrenArray(element.getModelType())));
        int index = kind.indexOf(element) + offset;
        if (index < 0 || index >= kind.size() || offset == 0) {
            return false;
        }
        reorder(element, offset);
        return true;
    }

    /**
     * Puts the children in kind order (conditions, actions, rules), moving one element by the
     * given offset within its kind.
     */
    private void reorder(ModelElement moved, int offset) {
        MetaModelElementCollection order = new MetaModelElementCollection();
        String[] kinds = {CONDITION, ACTION, RULE};
        for (int k = 0; k < kinds.length; k++) {
            List elements = new ArrayList(Arrays.asList(toChildrenArray(kinds[k])));
            if (moved != null && kinds[k].equals(moved.getModelType())) {
                int index = elements.indexOf(moved);
                elements.remove(index);
                elements.add(index + offset, moved);
            }
            for (Object element : elements) {
                order.addMetaModelElement((ModelElement) element);
            }
        }
        reorderChildren(order);
    }

    /**
     * The value of a condition or action under a rule, "" when none was entered.
     */
    public String getValue(ModelElement row, ModelElement rule) {
        String value = row.getModelPropertyAsString("rule:" + rule.getId());
        return value == null ? "" : value;
    }

    public void setValue(ModelElement row, ModelElement rule, String value) {
        row.setModelPropertyAsString("rule:" + rule.getId(), value);
    }
}
