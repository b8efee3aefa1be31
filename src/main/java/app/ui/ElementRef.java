package app.ui;

/**
 * A reference to an element by its address ("type:id", see ModelElement.getAddress), or to the
 * stored data of an element in a session.
 */
public class ElementRef extends ModelReference implements NameValue {
    private final ElementInfo info;

    private final ModelSession session;

    public ElementRef(String address) {
        super(address);
        // With neither stored data nor a session, getName and format always give null.
        this.info = null;
        this.session = null;
    }

    public ElementRef(ElementInfo info, ModelSession session) {
        // Type Class and id A1 give "Class:A1"; a null id gives "Class:null".
        super(info.getModelType() + ":" + info.getId());
        this.info = info;
        this.session = session;
    }

    /**
     * The id part of the address.
     */
    public String getId() {
        return getElementId();
    }

    /**
     * The name of the element referred to: from its stored data, or from the element the session
     * holds.
     */
    public String getName() {
        // The stored name wins; the session is asked only when there is none.
        if (info != null && info.getName() != null) {
            return info.getName();
        }
        ModelElement element = session == null ? null : session.getElementByKey(getAddress());
        return element == null ? null : element.getName();
    }

    /**
     * Two references are equal when they have one address.
     */
    public boolean equals(Object other) {
        // String.valueOf makes two null addresses equal; stored data and session are not compared.
        return other instanceof ElementRef && String.valueOf(getAddress()).equals(String.valueOf(((ElementRef) other).getAddress()));
    }

    public int hashCode() {
        // Hashes the same string equals compares, so the two always agree.
        return String.valueOf(getAddress()).hashCode();
    }

    public ModelSession getSession() {
        return session;
    }

    /** The kind of the element referred to, from its stored data (0 without any). */
    public int getKind() {
        return info == null ? 0 : info.getKind();
    }

    /**
     * The text of the property, from the stored data or from the element the session holds.
     */
    public String format(String propertyName) {
        if (info != null) {
            ElementProperty property = info.getProperty(propertyName);
            // With stored data, "name" goes through getName and may still come from the session;
            // other properties never do.
            return "name".equals(propertyName) ? getName() : property == null ? null : property.getText();
        }
        ModelElement element = session == null ? null : session.getElementByKey(getAddress());
        return element == null ? null : new ItemRef(element).format(propertyName);
    }

    public String format(boolean rich) {
        // rich picks "documentation", otherwise "documentation_plain".
        return format(rich ? "documentation" : "documentation_plain");
    }

    public String format() {
        return format(true);
    }
}
