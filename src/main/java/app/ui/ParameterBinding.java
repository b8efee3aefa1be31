package app.ui;

/**
 * Binds a template element (or a parameter name) to a template parameter at a place; applying it
 * writes the element's parameter into the list.
 */
public interface ParameterBinding {
    TemplateElement getElement();

    UmlParameter getParameter();

    void setParameter(UmlParameter parameter);

    /**
     * The place the element asks for, -1 for none.
     */
    int getIndex();

    /**
     * Writes the element's parameter into parameters, at the place getIndex asks for.
     */
    void apply(ParameterList parameters, LoadCallback callback);
}
