package app.ui;

/**
 * Gives the elements a menu acts on.
 */
public interface EndpointProvider {

    public ModelElement[] getEndpoints();
}
