/*
 * Diagram element backed by a MindMap model element. The model element is created on demand when
 * findElement finds none outside of loading, and it is deleted when the element is disposed. Two
 * listeners keep the element's name and the mind map's nickname in step, and the shared updating
 * flag stops each one from echoing the other's change. The mind map is saved as a reference under
 * "mindMapModel" and re-linked in resolve, which also re-attaches the model listener.
 */
package app.ui;

import java.awt.Component;
import java.io.IOException;
import java.util.Collection;

public class MindMapElement extends BaseContentElement {

    @Override
    public final boolean isFeatureEnabled() {
        return AppConfig.MIND_MAP;
    }

    ModelElement mindMap;
    // Guards against feedback between the element's name and the mind map's nickname.
    boolean updating = false;

    public MindMapElement() {
        // The name listener is registered on this element itself and reacts to its name or
        // nickname changes.
        setFlags(1);
        addListener(new MindMapNameListener(this));
    }

    @Override
    public boolean isEditable() {
        return super.isEditable();
    }

    public ModelElement getMindMap() {
        return mindMap;
    }

    public void setMindMap(ModelElement mindMap) {
        this.mindMap = mindMap;
    }

    public void createMindMap() {
        // The MindMap is created through the project's model factory and placed under the parent
        // element when there is one. It is then named and gets the model listener. findElement
        // registers it as a root when no parent was found.
        mindMap = getContext().getProject().getModelFactory().createElement("MindMap");
        ModelElement parent = getParentElement();
        if (parent != null) {
            parent.addChild(mindMap);
        }
        mindMap.setNameForCreate(getDefaultName());
        attachListener();
    }

    @Override
    public void dispose(DiagramEditor editor, Component parentComponent) {
        super.dispose(editor, parentComponent);
        // Disposing the diagram element also deletes its backing mind map, if one exists.
        if (mindMap != null) {
            mindMap.delete(null);
        }
    }

    @Override
    public ModelElement getElement() {
        return mindMap;
    }

    @Override
    public ModelElement findElement(Document2 context) {
        ModelElement element = super.findElement(context);
        // A new mind map is created only when the superclass finds nothing and no model load is in
        // progress. If it has no parent, it is added as a root so it belongs to the project.
        if (element == null && !ModelUtils.isLoading()) {
            createMindMap();
            if (mindMap.getParent() == null) {
                getContext().getProject().getModelFactory().addRoot(mindMap);
            }
            element = mindMap;
        }
        return element;
    }

    @Override
    public ModelElement getElementFor(Document2 context) {
        return mindMap;
    }

    @Override
    protected void resolve(ElementInfo info, ElementReader reader) throws IOException, LoadException {
        super.resolve(info, reader);
        // The reference is optional. When it does not resolve, mindMap stays null and no listener
        // is attached.
        ModelLink link = r_loadGetPropertyAsMetaModelElement(info, reader, "mindMapModel", null, false);
        mindMap = link == null ? null : link.getMetaModelElement();
        if (mindMap != null) {
            attachListener();
        }
    }

    @Override
    protected void load(ElementInfo info, ElementReader reader) throws IOException, LoadException {
        super.load(info, reader);
    }

    private void attachListener() {
        mindMap.addPropertyChangeListener(new MindMapModelListener(this));
    }

    @Override
    protected void addProperties(Collection propertyList) {
        super.addProperties(propertyList);
        propertyList.add(new PropertyInfo(this, "mindMapModel", 'g'));
    }

    @Override
    public void setElementProperty(String name, ModelElement value) {
        if ("mindMapModel".equals(name)) {
            // This only stores the reference. Unlike createMindMap and resolve, it does not attach
            // the model listener.
            setMindMap(value);
        } else {
            super.setElementProperty(name, value);
        }
    }

    @Override
    public ModelElement getElementProperty(String name) {
        if ("mindMapModel".equals(name)) {
            return getMindMap();
        }
        return super.getElementProperty(name);
    }

    @Override
    protected ElementInfo save(ElementWriter writer) throws IOException {
        ElementInfo info = super.save(writer);
        r_saveSetProperty(info, writer, "mindMapModel", mindMap, false);
        return info;
    }
}
