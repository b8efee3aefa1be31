package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A named source element (a type read from source code) under its parent element: its modifier
 * bits, super type and interfaces, and the methods, fields, annotations and annotation names that
 * ModelFactory makes for it.
 */
public class ProductSource {

    /**
     * Fixed at construction: the name and the lists may change, but the parent never does.
     */
    private final Object parent;
    private String name;
    private int modifiers;
    /**
     * Super types and interfaces are held as name strings, in the order they were added.
     */
    private final List superTypes = new ArrayList();
    private final List interfaces = new ArrayList();
    /**
     * Returned live, because there are no add methods for methods, fields or annotations;
     * ModelFactory fills them through the getters.
     */
    private final List methods = new ArrayList();
    private final List fields = new ArrayList();
    private final List annotations = new ArrayList();
    /**
     * Kept apart from the annotations themselves, and nothing keeps the two lists in step.
     */
    private final List annotationNames = new ArrayList();

    public ProductSource(Object parent) {
        this.parent = parent;
    }

    public Object getParent() {
        return parent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getModifiers() {
        return modifiers;
    }

    public void setModifiers(int modifiers) {
        this.modifiers = modifiers;
    }

    public List getSuperTypes() {
        return superTypes;
    }

    public void addSuperType(String name) {
        superTypes.add(name);
    }

    public List getInterfaces() {
        return interfaces;
    }

    public void addInterface(String name) {
        interfaces.add(name);
    }

    public List getMethods() {
        return methods;
    }

    public List getFields() {
        return fields;
    }

    public List getAnnotations() {
        return annotations;
    }

    public List getAnnotationNames() {
        return annotationNames;
    }
}
