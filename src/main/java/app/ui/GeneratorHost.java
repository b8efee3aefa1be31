package app.ui;

/**
 * Where a code generator of the EJB sync runs (the model element that starts it).
 */
public interface GeneratorHost {
}
