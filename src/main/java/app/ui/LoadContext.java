package app.ui;

/**
 * The context an ElementLoader is given; no first-commit loader reads one.
 */
public class LoadContext {
}
