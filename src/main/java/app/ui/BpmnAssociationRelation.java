package app.ui;

/**
 * A BPMN association; its "direction" is 0 none, 1 to, 2 from or 3 both.
 */
public class BpmnAssociationRelation extends Relation {
    public BpmnAssociationRelation() {
    }

    /**
     * The value is returned as stored; values outside 0 to 3 are not checked.
     */
    public int getDirection() {
        return getModelPropertyAsInt("direction");
    }
}
