/*
 * Writes imported text into column properties. Discriminator and version-column names become
 * references to DBColumn children, which are created when missing, and type is stored either as
 * text or as a numeric code, depending on the property kind.
 */
package app.ui;

public class ColumnReferenceEditor extends DiagramSyncer
{
  protected void setPropertyValue(String value, ModelProperty property,
      Attribute attribute)
  {
    String propertyName = property.getName();

    if ("discriminator".equals(propertyName)
        || "versionColumn".equals(propertyName))
    {
      if (value != null)
      {
        String columnName = value;
        DbEntity parent = (DbEntity) property
            .getModelPropertyOwner();
        // Looks the column up by name under the owning entity and creates it if absent, so a
        // non-null value always ends up pointing at an element.
        MetaModelElement column = parent.getChildByName("DBColumn", columnName);

        if (column == null)
        {
          column = parent.createChild("DBColumn", columnName);
        }

        property.setValueFromObject(column);
      }
      else
      {
        property.setValueFromObject(null);
      }
    }
    else if ("type".equals(propertyName) && !(property instanceof IntegerProperty))
    {
      ((DbColumn) property.getModelPropertyOwner()).setTypeName(value);
    }
    else if ("type".equals(propertyName))
    {
      // An integer type property stores the code DbTypeNames derives from the name, while any
      // other type property took the raw text in the branch above.
      int typeCode = DbTypeNames.toTypeCode(value);
      IntegerProperty iprop = (IntegerProperty) property;

      iprop.setIntValue(typeCode);
    }
    else
    {
      super.setPropertyValue(value, property, attribute);
    }
  }
}
