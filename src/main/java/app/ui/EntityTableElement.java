/*
 * Entity table element that keeps its column display settings in a DisplayOptions helper and
 * forwards those getters, setters and the generic boolean and int property calls to it. The
 * generic setters try the helper first and fall back to the superclass only when the helper does
 * not claim the key. It also holds arrays of attribute and class mappings. save writes each
 * mapping and then stores the arrays as references. The display options are restored in load, but
 * the mapping arrays are rebuilt in resolve, once referenced elements can be looked up.
 */
package app.ui;

import java.io.IOException;
import java.util.Collection;

public class EntityTableElement extends BaseEntityElement {

    @Override
    public final boolean isFeatureEnabled() {
        return AppConfig.ENTITY_TABLE;
    }

    /**
     * The helper is built with this element as its owner and holds all the column display flags
     * and the constraints option.
     */
    private DisplayOptions displayOptions = new DisplayOptions(this);
    private AttributeMapping[] attributeMappings;
    private ClassMapping[] classMappings;

    public EntityTableElement() {
        // The header is shown by default. A saved file can still override inherited settings
        // during load.
        setShowHeader(true);
    }

    @Override
    public final void copyTo(ContentNode node) {
        // The superclass copy runs first; displayOptions then writes its settings onto the same
        // target node.
        super.copyTo(node);
        displayOptions.copyTo(node);
    }

    @Override
    public final boolean isShowColumnTypes() {
        return displayOptions.isShowColumnTypes();
    }

    @Override
    public final int getColumnConstraintsDisplayOption() {
        return displayOptions.getColumnConstraintsDisplayOption();
    }

    public final void setColumnConstraintsDisplayOption(int option) {
        displayOptions.setColumnConstraintsDisplayOption(option);
    }

    @Override
    public final boolean hasBooleanProperty(String key) {
        return displayOptions.hasBooleanProperty(key);
    }

    @Override
    public final void setBooleanProperty(String key, boolean value) {
        // displayOptions returns false for a key it does not own, and only then is the key passed
        // to the superclass.
        if (!displayOptions.setBooleanProperty(key, value)) {
            super.setBooleanProperty(key, value);
        }
    }

    public final void setShowColumnTypes(boolean value) {
        displayOptions.setShowColumnTypes(value);
    }

    /**
     * This exposes the superclass hasBooleanProperty, which the override above shadows.
     */
    public final boolean hasProperty(String key) {
        return super.hasBooleanProperty(key);
    }

    @Override
    public int getPropertyInt(String key) {
        return displayOptions.getPropertyInt(key);
    }

    @Override
    public void setIntProperty(String key, int value) {
        if (!displayOptions.setIntProperty(key, value)) {
            super.setIntProperty(key, value);
        }
    }

    public final int getIntProperty(String key) {
        return super.getPropertyInt(key);
    }

    public AttributeMapping[] getAttributeMappings() {
        return attributeMappings;
    }

    public void setAttributeMappings(AttributeMapping[] attributeMappings) {
        this.attributeMappings = attributeMappings;
    }

    public ClassMapping[] getClassMappings() {
        return classMappings;
    }

    public void setClassMappings(ClassMapping[] classMappings) {
        this.classMappings = classMappings;
    }

    @Override
    protected ElementInfo save(ElementWriter writer) throws IOException {
        ElementInfo info = super.save(writer);
        // All six display options are written every time, defaults included, so load always finds
        // their keys in files this method produced.
        r_saveSetProperty(info, "_showColumnTypes", isShowColumnTypes());
        r_saveSetProperty(info, "_showColumnUserType", isShowColumnUserType());
        r_saveSetProperty(info, "_columnConstraintsDisplayOption", getColumnConstraintsDisplayOption());
        r_saveSetProperty(info, "_showExtraColumnProperties", isShowExtraColumnProperties());
        r_saveSetProperty(info, "_pointForeignKeyEndToColumn", isPointForeignKeyEndToColumn());
        r_saveSetProperty(info, "_alignColumnProperties", isAlignColumnProperties());
        AttributeMapping[] attributeMappings = getAttributeMappings();
        // A null array is treated as length zero. With no mappings, nothing is saved and the
        // property key is omitted, and resolve then sets the field back to null. Each mapping
        // saves itself through the writer before the array is stored as a reference property.
        int attributeMappingsLength = attributeMappings == null ? 0 : attributeMappings.length;
        if (attributeMappingsLength > 0) {
            for (int i = 0; i < attributeMappingsLength; i++) {
                attributeMappings[i].save(writer, this);
            }
            r_saveSetProperty(info, "_attributeColumnMappings", attributeMappings, this);
        }
        ClassMapping[] classMappings = getClassMappings();
        int classMappingsLength = classMappings == null ? 0 : classMappings.length;
        if (classMappingsLength > 0) {
            for (int i = 0; i < classMappingsLength; i++) {
                classMappings[i].save(writer, this);
            }
            r_saveSetProperty(info, "_classEntityMappings", classMappings, this);
        }
        return info;
    }

