package app.ui;

/**
 * The query of a generated finder: its parameters, its result type (1 local, 2 remote) and its
 * EJB-QL text.
 */
public interface FinderQuery {
    /**
     * The i-th parameter binds to ?(i+1) in the EJB-QL text.
     */
    MethodParam[] getParams();

    int getResultType();

    String getEjbQl();
}
