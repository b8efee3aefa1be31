/*
 * Reads column values as ModelComparer does, except that the "dbType" lookup key is answered with
 * the type name of a DbColumn's data type. The label "Type" maps to that key.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class DbTypeMapper extends ModelComparer {
    private static final Map typeNames = new HashMap();
    static {
        typeNames.put("Type", "dbType");
    }
    public DbTypeMapper() { }
    protected Map getPropertyMap() {
        return typeNames;
    }
    protected String getPropertyValue(Attribute attribute, 
                                      ModelElement element, 
                                      String keyName, ModelSession ms) {
        String key = attribute.getLookupKey();
        String value = null;
        if ("dbType".equals(key)) {
            // For this key the element must be a DbColumn.
            DbColumn column = (DbColumn)element;
            return DbTypeUtil.typeName(column.getDataType(), element);
        }
        if (value != null) {
            return value;
        } else {
            return super.getPropertyValue(attribute, element, keyName, ms);
        }
    }
}
