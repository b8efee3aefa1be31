package app.ui;

/**
 * The DDL of a project database. Every script may run on a database that has the table or index
 * already, since ProjectDatabase runs them on each new file and PatchChecker on a file of an
 * older DB_VERSION, which gains the tables added since.
 */
public class SchemaScripts {

    /**
     * Holds only constants; not instantiable.
     */
    private SchemaScripts() {
    }

    /**
     * Every statement here uses "if not exists", so a rerun changes nothing. A table that already
     * exists keeps its old columns even if the statement lists more, so a new column needs a
     * statement of its own.
     */
    static final String PROJECT_INFO =
        "create table if not exists PROJECT_INFO ("
        + "ID text, NAME text, DB_VERSION text, PROJECT_VERSION text, PROJECT_PATCH_NO integer, "
        + "PROJECT_BUILD text, TEAMWORK boolean, DEFINITION blob, "
        + "ROOT_MODEL_ELEMENTS_DEFINITION text, DIAGRAMS_DEFINITION text)";

    /** ModelStore: one row per model element. */
    static final String MODEL_ELEMENT =
        "create table if not exists MODEL_ELEMENT ("
        + "ID text primary key, MODEL_TYPE text not null, NAME text, NICKNAME text)";

    /** RelationStore: which element holds which, in the order of the holder's children. */
    static final String MODEL_RELATION =
        "create table if not exists MODEL_RELATION ("
        + "PARENT_ID text not null, CHILD_ID text primary key)";

    /** PropertyStore: property values that are not elements. */
    static final String MODEL_PROPERTY =
        "create table if not exists MODEL_PROPERTY ("
        + "ELEMENT_ID text not null, NAME text not null, PROPERTY_CLASS text, VALUE_TYPE text, VALUE text, "
        + "primary key (ELEMENT_ID, NAME))";

    /** LinkStore: properties whose value is another element. */
    static final String MODEL_LINK =
        "create table if not exists MODEL_LINK ("
        + "ELEMENT_ID text not null, NAME text not null, PROPERTY_CLASS text, TARGET_ID text, "
        + "primary key (ELEMENT_ID, NAME))";

    /** ObjectStore: the diagrams, with the element each belongs to. */
    static final String DIAGRAM =
        "create table if not exists DIAGRAM ("
        + "ID text primary key, DIAGRAM_TYPE text, NAME text, PARENT_MODEL_ID text)";

    /**
     * ShapeStore: the shapes and connectors of the diagrams, in drawing order: shape type, the
     * element shown, own name and caption, bounds, and a connector's ends and bend points ("x,y x,y").
     */
    static final String DIAGRAM_ELEMENT =
        "create table if not exists DIAGRAM_ELEMENT ("
        + "ID text primary key, DIAGRAM_ID text not null, SHAPE_TYPE text, MODEL_ELEMENT_ID text, NAME text, "
        + "CAPTION text, X integer, Y integer, WIDTH integer, HEIGHT integer, FROM_ID text, TO_ID text, POINTS text)";

    /** CollectionStore: the elements a collection-valued property holds, in their order. */
    static final String MODEL_COLLECTION =
        "create table if not exists MODEL_COLLECTION ("
        + "ELEMENT_ID text not null, NAME text not null, POSITION integer not null, TARGET_ID text, "
        + "primary key (ELEMENT_ID, NAME, POSITION))";

    /** ProjectFileStore: files kept in the project, such as "ersyn.xml". */
    static final String PROJECT_FILE =
        "create table if not exists PROJECT_FILE (NAME text primary key, CONTENT text)";

    /**
     * These run in this order. CHILD_ID as the key of MODEL_RELATION gives an element at most one
     * parent; POSITION in MODEL_COLLECTION's key allows each slot once per property.
     * CREATE_DIFF_TABLES is this same array, not a copy, so changing an entry changes both.
     */
    public static final String[] CREATE_TABLES = {
        PROJECT_INFO, MODEL_ELEMENT, MODEL_RELATION, MODEL_PROPERTY, MODEL_LINK, DIAGRAM, PROJECT_FILE, DIAGRAM_ELEMENT,
        MODEL_COLLECTION
    };

    /**
     * Indexes for lookup by type, parent, link target, diagram and collection target; each needs
     * its table to exist first.
     */
    public static final String[] CREATE_INDEXES = {
        "create index if not exists MODEL_ELEMENT_TYPE on MODEL_ELEMENT (MODEL_TYPE)",
        "create index if not exists MODEL_RELATION_PARENT on MODEL_RELATION (PARENT_ID)",
        "create index if not exists MODEL_LINK_TARGET on MODEL_LINK (TARGET_ID)",
        "create index if not exists DIAGRAM_PARENT on DIAGRAM (PARENT_MODEL_ID)",
        "create index if not exists DIAGRAM_ELEMENT_DIAGRAM on DIAGRAM_ELEMENT (DIAGRAM_ID)",
        "create index if not exists MODEL_COLLECTION_TARGET on MODEL_COLLECTION (TARGET_ID)"
    };

    /**
     * A diff database holds the same tables; the Diff stores repeat every write there.
     */
    public static final String[] CREATE_DIFF_TABLES = CREATE_TABLES;
}
