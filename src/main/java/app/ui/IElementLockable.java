package app.ui;

/**
 * An element that can be locked: its own lock and the nearest lockable element above it.
 */
public interface IElementLockable {
    /**
     * The element's lock while it is locked, else null.
     */
    ElementLock getLock(boolean existing);

    /**
     * The nearest lockable element above this one, where a lock held higher up is found.
     */
    IElementLockable getParentLockableElement();
}
