package app.ui;

/**
 * Base of the writers of an enterprise bean's deployment descriptor: the descriptor's element they
 * write into and the bean method they write.
 */
public abstract class XmlDescriptorBase {
    private final XmlNode node;

    private final EjbTypeInfo info;

    protected XmlDescriptorBase(XmlNode node, EjbTypeInfo info) {
        this.node = node;
        this.info = info;
    }

    public XmlNode getNode() {
        return node;
    }

    public EjbTypeInfo getInfo() {
        return info;
    }
}
