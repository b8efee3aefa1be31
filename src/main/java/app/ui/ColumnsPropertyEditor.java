/*
 * Applies imported text to index-style properties. clustered becomes a numeric code, and columns
 * is synced as a list of references to sibling DBColumn elements. setMultiReference splits the
 * text into names, drops current references that no name matches, and adds a column for each
 * remaining name it can resolve. Other properties go to DiagramSyncer.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColumnsPropertyEditor extends DiagramSyncer
{
  protected void setPropertyValue(String value, ModelProperty property,
      Attribute attribute)
  {
    String propertyName = property.getName();

    if ("clustered".equals(propertyName))
    {
      IntegerProperty iprop = (IntegerProperty) property;
      iprop.setIntValue(DbTypeNames.toClusteredCode(value));
    }
    else if ("columns".equals(propertyName))
    {
      setMultiReference(value, (MultiReferenceProperty) property, attribute);
    }
    else
    {
      super.setPropertyValue(value, property, attribute);
    }
  }

  /**
   * A null value clears the reference. Otherwise an existing reference stays when its name,
   * display name or settings key matches. For example, references {A, C} with text naming A and B
   * keep A, remove C, and add column B if it can be found.
   */
  private void setMultiReference(String value,
      MultiReferenceProperty multiReference, Attribute attribute)
  {
    if (value == null)
    {
      multiReference.setValueFromObject(null);
    }
    else
    {
      ImportSettings settings = getIdIndex();
      List newRefs = new ArrayList();
      Map idNameMap = new HashMap();

      String[] nameArray = NameUtils.splitNames(value);

      if (nameArray != null)
      {
        for (int i = 0; i < nameArray.length; i++)
        {
          String name = nameArray[i];
          newRefs.add(name);

          // Names that the settings know as keys are also indexed by key, so a reference can
          // survive under its key even after a rename.
          String id = settings.getKeyForName(name);

          if (id != null)
          {
            idNameMap.put(id, name);
          }
        }
      }

      List metaRefNames = new ArrayList();
      ElementCollection metaRefs = multiReference.getValue(true);

      // Walks from the last index down to 0, removing each reference that no new name, display
      // name or key matches.
      for (int i = metaRefs.metaModelElementCount(); --i >= 0;)
      {
        MetaModelElement metaRef = metaRefs.getMetaModelElementAt(i);
        String name = metaRef.getName();
        String nickname = NameUtils.displayName(
            (MatrixItem) metaRef, settings);
        String id = settings.getKeyForId(metaRef.getId());

        if (!newRefs.contains(name) && !newRefs.contains(nickname)
            && !idNameMap.containsKey(id))
        {
          metaRefs.removeMetaModelElement(metaRef);
        }

        // Every existing reference's names are recorded, whether it was kept or not, so the
        // removeAll below leaves only names with no current reference.
        metaRefNames.add(name);
        metaRefNames.add(nickname);

        if (idNameMap.get(id) != null)
        {
          metaRefNames.add(idNameMap.get(id));
        }
      }

      newRefs.removeAll(metaRefNames);

      if (!newRefs.isEmpty())
      {
        MetaModelElement parentElement = (MetaModelElement) multiReference
            .getModelPropertyOwner();
        // The candidates are the DBColumn children of the owning element's parent.
        MetaModelElement[] columns = parentElement.getParent()
            .toChildrenArray("DBColumn");
        int newRefCount = newRefs.size();

        for (int i = 0; i < newRefCount; i++)
        {
          String refId = (String) newRefs.get(i);
          MetaModelElement columnRef = null;

          if (columns != null)
          {
            // Resolution order is the key's stored id, then the exact column name, then the
            // display name; the first hit wins.
            String refName = settings.getKeyForName(refId);

            if (refName != null)
            {
              String refIdx = settings.getIdForKey(refName);

              if (refIdx != null)
              {
                for (int j = 0; j < columns.length; j++)
                {
                  MetaModelElement column = columns[j];

                  if (refIdx.equals(column.getId()))
                  {
                    columnRef = column;
                    break;
                  }
                }
              }
            }

            if (columnRef == null)
            {
              for (int j = 0; j < columns.length; j++)
              {
                MetaModelElement column = columns[j];

                if (refId.equals(column.getName()))
                {
                  columnRef = column;
                  break;
                }
              }
            }

            if (columnRef == null)
            {
              for (int j = 0; j < columns.length; j++)
              {
                MetaModelElement column = columns[j];
                String displayName = NameUtils.displayName(
                    (MatrixItem) column, settings);

                if (refId.equals(displayName))
                {
                  columnRef = column;
                  break;
                }
              }
            }
          }

          // Names that match no column are dropped without notice.
          if (columnRef != null)
          {
            metaRefs.addMetaModelElement(columnRef);
          }
        }
      }
    }
  }
}
