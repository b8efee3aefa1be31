package app.ui;

/**
 * Hears when an ElementLoader has loaded an element.
 */
public interface LoadCallback {

    /**
     * Receives each element the loader has finished.
     */
    void loaded(MetaElement element);

    /**
     * Hears that the sync marked a template parameter changed.
     */
    void onParameterChanged(UmlParameter parameter);
}
