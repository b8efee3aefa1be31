package app.ui;

/**
 * An element whose "refersTo" property names what it stands for.
 */
public interface ReferencingElement {
}
