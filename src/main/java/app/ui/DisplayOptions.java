package app.ui;

/**
 * The column display settings of an entity table: column types and user types, the constraints
 * shown, extra column properties, foreign-key ends pointing at columns and aligned column
 * properties. It claims the property keys it holds; keys it does not hold stay with the table.
 */
public class DisplayOptions {
    /**
     * Used only to read int properties that these settings do not hold.
     */
    private final EntityTableElement owner;

    private boolean showColumnTypes;

    private boolean showColumnUserType;

    private int columnConstraintsDisplayOption;

    private boolean showExtraColumnProperties;

    private boolean pointForeignKeyEndToColumn;

    private boolean alignColumnProperties;

    /**
     * Has no property key; it is reached only through its getter and setter and through copyTo.
     */
    private boolean columnFlag;

    public DisplayOptions(EntityTableElement owner) {
        this.owner = owner;
    }

    /**
     * Gives another entity table these settings.
     */
    public void copyTo(ContentNode node) {
        // node must be an entity table; any other node throws ClassCastException.
        EntityTableElement table = (EntityTableElement) node;
        table.setShowColumnTypes(showColumnTypes);
        table.setShowColumnUserType(showColumnUserType);
        table.setColumnConstraintsDisplayOption(columnConstraintsDisplayOption);
        table.setShowExtraColumnProperties(showExtraColumnProperties);
        table.setPointForeignKeyEndToColumn(pointForeignKeyEndToColumn);
        table.setAlignColumnProperties(alignColumnProperties);
        table.setColumnFlag(columnFlag);
    }

    public boolean hasBooleanProperty(String key) {
        // Must name the same keys as setBooleanProperty; the constraints option is an int and is
        // claimed by the int methods instead.
        return "_showColumnTypes".equals(key) || "_showColumnUserType".equals(key) || "_showExtraColumnProperties".equals(key)
                || "_pointForeignKeyEndToColumn".equals(key) || "_alignColumnProperties".equals(key);
    }

    /**
     * Sets the setting of the key; false when the key is not one of these settings.
     */
    public boolean setBooleanProperty(String key, boolean value) {
        if ("_showColumnTypes".equals(key)) {
            showColumnTypes = value;
        } else if ("_showColumnUserType".equals(key)) {
            showColumnUserType = value;
        } else if ("_showExtraColumnProperties".equals(key)) {
            showExtraColumnProperties = value;
        } else if ("_pointForeignKeyEndToColumn".equals(key)) {
            pointForeignKeyEndToColumn = value;
        } else if ("_alignColumnProperties".equals(key)) {
            alignColumnProperties = value;
        } else {
            // False leaves the key with the table.
            return false;
        }
        return true;
    }

    /**
     * The constraints option for its key; any other key is read from the table.
     */
    public int getPropertyInt(String key) {
        if ("_columnConstraintsDisplayOption".equals(key)) {
            return columnConstraintsDisplayOption;
        }
        // Keys not held here are read from the table this belongs to.
        return owner.getIntProperty(key);
    }

    public boolean setIntProperty(String key, int value) {
        if ("_columnConstraintsDisplayOption".equals(key)) {
            columnConstraintsDisplayOption = value;
            return true;
        }
        // False leaves the key with the table.
        return false;
    }

    public boolean isShowColumnTypes() {
        return showColumnTypes;
    }

    public void setShowColumnTypes(boolean value) {
        showColumnTypes = value;
    }

    public boolean isShowColumnUserType() {
        return showColumnUserType;
    }

    public void setShowColumnUserType(boolean value) {
        showColumnUserType = value;
    }

    public int getColumnConstraintsDisplayOption() {
        return columnConstraintsDisplayOption;
    }

    public void setColumnConstraintsDisplayOption(int option) {
        columnConstraintsDisplayOption = option;
    }

    public boolean isShowExtraColumnProperties() {
        return showExtraColumnProperties;
    }

    public void setShowExtraColumnProperties(boolean value) {
        showExtraColumnProperties = value;
    }

    public boolean isPointForeignKeyEndToColumn() {
        return pointForeignKeyEndToColumn;
    }

    public void setPointForeignKeyEndToColumn(boolean value) {
        pointForeignKeyEndToColumn = value;
    }

    public boolean isAlignColumnProperties() {
        return alignColumnProperties;
    }

    public void setAlignColumnProperties(boolean value) {
        alignColumnProperties = value;
    }

    public boolean isColumnFlag() {
        return columnFlag;
    }

    public void setColumnFlag(boolean value) {
        columnFlag = value;
    }
}
