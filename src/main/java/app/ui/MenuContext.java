package app.ui;

import java.awt.Component;

/**
 * Where a diagram menu was opened: the component that shows the diagram, repainted after a
 * menu item changes it.
 */
public class MenuContext {
    private final Component component;

    /**
     * Null for a menu made with the one-argument constructor, as is endpoints.
     */
    private Connector layout;

    private EndpointProvider endpoints;

    public MenuContext(Component component) {
        this.component = component;
    }

    /**
     * For a menu of a connector end: the connector's layout and the elements the menu acts on.
     */
    public MenuContext(Component component, Connector layout, EndpointProvider endpoints) {
        this.component = component;
        this.layout = layout;
        this.endpoints = endpoints;
    }

    public Connector getLayout() {
        return layout;
    }

    public EndpointProvider getEndpoints() {
        return endpoints;
    }

    public Component getComponent() {
        return component;
    }
}
