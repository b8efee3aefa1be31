package app.ui;

/**
 * Where an ElementLoader puts what it loads.
 */
public interface LoadTarget {

    /**
     * Takes the element loaded in a step of the given type; returns the target its children go
     * to.
     */
    LoadTarget add(MetaElement element, int stepType);
}
