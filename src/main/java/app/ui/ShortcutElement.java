package app.ui;

/**
 * A shortcut on a diagram that starts a code generator of the EJB sync.
 */
public interface ShortcutElement extends GeneratorHost {
}
