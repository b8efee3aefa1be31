package app.ui;

/**
 * A shape of an entity table that maps a class to the entity; it shows the mapped element.
 */
public class ClassMapping extends Document2 {

    /**
     * Writes the mapping's stored data: its id, shape type and name, the diagram it lies on and
     * the address of the element it shows.
     */
    public void save(ElementWriter writer, EntityTableElement owner) {
        // The last argument is always 0 for a mapping.
        ElementInfo info = new ElementInfo(getId(), getShapeType(), getDocName(), 0);
        ElementProperty diagram = new ElementProperty("diagram");
        // The "diagram" property holds the owning entity table's id.
        diagram.setValueFromObject(owner.getId());
        info.putProperty(diagram);
        // With no element shown, no "model" property is written at all.
        if (getModelElement() != null) {
            ElementProperty model = new ElementProperty("model");
            model.setValueFromObject(getModelElement().getAddress());
            info.putProperty(model);
        }
        writer.write(info);
    }
}
