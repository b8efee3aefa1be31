/*
 * Indexes element and feature ids for an import. It keeps a key-to-id map seeded from the
 * settings' id pairs, and per-nickname id lists built by walking the node tree. mapElement and
 * mapFeature record newly matched items, and moveElement and moveFeature keep the lists current
 * when a nickname changes. A separate set collects the elements passed to addElement.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class NameIndex
{
  /**
   * Pairs are loaded before the tree walk, and a later mapElement or mapFeature call with the same
   * key overwrites the seeded id.
   */
  public NameIndex(NodeList document, ImportSettings settings)
  {
    this.schema = document;
    this.metaModelUtil = settings;

    IdPair[] pairs = this.metaModelUtil.getIdPairs();

    if (pairs != null)
    {
      for (int i = 0; i < pairs.length; i++)
      {
        IdPair pair = pairs[i];
        String key = pair.getKey();
        String id = pair.getId();
        nameToId.put(key, id);
      }
    }

    DiagramNode2[] rootNodes = this.schema.toNodeArray();
    collectNodes(rootNodes);
  }

  public void addElement(MetaModelElement element)
  {
    // The set is created on first use, and adding the same element twice keeps a single entry.
    if (collectedElements == null)
    {
      collectedElements = new HashSet();
    }

    collectedElements.add(element);
  }

  public MetaModelElement[] getElements()
  {
    // Returns null, not an empty array, when nothing was added.
    return (collectedElements != null ? (MetaModelElement[]) collectedElements
        .toArray(new MetaModelElement[collectedElements.size()])
        : null);
  }

  public String getIdByKey(String key)
  {
    return (String) nameToId.get(key);
  }

  public String[] getNicknameIds(String nickname)
  {
    // Returns the list as a new array, or null for a nickname never seen.
    List ids = (List) idsByNickname.get(nickname);

    if (ids != null)
    {
      return (String[]) ids.toArray(new String[ids.size()]);
    }
    else
    {
      return null;
    }
  }

  public void mapElement(DiagramNode2 nameValue,
      MetaModelElement element)
  {
    // The node's description is the key, and the element's id is then listed under its current
    // nickname.
    String key = nameValue.getDescription();
    String elementId = element.getId();
    nameToId.put(key, elementId);
    moveElement(element, null, element.getNickname());
  }

  public void mapFeature(
      DiagramNode2 nameValue, Document2 feature)
  {
    String key = nameValue.getDescription();
    String featureId = feature.getId();
    nameToId.put(key, featureId);
    moveFeature(feature, null, feature.getModelElement().getNickname());
  }

  public void moveElement(MetaModelElement element, String fromNickname,
      String toNickname)
  {
    String elementId = element.getId();
    List ids;

    // A null fromNickname means a first registration with nothing to remove. For example, moving
    // id 7 from A to B removes 7 from A's list and appends it to B's unless it is already there.
    if (fromNickname != null)
    {
      ids = (List) idsByNickname.get(fromNickname);

      if (ids != null)
      {
        ids.remove(elementId);
      }
    }

    ids = (List) idsByNickname.get(toNickname);

    if (ids == null)
    {
      ids = new ArrayList();
      idsByNickname.put(toNickname, ids);
    }

    if (!ids.contains(elementId))
    {
      ids.add(elementId);
    }
  }

  /**
   * Same bookkeeping as moveElement, for features. The ids go into featureIdsByNickname, not
   * idsByNickname.
   */
  public void moveFeature(Document2 element, String fromNickname,
      String toNickname)
  {
    String elementId = element.getId();
    List ids;

    if (fromNickname != null)
    {
      ids = (List) featureIdsByNickname.get(fromNickname);

      if (ids != null)
      {
        ids.remove(elementId);
      }
    }

    ids = (List) featureIdsByNickname.get(toNickname);

    if (ids == null)
    {
      ids = new ArrayList();
      featureIdsByNickname.put(toNickname, ids);
    }

    if (!ids.contains(elementId))
    {
      ids.add(elementId);
    }
  }

  /**
   * Depth-first over the node tree, where each node may add one feature id and one element id.
   * Unlike moveElement, it appends ids without a duplicate check.
   */
  private void collectNodes(DiagramNode2[] rootNodes)
  {
    if (rootNodes == null)
    {
      return;
    }

    for (int i = 0; i < rootNodes.length; i++)
    {
      DiagramNode2 node = rootNodes[i];
      Document2 feature = node.getDocument();

      // Features with no model element are skipped, since they have no nickname to be filed under.
      if (feature != null && feature.getModelElement() != null)
      {
        String featureId = feature.getId();
        String nickname = feature.getModelElement().getNickname();
        List ids = (List) featureIdsByNickname.get(nickname);

        if (ids == null)
        {
          ids = new ArrayList();
          featureIdsByNickname.put(nickname, ids);
        }

        ids.add(featureId);
      }

      MetaModelElement element = node.getResources();

      if (element != null)
      {
        String elementId = element.getId();
        String nickname = element.getNickname();
        List ids = (List) idsByNickname.get(nickname);

        if (ids == null)
        {
          ids = new ArrayList();
          idsByNickname.put(nickname, ids);
        }

        ids.add(elementId);
      }

      collectNodes(node.getChildren());
    }
  }

  /**
   * The node tree that the constructor walks.
   */
  private final NodeList schema;

  /**
   * Source of the initial key and id pairs.
   */
  private final ImportSettings metaModelUtil;

  // Map from <feature model nickname, list of feature IDs>
  private final Map featureIdsByNickname = new HashMap();

  // Map from <metamodel nickname, list of metamodel element IDs>
  private final Map idsByNickname = new HashMap();

  // Map from <key, metamodel element ID>
  private final Map nameToId = new HashMap();

  // Set<MetaModelElement>
  private Collection collectedElements;
}
