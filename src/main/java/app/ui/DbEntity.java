package app.ui;

/**
 * A table of an entity relationship model seen as the owner of its columns and its records.
 */
public interface DbEntity {
    ModelElement getChildByName(String modelType, String name);

    ModelElement getChildByNickname(String modelType, String nickname);

    ModelElement createChild(String modelType, String name);

    EntityRecords getRecords();
}