    @Override
    protected void load(ElementInfo info, ElementReader reader) throws IOException, LoadException {
        super.load(info, reader);
        // Each option uses its current value as the default, so a key missing from the file leaves
        // the constructor or inherited value unchanged.
        setShowColumnTypes(r_loadGetPropertyAsBoolean(info, "_showColumnTypes", isShowColumnTypes()));
        setShowColumnUserType(r_loadGetPropertyAsBoolean(info, "_showColumnUserType", isShowColumnUserType()));
        setColumnConstraintsDisplayOption(r_loadGetPropertyAsInt(info, "_columnConstraintsDisplayOption", getColumnConstraintsDisplayOption()));
        setShowExtraColumnProperties(r_loadGetPropertyAsBoolean(info, "_showExtraColumnProperties", isShowExtraColumnProperties()));
        setPointForeignKeyEndToColumn(r_loadGetPropertyAsBoolean(info, "_pointForeignKeyEndToColumn", isPointForeignKeyEndToColumn()));
        setAlignColumnProperties(r_loadGetPropertyAsBoolean(info, "_alignColumnProperties", isAlignColumnProperties()));
    }

    @Override
    protected void resolve(ElementInfo info, ElementReader reader) throws IOException, LoadException {
        super.resolve(info, reader);
        // This runs after load, when references can be resolved. The resolved array is copied into
        // a typed array of the same length; three references, for example, give an
        // AttributeMapping[3]. System.arraycopy throws ArrayStoreException if an entry is not an
        // AttributeMapping. A missing property clears the field to null.
        Document2[] attributeMappings = r_loadGetPropertyAsDiagramElementArray(info, reader, this, "_attributeColumnMappings", null, false);
        if (attributeMappings != null) {
            AttributeMapping[] newMappings = new AttributeMapping[attributeMappings.length];
            System.arraycopy(attributeMappings, 0, newMappings, 0, newMappings.length);
            setAttributeMappings(newMappings);
        } else {
            setAttributeMappings((AttributeMapping[]) null);
        }
        Document2[] classMappings = r_loadGetPropertyAsDiagramElementArray(info, reader, this, "_classEntityMappings", null, false);
        // Class mappings are rebuilt the same way, with ClassMapping as the element type.
        if (classMappings != null) {
            ClassMapping[] newMappings = new ClassMapping[classMappings.length];
            System.arraycopy(classMappings, 0, newMappings, 0, newMappings.length);
            setClassMappings(newMappings);
        } else {
            setClassMappings((ClassMapping[]) null);
        }
    }

    public void setPointForeignKeyEndToColumn(boolean value) {
        displayOptions.setPointForeignKeyEndToColumn(value);
    }

    @Override
    public boolean isPointForeignKeyEndToColumn() {
        return displayOptions.isPointForeignKeyEndToColumn();
    }

    @Override
    public boolean isColumnFlag() {
        return displayOptions.isColumnFlag();
    }

    public void setColumnFlag(boolean value) {
        displayOptions.setColumnFlag(value);
    }

    public void setAlignColumnProperties(boolean value) {
        displayOptions.setAlignColumnProperties(value);
    }

    @Override
    public boolean isAlignColumnProperties() {
        return displayOptions.isAlignColumnProperties();
    }

    public void setShowExtraColumnProperties(boolean value) {
        displayOptions.setShowExtraColumnProperties(value);
    }

    @Override
    public boolean isShowExtraColumnProperties() {
        return displayOptions.isShowExtraColumnProperties();
    }

    public boolean isShowColumnUserType() {
        return displayOptions.isShowColumnUserType();
    }

    public void setShowColumnUserType(boolean value) {
        displayOptions.setShowColumnUserType(value);
    }

    @Override
    protected void addProperties(Collection propertyList) {
        super.addProperties(propertyList);
        // Five boolean options share one type code and the integer constraints option uses
        // another. The names match the keys used in save and load.
        propertyList.add(new PropertyInfo(this, "_showColumnTypes", 'a'));
        propertyList.add(new PropertyInfo(this, "_showColumnUserType", 'a'));
        propertyList.add(new PropertyInfo(this, "_columnConstraintsDisplayOption", 'e'));
        propertyList.add(new PropertyInfo(this, "_showExtraColumnProperties", 'a'));
        propertyList.add(new PropertyInfo(this, "_pointForeignKeyEndToColumn", 'a'));
        propertyList.add(new PropertyInfo(this, "_alignColumnProperties", 'a'));
    }

}
