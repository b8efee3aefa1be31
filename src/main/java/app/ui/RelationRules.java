package app.ui;

/**
 * The project's rules on how an enterprise bean's class relates to its interfaces and key.
 */
public interface RelationRules {
    /**
     * Each rule is asked about the bean class itself.
     */
    boolean hasObjectInterface(ModelElement beanClass);

    boolean hasLocalObjectInterface(ModelElement beanClass);

    boolean hasHomeInterface(ModelElement beanClass);

    boolean hasLocalHomeInterface(ModelElement beanClass);

    boolean isSimplePrimaryKey(ModelElement beanClass);
}
