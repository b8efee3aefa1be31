package app.ui;

/**
 * Root of the arrow-head classes.
 */
public abstract class ArrowBase {
}
