package app.ui;

/**
 * The property a model page stands for in its specification dialog.
 */
public class PageProperty {
}
