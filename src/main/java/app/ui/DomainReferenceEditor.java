/*
 * Turns discriminator and version-column text into references to DBColumnDomain children of the
 * owning domain entity; other properties go to DiagramSyncer.
 */
package app.ui;

public class DomainReferenceEditor extends DiagramSyncer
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
        DbDomainEntity parent = (DbDomainEntity) property
            .getModelPropertyOwner();
        // A name with no matching child creates one, so a non-null value never leaves the
        // reference empty; a null value clears it.
        MetaModelElement column = parent.getChildByName(
            "DBColumnDomain", columnName);

        if (column == null)
        {
          column = parent.createChild("DBColumnDomain", columnName);
        }

        property.setValueFromObject(column);
      }
      else
      {
        property.setValueFromObject(null);
      }
    }
    else
    {
      super.setPropertyValue(value, property, attribute);
    }
  }
}
