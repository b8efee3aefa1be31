package app.ui;

/**
 * A fact type element (model type "FactType"), which the fact type editor edits.
 */
public class FactType extends ModelElement {
}
