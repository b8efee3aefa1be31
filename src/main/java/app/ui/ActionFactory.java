package app.ui;

/**
 * Makes the steps of a code sync for a source file: the action that syncs a code class of a bean,
 * and the binding of a template element or parameter name to a template parameter.
 */
public interface ActionFactory {
    SyncAction createAction(ModelElement beanClass, UmlClassifier codeClass, SyncManager manager, EjbSourceFile sourceFile);

    /**
     * The element is a TemplateElement, a parameter name or null (a parameter left over).
     */
    ParameterBinding create(Object element, UmlParameter parameter, int index, ParameterScope scope, EjbSourceFile sourceFile);
}
