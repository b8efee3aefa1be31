package app.ui;

/**
 * The options an ElementLoader is given; no first-commit loader reads one.
 */
public class LoadOptions {
}
