package app.ui;

/**
 * Marks a diagram that resolves its model, bindings and references through a delegate.
 */
public interface ResolverOwner {
}
