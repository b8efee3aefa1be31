package app.ui;

/**
 * The query of a finder of an entity bean: "SELECT OBJECT(o) FROM Entity o", with one "?n"
 * condition a parameter on the entity's attribute of that position in the session's class.
 */
public class FinderQueryImpl implements FinderQuery {
    private final EjbFinderGenerator generator;

    private final MethodParam[] params;

    private final ModelSession session;

    private final int resultType;

    public FinderQueryImpl(EjbFinderGenerator generator, MethodParam[] params, ModelSession session, int resultType) {
        this.generator = generator;
        this.params = params;
        this.session = session;
        this.resultType = resultType;
    }

    public MethodParam[] getParams() {
        return params;
    }

    public int getResultType() {
        return resultType;
    }

    /**
     * Built again on each call, so it follows later renames of the entity and its attributes.
     */
    public String getEjbQl() {
        UmlClassifier entity = generator.getEntity().getMethodClass();
        StringBuffer query = new StringBuffer("SELECT OBJECT(o) FROM " + entity.getName() + " o");
        ModelElement[] attributes = ModelLookup.findElement(session, entity).toChildrenArray("Attribute");
        // Conditions stop at the shorter of params and attributes. With two params and attributes
        // a, b, c of entity E: "SELECT OBJECT(o) FROM E o WHERE o.a = ?1 AND o.b = ?2".
        for (int i = 0; i < params.length && i < attributes.length; i++) {
            query.append(i == 0 ? " WHERE " : " AND ").append("o.").append(attributes[i].getName()).append(" = ?").append(i + 1);
        }
        return query.toString();
    }
}
