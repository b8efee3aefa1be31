package app.ui;

/**
 * A property made of named parts, each a child definition (an element's tagged values).
 */
public class ComplexPropertyDefinition extends PropertyDefinition {

    public ComplexPropertyDefinition(String name) {
        // Made with a name alone; its content lies in the child definitions.
        super(name, null);
    }
}
