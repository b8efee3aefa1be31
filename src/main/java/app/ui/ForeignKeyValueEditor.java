/*
 * Resolves imported text for record cells. For the value property, it searches the records of each
 * entity referenced by the column's foreign-key constraints for a cell whose text equals the
 * value, and stores that cell as the reference. A column without constraints stores the raw text
 * instead. The column property is resolved by nickname in the owning entity.
 */
package app.ui;

import java.util.Iterator;

public class ForeignKeyValueEditor extends DiagramSyncer
{
  protected void setPropertyValue(String value, ModelProperty property,
      Attribute attribute)
  {
    String propertyName = property.getName();

    if ("value".equals(propertyName))
    {
      TextMetaModelElementProperty reference = (TextMetaModelElementProperty) property;
      EntityRecordCell foreignKeyValue = (EntityRecordCell) property
          .getModelPropertyOwner();
      DbColumn lastPkColumn = foreignKeyValue.getColumn();
      EntityRecordCell lastPrimaryKeyValue = null;
      // Becomes true once the cell's column has at least one constraint, and then decides between
      // reference storage and plain-text storage below.
      boolean hasConstraints = false;

      try
      {
        if (lastPkColumn != null)
        {
          ColumnMetaList colRefs = lastPkColumn.getMetaList();

          if (colRefs != null && !colRefs.isMetaModelElementEmpty())
          {
            hasConstraints = true;

            // An empty value skips the search and leaves no match, which clears the reference
            // below.
            if (value != null && !value.equals(""))
            {
              String pk = value;
              Iterator it = colRefs
                  .metaModelElementIterator("DBForeignKeyConstraint");

              while (it.hasNext())
              {
                ForeignKeyConstraint fkConstraint = (ForeignKeyConstraint) it
                    .next();
                DbColumn fkColumn = fkConstraint.getReferencedColumn();

                if (fkColumn != null)
                {
                  EntityRecordCell primaryKeyValue = null;
                  EntityRecords parent = ((DbEntity) fkColumn
                      .getParent()).getRecords();

                  if (parent != null)
                  {
                    Iterator recordIt = parent
                        .childIterator("EntityRecord");

                    // Scans rows until one holds a cell for the referenced column whose formatted
                    // text equals the value.
                    while (recordIt.hasNext() && primaryKeyValue == null)
                    {
                      EntityRecord record = (EntityRecord) recordIt
                          .next();
                      Iterator valueIt = record.childIterator("EntityRecordCell");
                      EntityRecordCell tempPk = null;

                      while (valueIt.hasNext())
                      {
                        EntityRecordCell pkValue = (EntityRecordCell) valueIt
                            .next();

                        // Cells are matched to the column by identity, not by name.
                        if (pkValue.getColumn() == fkColumn)
                        {
                          tempPk = pkValue;
                          break;
                        }
                      }

                      if (tempPk != null
                          && pk.equals(RecordCellFormatter.toText(tempPk)))
                      {
                        primaryKeyValue = tempPk;
                        break;
                      }
                    }
                  }

                  // Every constraint that has a referenced column must find a match, and one miss
                  // clears the result and stops the loop. Otherwise the first constraint's match
                  // is kept.
                  if (primaryKeyValue == null)
                  {
                    lastPrimaryKeyValue = null;
                    break;
                  }
                  else
                  {
                    if (lastPrimaryKeyValue == null)
                    {
                      lastPrimaryKeyValue = primaryKeyValue;
                    }
                  }
                }
              }
            }
          }
        }
      }
      catch (Exception e)
      {
        // A failure during the search is only logged, and whatever match was found before it is
        // still used.
        Logger.warn(e);
      }

      // With constraints, a match becomes the reference and an empty value clears it. Any other
      // unresolved value posts a notice and leaves the reference unchanged.
      if (hasConstraints)
      {
        if (lastPrimaryKeyValue != null)
        {
          reference.setValue(lastPrimaryKeyValue);
        }
        else if (isEmpty(value))
        {
          reference.setValue((MetaModelElement) null);
        }
        else
        {
          String entityName = "";

          try
          {
            // The entity name for the notice is read four levels up from the attribute's owner; if
            // that fails, it stays empty.
            entityName = attribute.getOwner().getParent().getParent()
                .getParent().getResources().getNickname();
          }
          catch (Exception e)
          {
            Logger.warn(e);
          }

          String msg = Messages
              .getInstance()
              .format(
                  "Entity {0} cannot found primary key value \"{1}\" for foreign key {2}",
                  new String[]
                  { entityName, value, lastPkColumn.getNickname() });
          SwingUtil.postNotice(msg, 3);
        }
      }
      else
      {
        if (isEmpty(value))
        {
          reference.setValue((String) null);
        }
        else
        {
          reference.setValue(value);
        }
      }
    }
    else if ("column".equals(propertyName))
    {
      DbEntity entity = (DbEntity) attribute
          .getOwner().getParent().getParent().getParent()
          .getResources();
      // An unknown nickname leaves the property as it was.
      MetaModelElement element = entity.getChildByNickname("DBColumn", value);

      if (element != null)
      {
        property.setValueFromObject(element);
      }
    }
    else
    {
      super.setPropertyValue(value, property, attribute);
    }
  }

  private boolean isEmpty(String value)
  {
    return (value == null || "".equals(value));
  }
}
