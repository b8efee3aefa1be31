package app.ui;

/**
 * The edit a template's parameters are reconciled in; the action factory's bindings record their
 * changes in it.
 */
public interface ParameterScope {
}
