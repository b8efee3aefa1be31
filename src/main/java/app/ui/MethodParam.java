package app.ui;

/**
 * A parameter of an enterprise bean's method: its descriptor (the type text written to the
 * deployment descriptor).
 */
public class MethodParam {
    private final XmlNode descriptor;

    public MethodParam(String type) {
        // The node's text is the type, such as "java.lang.String".
        descriptor = new XmlNode("method-param", null);
        descriptor.setText(type);
    }

    public XmlNode getDescriptor() {
        return descriptor;
    }
}
