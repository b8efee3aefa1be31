package app.ui;

/**
 * A database table as the Excel import reads and writes it.
 */
public interface DbEntity extends Table {
    /**
     * Looked up by nickname, not by name.
     */
    ModelElement getChildByNickname(String modelType, String nickname);

    ModelElement createChild(String modelType, String name);

    EntityRecords getRecords();

    /** The table's kind, its integer "type" property. */
    int getType();
}
