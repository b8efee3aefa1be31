package app.ui;

/**
 * Row keys of the element types whose rows carry user ids and ranks.
 */
public class RelationshipTypes {
    public static final String USE_CASE = "UseCase";

    public static final String RANK_USER_ID = "UseCase";

    public static final String USER_ID = "BusinessRule";
}
