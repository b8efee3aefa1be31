package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A package (PHP namespace) of the code model read from source; the root package has no name and
 * no parent.
 */
public class ModelPackage implements ModelScope {
    private final ModelPackage parent;

    private String name;

    private final List children = new ArrayList();

    /**
     * Making a package adds it to its parent's children; nothing here removes it.
     */
    public ModelPackage(ModelPackage parent) {
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public ModelPackage getParent() {
        return parent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The name must not be null. A child with no name never matches, and when two children share a
     * name the first added wins.
     */
    public ModelPackage getChild(String name) {
        for (int i = 0; i < children.size(); i++) {
            ModelPackage child = (ModelPackage) children.get(i);
            if (name.equals(child.getName())) {
                return child;
            }
        }
        return null;
    }
}
