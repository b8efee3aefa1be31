package app.ui;

/**
 * Row types of the Excel layout that are not model types of their own.
 */
public class RelationshipTypes {
    public static final String USE_CASE = "Use Case";
    public static final String USER_ID = "User ID";
    public static final String RANK_USER_ID = "Rank User ID";

    /**
     * A holder of constants only, so it cannot be instantiated.
     */
    private RelationshipTypes() {
    }
}
