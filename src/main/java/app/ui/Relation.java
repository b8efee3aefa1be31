package app.ui;

/**
 * A relationship element (generalization, association, dependency, flow and the like) that goes
 * from one element to another; both ends list it among their relationships.
 */
public class Relation extends ModelElement implements Relationship, RelationshipEnd {
    public Relation() {
    }

    public void setFromModelElement(ModelElement from) {
        setEnd("fromModel", from, true);
    }

    public void setToModelElement(ModelElement to) {
        setEnd("toModel", to, false);
    }

    private void setEnd(String end, ModelElement element, boolean isFrom) {
        ModelElement old = getModelPropertyAsMetaModelElement(end);
        if (old != null) {
            old.relationEnd(this, isFrom, false);
        }
        setModelPropertyAsMetaModelElement(end, element);
        if (element != null) {
            element.relationEnd(this, isFrom, true);
        }
    }

    public ModelElement getFrom() {
        return getFromModelElement();
    }

    public ModelElement getTo() {
        return getToModelElement();
    }

    public MatrixItem getFromModelProxy() {
        return getFromModelElement();
    }

    public MatrixItem getToModelProxy() {
        return getToModelElement();
    }

    /**
     * The ends of the relationship, from first.
     */
    public ModelElement[] getOwnedEnds() {
        ModelElement from = getFromModelElement();
        ModelElement to = getToModelElement();
        if (from == null || to == null) {
            return from == null ? (to == null ? new ModelElement[0] : new ModelElement[] {to}) : new ModelElement[] {from};
        }
        return new ModelElement[] {from, to};
    }

    /**
     * The project the source end belongs to; the given project when the source has none.
     */
    public ProjectContext resolveFrom(ProjectContext project) {
        ModelElement from = getFromModelElement();
        ModelSession session = from == null ? null : from.getModelRepository();
        return session == null || session.getProject() == null ? project : session.getProject();
    }

    /**
     * A deleted relationship leaves the lists of both ends; an undone deletion joins them again.
     */
    public void delete() {
        ModelElement from = getFromModelElement();
        ModelElement to = getToModelElement();
        super.delete();
        if (from != null) {
            from.relationEnd(this, true, false);
        }
        if (to != null) {
            to.relationEnd(this, false, false);
        }
    }

    void restorePlacement(Object[] placement) {
        super.restorePlacement(placement);
        if (((Boolean) placement[2]).booleanValue()) {
            if (getFromModelElement() != null) {
                getFromModelElement().relationEnd(this, true, true);
            }
            if (getToModelElement() != null) {
                getToModelElement().relationEnd(this, false, true);
            }
        }
    }

    public void setFrom(RelationEnd end) {
        setFromModelElement((ModelElement) end);
    }

    public void setTo(RelationEnd end) {
        setToModelElement((ModelElement) end);
    }
}
