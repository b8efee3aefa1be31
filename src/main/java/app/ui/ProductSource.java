package app.ui;

/**
 * A named source element (a type read from source code) under its parent element.
 */
public class ProductSource {

    private final Object parent;
    private String name;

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
}
