package app.ui;

/**
 *  Supplies the endpoint of its owner view.
 */
class EndpointSource implements EndpointProvider {

    /** owner */
    final EndpointView owner;

    /**
     * Wraps the view so the menu can ask for its endpoint when needed, not at the moment the menu
     * is built.
     */
    EndpointSource(EndpointView owner) {
        this.owner = owner;
    }

    /**
     * Always returns a one-element array; its single entry is null when the view has no link.
     */
    public ModelElement[] getEndpoints() {
        ModelElement[] endpoints = new ModelElement[1];
        endpoints[0] = owner.getEndpoint();
        return endpoints;
    }
}
