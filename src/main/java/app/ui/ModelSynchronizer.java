/*
 * Synchronizes a list of diagram nodes into a model session, and holds lazily built static tables
 * for type names, property names and container types. synchronize stores the context, node array,
 * name index and options in fields and sorts the nodes. It then runs ordered passes (finishing new
 * nodes and connector ends, deletion conflicts, identifying flags, partial types, primary keys,
 * children, names, relations), each through a per-key handler from getHandler, and finally
 * attaches documents, connectors and layout settings to each mode 'b' node. The static initialize,
 * rememberId and reportDuplicateIds share savedIds and modelService and must run in that order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ModelSynchronizer {

  /**
   * Built on first use by initTypeNames and not rebuilt afterwards; maps type keys to model type
   * names, and a key not in it passes through unchanged.
   */
  private static Map elementTypeNames;
  /**
   * Built on first use by initPropertyNames; maps element type names to collection property names.
   */
  private static Map propertyNames;
  /**
   * Built on first use by initContainerTypes; holds the display names treated as containers.
   */
  private static Collection containerTypes;
  /**
   * These four instance fields are set by synchronize and handed to every handler by getHandler,
   * so a handler built before synchronize would receive nulls.
   */
  private ImportSettings modelContext;
  private DiagramNode2[] elements;
  private NameIndex elementIndex;
  private NodeVisibility options;
  /**
   * Set by initialize and cleared by reportDuplicateIds; unregisterElement reads it.
   */
  private static ProjectContext modelService;
  /**
   * Element-to-formatted-id snapshot filled by rememberId and checked by reportDuplicateIds; null
   * before initialize and after reportDuplicateIds.
   */
  private static Map savedIds;

  /**
   * Returns the mapped name for a type key, or the key itself when unmapped; e.g. "Foreign Key"
   * gives "DBForeignKey", while an unmapped "Foo" comes back as "Foo".
   */
  public static String getTypeDisplayName(String type) {
    if (elementTypeNames == null) {
      initTypeNames();
    }
    String displayName = (String) elementTypeNames.get(type);
    if (displayName != null) {
      return displayName;
    }
    return type;
  }

  /**
   * Same fallback as getTypeDisplayName, but the map is read through NameUtils.lookupValue rather
   * than a direct get.
   */
  public static String getTypeDisplayNameSafe(String type) {
    if (elementTypeNames == null) {
      initTypeNames();
    }
    String displayName = (String) NameUtils.lookupValue(elementTypeNames, type);
    if (displayName != null) {
      return displayName;
    }
    return type;
  }

  /**
   * Fills the type-name map with fixed pairs for database and procedure types; the BP* process
   * keys map to themselves.
   */
  private static void initTypeNames() {
    elementTypeNames = new HashMap();
    elementTypeNames.put(TypeConstants.TABLE, "DBTable");
    elementTypeNames.put(TypeConstants.COLUMN, "DBColumn");
    elementTypeNames.put(TypeConstants.INDEX, "DBIndex");
    elementTypeNames.put(TypeConstants.VIEW, "DBView");
    elementTypeNames.put("Foreign Key", "DBForeignKey");
    elementTypeNames.put(TypeConstants.PROCEDURE_CONTAINER, "ProcedureContainer");
    elementTypeNames.put(TypeConstants.PROCEDURE, "Procedure");
    elementTypeNames.put("Procedure Parameter", "ProcedureParameter");
    elementTypeNames.put("ResultSet", "ProcedureResultSet");
    elementTypeNames.put(TypeConstants.TRIGGER_CONTAINER, "DBTriggerContainer");
    elementTypeNames.put("Trigger", "DBTrigger");
    elementTypeNames.put(TypeConstants.TABLE_DOMAIN, "DBTableDomain");
    elementTypeNames.put(TypeConstants.COLUMN_DOMAIN, "DBColumnDomain");
    // Requirement is keyed by whatever NameResolver resolves the name to, not by the literal, and
    // maps back to "Requirement".
    registerKeyedName("Requirement");
    elementTypeNames.put("BPTask", "BPTask");
    elementTypeNames.put("BPSubProcess", "BPSubProcess");
    elementTypeNames.put("BPIntermediateEvent", "BPIntermediateEvent");
    elementTypeNames.put("BPStartEvent", "BPStartEvent");
    elementTypeNames.put("BPEndEvent", "BPEndEvent");
    elementTypeNames.put("BPGateway", "BPGateway");
    elementTypeNames.put("BPSequenceFlow", "BPSequenceFlow");
    elementTypeNames.put("BPPool", "BPPool");
    elementTypeNames.put("BPLane", "BPLane");
    elementTypeNames.put("BPMessageFlow", "BPMessageFlow");
    elementTypeNames.put("BPGroup", "BPGroup");
    elementTypeNames.put("BPTextAnnotation", "BPTextAnnotation");
    elementTypeNames.put("BPDataObject", "BPDataObject");
    elementTypeNames.put(RelationshipTypes.USE_CASE, "UseCase");
  }

  private static void registerKeyedName(String name) {
    String key = NameResolver.getInstance().resolveKey(name);
    elementTypeNames.put(key, name);
  }

  /**
   * Returns the collection property for an element type name, or null when unmapped; every
   * ActionType* name shares "actionType". Because the map is a Hashtable, a null name throws
   * NullPointerException instead of returning null.
   */
  public static String getPropertyName(String name) {
    if (propertyNames == null) {
      initPropertyNames();
    }
    String propertyName = (String) propertyNames.get(name);
    if (propertyName != null) {
      return propertyName;
    }
    return null;
  }

  private static void initPropertyNames() {
    propertyNames = new Hashtable();
    propertyNames.put("TemplateParameter", "templateParameters");
    propertyNames.put("TypeInfo", "types");
    propertyNames.put("ExtensionPoint", "extensionPoint");
    propertyNames.put("Slot", "slots");
    propertyNames.put("ValueSpecification", "values");
    propertyNames.put("Comment", "comments");
    propertyNames.put("TestCaseStep", "steps");
    propertyNames.put("ActionTypeCall", "actionType");
    propertyNames.put("ActionTypeCreate", "actionType");
    propertyNames.put("ActionTypeDestroy", "actionType");
    propertyNames.put("ActionTypeReturn", "actionType");
    propertyNames.put("ActionTypeSend", "actionType");
    propertyNames.put("ActionTypeSequence", "actionType");
    propertyNames.put("ActionTypeTerminate", "actionType");
    propertyNames.put("ActionTypeUninterpreted", "actionType");
  }

  /**
   * Converts the key to its display name first; e.g. "BPLane" matches through its identity
   * mapping, and an unmapped "Region" matches by passing through unchanged.
   */
  public static boolean isContainerType(String type) {
    return isLaneOrRegionType(getTypeDisplayName(type));
  }

  /**
   * Takes a display name directly, unlike isContainerType; true only for "BPLane" and "Region".
   */
  public static boolean isLaneOrRegionType(String type) {
    if (containerTypes == null) {
      initContainerTypes();
    }
    return containerTypes.contains(type);
  }

  private static void initContainerTypes() {
    containerTypes = new HashSet();
    containerTypes.add("BPLane");
    containerTypes.add("Region");
  }

  /**
   * Steps run in a fixed order because later passes branch on node kinds that earlier passes
   * change. For example, updateConnectorEnds has already turned every top-level kind 'A' node into
   * 'U' before updatePrimaryKeyForeignKeys, which finishes only columns still of kind 'A'.
   */
  public String synchronize(NodeList elementList, ModelSession model, ImportSettings context, ConflictHandler handler, boolean singleMode, NodeVisibility options) {
    RepeatTimer timer = new RepeatTimer();
    timer.start(0);
    modelContext = context;
    elementIndex = new NameIndex(elementList, modelContext);
    this.options = options;
    // nodes and elements are one array, so both sorts below also reorder the array that every
    // handler receives.
    DiagramNode2[] nodes = elementList.toNodeArray();
    elements = nodes;
    // Puts mode 'b' nodes first and, among mode 'c' nodes, foreign keys after the rest.
    Arrays.sort(nodes, new ElementOrderComparator());
    // Finishes each top-level kind 'A' node, then processes the from and to ends of those nodes.
    updateConnectorEnds(nodes, model);
    // Sorted after the ends are processed; this comparator reads TableOrder and the model's
    // existing foreign keys.
    Arrays.sort(nodes, new TableDependencyComparator(nodes, model));
    // Runs the conflict, identifying, partial-type and primary-key passes, with the whole array
    // serving both as the root list and as the start of recursion.
    updateAllPhases(nodes, nodes, model);
    updateNodes(nodes, model);
    updateNamesRecursive(nodes, nodes, model);
    updateElements(nodes, model);
    
    // Deletion resolution runs only when a conflict handler with an inner handler is supplied; it
    // gets the elements held by the name index and the model's project.
    if ((handler != null) && (handler.getHandler() != null)) {
      NamedElement[] deletableElements = elementIndex.getElements();
      handler.getHandler().resolve(deletableElements, model.getProject());
    }
    
    // prepareMode counts view refreshes across all diagram nodes, not per node.
    int prepareMode = 0;
    int nodeCount = nodes.length;
    for (int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++) {
      DiagramNode2 currentNode = nodes[nodeIndex];
      // Only mode 'b' nodes are wired; other nodes stay as the passes left them.
      if ('b' == currentNode.getMode()) {
        ContentNode diagramNode = currentNode.getRenderer();
        int needsExpanded = 0;
        // Expansion needs options, its expanded flag and an ExpandableDiagram renderer; each
        // referenced document is then expanded right after being added.
        if ((options != null) && (options.getExpanded()) && ((diagramNode instanceof ExpandableDiagram))) {
          needsExpanded = 1;
        }
        // Each referenced node's document is made visible before being added; references without a
        // document are skipped.
        DiagramNode2[] referencedNodes = currentNode.getReferences();
        if (referencedNodes != null) {
          DiagramNode2[] references = referencedNodes;
          int referenceCount = references.length;
          for (int referenceIndex = 0; referenceIndex < referenceCount; referenceIndex++) {
            DiagramNode2 refNode = references[referenceIndex];
            Document2 document = refNode.getDocument();
            if (document != null) {
              document.setVisible(true);
              diagramNode.addDocument(document);
              if (needsExpanded != 0) {
                DocumentUtil.expandDocument(document);
              }
            }
          }
        }
        // Dependents are merged with linked nodes of sub-kind 'A' whose document is a Connector,
        // skipping ones already listed; e.g. dependents [c1] and qualifying links [c1, c2] give
        // [c1, c2].
        DiagramNode2[] dependents = currentNode.getDependents();
        List lst = new ArrayList();
        if (dependents != null) {
          lst.addAll(Arrays.asList(dependents));
        }
        NodeList linkList = currentNode.getLinks(false);
        if (linkList != null) {
          int linkCount = linkList.size();
          for (int linkIndex = 0; linkIndex < linkCount; linkIndex++) {
            DiagramNode2 linkedNode = linkList.getNode(linkIndex);
            if ((linkedNode.getSubKind() == 'A') && ((linkedNode.getDocument() instanceof Connector)) &&
              (!lst.contains(linkedNode))) {
              lst.add(linkedNode);
            }
          }
        }
        // The merged array replaces dependents only when the list is non-empty, so null dependents
        // with no qualifying links stay null and the loop is skipped.
        if (!lst.isEmpty()) {
          dependents = (DiagramNode2[]) lst.toArray(new DiagramNode2[lst.size()]);
        }
        if (dependents != null) {
          int dependentCount = dependents.length;
          for (int dependentIndex = 0; dependentIndex < dependentCount; dependentIndex++) {
            DiagramNode2 linkedNode = dependents[dependentIndex];
            // Each dependent's document is cast to Connector, so a dependent must carry a
            // connector document or none at all.
            Connector connector = (Connector)linkedNode.getDocument();
            if (connector != null) {
              String errorMsg = null;
              // A connector with neither a from shape nor a from element is logged and has its
              // layout released, and one whose ends resolve is put on the diagram; the to end is
              // only checked when the from end resolves.
              if ((connector.getFromShape() == null) &&
                (connector.getFromElement() == null)) {
                String sDescriptor = "From shape {0} not found , delete connector {1}";
                
                String from = linkedNode.getAttributeValue("from");
                errorMsg = Messages.getInstance().format(sDescriptor, new String[] { (String)NameUtils.toText(from), (String)NameUtils.toText(connector.getDocumentName()) });
              } else if ((connector.getToShape() == null) &&
                (connector.getToElement() == null)) {
                String sDescriptor = "To shape {0} not found , delete connector {1}";
                
                String to = linkedNode.getAttributeValue("to");
                errorMsg = Messages.getInstance().format(sDescriptor, new String[] { (String)NameUtils.toText(to), (String)NameUtils.toText(connector.getDocumentName()) });
              } else {
                diagramNode.addConnector(connector);
              }
              // A failed end releases and clears the connector's layout, and that connector is not
              // added to the diagram.
              if (errorMsg != null) {
                NameUtils.logError(errorMsg);
                ModelUtil.release(connector.getLayout());
                connector.setLayout(null);
              }
            }
          }
        }
        boolean autoLayout = currentNode.getSubKind() == 'A';
        List lst2 = null;
        // Because sub-kind 'A' is never 'D', this enters for every sub-kind except 'D' when a
        // renderer exists: 'A' takes the auto-layout path, and the others collect child documents
        // into lst2.
        if ((autoLayout || (currentNode.getSubKind() != 'D')) && (diagramNode != null)) {
          if (!autoLayout) {
            lst2 = new ArrayList();
          }
          NodeList childList = currentNode.getLinks(false);
          if (childList != null) {
            // refresh at most five diagrams in the view
            if (((handler == null) || (handler.shouldPrompt())) && 
              (prepareMode < 5)) {
              model.getViewManager().refresh(diagramNode);
              prepareMode++;
            }
            int childCount = childList.size();
            // Each child of sub-kind 'A' with a document gets the "0fs" format; on the non-auto
            // path the same documents are also collected for the diagram.
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
              DiagramNode2 childNode = childList.getNode(childIndex);
              if (childNode.getSubKind() == 'A') {
                Document2 childDocument = childNode.getDocument();
                if (childDocument != null) {
                  RepeatTimer timerFinal = new RepeatTimer();
                  timerFinal.start(0);
                  childDocument.setFormat("0fs");
                  timerFinal.stop();
                }
              }
              if ((!autoLayout) && (childNode.getSubKind() == 'A') && (childNode.getDocument() != null)) {
                lst2.add(childNode.getDocument());
              }
            }
            // A ContainerDiagram records its documents under "BLoImCrtEls": all current documents
            // under auto layout, otherwise the collected ones, and nothing when that array is
            // empty.
            if ((diagramNode instanceof ContainerDiagram)) {
              Document2[] documents = null;
              if (autoLayout) {
                documents = diagramNode.getDocuments();
              } else if ((lst2 != null) && (!lst2.isEmpty())) {
                documents = new Document2[lst2.size()];
                lst2.toArray(documents);
              }
              if ((documents != null) && (documents.length > 0)) {
                diagramNode.setPropertyArray("BLoImCrtEls", documents);
              }
            }
            // Auto layout flags the diagram and gives each referenced Connector the "1RsLb"
            // format; otherwise the collected child documents replace the diagram's document set.
            if (autoLayout) {
              diagramNode.setFlag("baUtolAyout");
              DiagramNode2[] connectorRefs = currentNode.getReferences();
              if (connectorRefs != null) {
                DiagramNode2[] refs = connectorRefs;
                int refCount = refs.length;
                for (int refIndex = 0; refIndex < refCount; refIndex++) {
                  DiagramNode2 refNode = refs[refIndex];
                  Document2 refDocument = refNode.getDocument();
                  if ((refDocument instanceof Connector)) {
                    ((Connector)refDocument).setFormat("1RsLb");
                  }
                }
              }
            } else if ((lst2 != null) && (!lst2.isEmpty())) {
              diagramNode.setDocuments((Document2[]) lst2.toArray(new Document2[lst2.size()]));
            }
          }
        }
        // In single mode an auto-layout diagram gets one property: "BLoImCrtEls" followed by a
        // newline before each document id, e.g. ids 7 and 9 give "BLoImCrtEls\n7\n9"; with no
        // container documents it gets "baUtolAyout" instead.
        if ((singleMode) && (autoLayout) && (diagramNode != null)) {
          String sAutolayoutElements = "";
          if ((diagramNode instanceof ContainerDiagram)) {
            Document2[] documents = null;
            if (autoLayout) {
              documents = diagramNode.getDocuments();
            } else if ((lst2 != null) && (!lst2.isEmpty())) {
              documents = new Document2[lst2.size()];
              lst2.toArray(documents);
            }
            if ((documents != null) && (documents.length > 0)) {
              for (int docIndex = 0; docIndex < documents.length; docIndex++) {
                Document2 d = documents[docIndex];
                sAutolayoutElements = sAutolayoutElements + "\n" + d.getId();
              }
            }
          }
          if (sAutolayoutElements.length() > 0) {
            diagramNode.setProperty("BLoImCrtEls" + sAutolayoutElements);
          } else {
            diagramNode.setProperty("baUtolAyout");
          }
        }
      }
    }
    timer.stop();
    // The only return is null; results land in the model, and problems go to logs and notices.
    return null;
  }

  /**
   * Depth-first over the node tree: each node's "name" value is processed before its children are
   * visited.
   */
  private void updateNamesRecursive(DiagramNode2[] updatedNodes, DiagramNode2[] elementList, ModelSession model) {
    if (updatedNodes != null) {
      int count = updatedNodes.length;
      for (int i = 0; i < count; i++) {
        DiagramNode2 en = updatedNodes[i];
        ElementHandler2 handler = getHandler(en.getKey());
        handler.processNamedValue("name", en, model);
        DiagramNode2[] children = en.getChildren();
        if (children != null) {
          updateNamesRecursive(children, elementList, model);
        }
      }
    }
  }

  /**
   * Two passes over the top-level nodes. The first finishes each kind 'A' node, which switches it
   * to 'U', and records it in added; the second processes from and to only for the recorded nodes.
   * The array is needed because the kind has already changed by then, and the split ensures every
   * new node is finished before any connector end is processed.
   */
  private void updateConnectorEnds(DiagramNode2[] updatedNodes, ModelSession model) {
    if (updatedNodes != null) {
      int count = updatedNodes.length;
      boolean[] added = new boolean[count];
      for (int i = 0; i < count; i++) {
        DiagramNode2 elementNode = updatedNodes[i];
        ElementHandler2 handler = getHandler(elementNode.getKey());
        if (elementNode.getKind() == 'A') {
          added[i] = true;
          applyWithHandler(elementNode, model, handler);
        }
      }
      for (int i = 0; i < count; i++) {
        DiagramNode2 elementNode = updatedNodes[i];
        ElementHandler2 handler = getHandler(elementNode.getKey());
        if (added[i]) {
          updateFromAndTo(handler, elementNode, model);
        }
      }
    }
  }

  /**
   * from is processed before to.
   */
  private void updateFromAndTo(ElementHandler2 handler, DiagramNode2 elementNode, ModelSession model) {
    handler.processNamedValue("from", elementNode, model);
    handler.processNamedValue("to", elementNode, model);
  }

  /**
   * Processes each top-level node's children once, in the sorted order; this method itself does
   * not recurse.
   */
  private void updateNodes(DiagramNode2[] elementList, ModelSession model) {
    if (elementList != null) {
      int count = elementList.length;
      for (int i = 0; i < count; i++) {
        DiagramNode2 elementNode = elementList[i];
        ElementHandler2 handler = getHandler(elementNode.getKey());
        handler.processChildren(elementNode, model);
      }
    }
  }

  /**
   * Must run before rememberId, unregisterElement or reportDuplicateIds, which use the static
   * fields it sets; each call discards any earlier id table.
   */
  public static void initialize(ProjectContext model) {
    savedIds = new Hashtable();
    modelService = model;
  }

  /**
   * Snapshots the element's current formatted id, keyed by the element itself; a second call for
   * the same element overwrites the first.
   */
  public static void rememberId(Identifiable elementFixture) {
    NameFormatter.getInstance();
    savedIds.put(elementFixture, NameFormatter.format(elementFixture));
  }

  /**
   * Uses modelService, so initialize must have run and reportDuplicateIds must not yet have
   * cleared it.
   */
  public static void unregisterElement(Identifiable element) {
    modelService.getHistory().forget(element);
  }

  /**
   * Reformats each remembered element's id and compares it with the snapshot; a change, or a null
   * on only one side, posts a duplicated-id notice with the old id and the element's name. E.g.
   * saved "A1" now formatting as "A2" reports "A1", while both null count as unchanged. Both
   * static fields are cleared afterwards, so initialize is needed again.
   */
  public static void reportDuplicateIds() {
    Iterator idx = savedIds.keySet().iterator();
    while (idx.hasNext()) {
      Identifiable id = (Identifiable)idx.next();
      String name = null;
      // Names come from ContentNode or NamedElement; any other element gets null, shown as
      // "<Unnamed>".
      if ((id instanceof ContentNode)) {
        name = ((ContentNode)id).getName();
      } else if ((id instanceof NamedElement)) {
        name = ((NamedElement)id).getName();
      }
      String oldId = (String)savedIds.get(id);
      NameFormatter.getInstance();
      String newId = NameFormatter.format(id);
      boolean good = true;
      if (oldId == newId) {
        good = true;
      } else if ((oldId != null) && (newId != null)) {
        good = oldId.equals(newId);
      } else {
        good = false;
      }
      if (!good) {
        reportDuplicatedId(oldId, name);
      }
    }
    modelService = null;
    savedIds = null;
  }

  /**
   * Processes each top-level node's relations in the sorted order, as the last pass before
   * deletion resolution and diagram wiring.
   */
  private void updateElements(DiagramNode2[] elementList, ModelSession model) {
    if (elementList != null) {
      RepeatTimer timer = new RepeatTimer();
      timer.start(0);
      int count = elementList.length;
      for (int i = 0; i < count; i++) {
        DiagramNode2 elementNode = elementList[i];
        ElementHandler2 handler = getHandler(elementNode.getKey());
        handler.processRelation(elementNode, model);
      }
      timer.stop();
    }
  }

  /**
   * A null or empty name is replaced by "<Unnamed>" before the notice is posted.
   */
  private static void reportDuplicatedId(String oldId, String name) {
    if ((name == null) || ("".equals(name))) {
      name = "<Unnamed>";
    }
    SwingUtil.postNotice(Messages.getInstance().format(new StringBuilder("Update failed due to duplicated id: ").append(oldId).append(", duplicated with model: ").append(name).append(".").toString()), 3);
  }

  /**
   * Walks up from a node: a mode 'c' node steps to its sibling, and others step to their parent.
   * While the node reached is still kind 'A', recursion climbs first and then finishes it, so the
   * farthest unfinished node is finished first; e.g. if N's next node P is 'A' and P's next node
   * is 'U', only P is finished. The starting node itself is not finished here.
   */
  private void updateElement(DiagramNode2 element, ModelSession model) {
    if (element != null) {
      if (element.getMode() == 'c') {
        element = element.getSibling();
      } else {
        element = element.getParent();
      }
      if ((element != null) && (element.getKind() == 'A')) {
        updateElement(element, model);
        applyElement(element, model);
      }
    }
  }

  private void applyElement(DiagramNode2 element, ModelSession model) {
    applyWithHandler(element, model, getHandler(element.getKey()));
  }

  /**
   * Finishing ends by setting kind 'U', which later steps use to tell processed nodes from new
   * ones.
   */
  private void applyWithHandler(DiagramNode2 element, ModelSession model, ElementHandler2 handler) {
    handler.finishElement(element, model);
    element.setKind('U');
  }

  /**
   * Conflicts are marked before identifying flags, partial types and primary keys; updateList
   * serves as the root list for the foreign-key search.
   */
  private void updateAllPhases(DiagramNode2[] updateList, DiagramNode2[] elementList, ModelSession model) {
    checkDeleteConnectorConflicts(elementList, model);
    updateIdentifyingFlags(updateList, elementList, model);
    updatePartialTypes(updateList, elementList, model);
    updatePrimaryKeyForeignKeys(updateList, elementList, model);
  }

  /**
   * Checks only top-level mode 'c' nodes. Each checked attribute whose model property is a
   * ComputedProperty or DerivedProperty and whose value is non-null is matched against the nodes
   * linked from its owner's sibling. The first linked kind 'D' node whose document name equals the
   * value is logged as not deletable and switched to 'N'. An exception skips the rest of that
   * node's attributes, and the loop moves on.
   */
  private void checkDeleteConnectorConflicts(DiagramNode2[] elementNodeWrappers, ModelSession model) {
    int count = elementNodeWrappers.length;
    for (int i = 0; i < count; i++) {
      DiagramNode2 elementNodeWrapper = elementNodeWrappers[i];
      if (elementNodeWrapper.getMode() == 'c') {
        try {
          Attribute[] array = elementNodeWrapper.getAttributes();
          if (array != null) {
            int attrCount = array.length;
            for (int attrIndex = 0; attrIndex < attrCount; attrIndex++) {
              Attribute attr = array[attrIndex];
              if (attr.isChecked()) {
                NamedElement resources = attr.getOwner().getResources();
                ModelProperty property = resources.getModelPropertyByName(attr.getLookupKey());
                if (((property instanceof ComputedProperty)) || ((property instanceof DerivedProperty))) {
                  String propValue = attr.getValue();
                  if (propValue != null) {
                    DiagramNode2 leftNodeWrapper = attr.getOwner().getSibling();
                    if (leftNodeWrapper != null) {
                      NodeList linkList = leftNodeWrapper.getLinks(false);
                      if (linkList != null) {
                        int linkCount = linkList.size();
                        for (int linkIndex = 0; linkIndex < linkCount; linkIndex++) {
                          DiagramNode2 rightNodeWrapper = linkList.getNode(linkIndex);
                          if ((rightNodeWrapper.getKind() == 'D') && 
                            (rightNodeWrapper.getDocument() != null) && 
                            (propValue.equals(rightNodeWrapper.getDocument().getDocumentName())))
                          {
                            DiagramNode2 right = attr.getOwner();
                            String rightName = right.lookupAttributeValue("Name");
                            if ((rightName == null) && (right.getDocument() != null)) {
                              rightName = right.getDocument().getDocumentName();
                            }
                            String leftName = rightNodeWrapper.getDocument().getDisplayName();
                            // E.g. value "fk1" and display name "Orders" give "fk1:Orders" in the
                            // logged message.
                            String displayName = propValue + ":" + leftName;
                            NameUtils.logError(rightName + ":" + right.getKey() + " connect to " + displayName +
                              ", cannot delete " + displayName);
                            
                            rightNodeWrapper.setKind('N');
                            break;
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        } catch (Exception e) {
          Logger.error(e);
        }
      }
    }
  }

  /**
   * Depth-first: each table node whose "type" attribute is "Partial" has its type processed, and
   * children are searched with the same root list.
   */
  private void updatePartialTypes(DiagramNode2[] roodElements, DiagramNode2[] tlist, ModelSession model) {
    if (tlist != null) {
      DiagramNode2[] tableNodes = tlist;
      int count = tableNodes.length;
      
      for (int i = 0; i < count; i++) {
        DiagramNode2 ten = tableNodes[i];
        String tableKey = ten.getKey();
        if ((TypeConstants.TABLE.equals(tableKey)) && ("Partial".equals(ten.getAttributeValue("type")))) {
          ElementHandler2 tableHandler = getHandler(tableKey);
          tableHandler.processNamedValue("type", ten, model);
        }
        DiagramNode2[] childNodes = ten.getChildren();
        if (childNodes != null) {
          updatePartialTypes(roodElements, childNodes, model);
        }
      }
    }
  }

  /**
   * Depth-first: each node keyed "Foreign Key" has its "identifying" value processed, including
   * nested ones.
   */
  private void updateIdentifyingFlags(DiagramNode2[] roodElements, DiagramNode2[] tlist, ModelSession model) {
    if (tlist != null) {
      DiagramNode2[] relationNodes = tlist;
      int count = relationNodes.length;
      
      for (int i = 0; i < count; i++) {
        DiagramNode2 ten = relationNodes[i];
        String tableKey = ten.getKey();
        if ("Foreign Key".equals(tableKey)) {
          
          ElementHandler2 relationHandler = getHandler(tableKey);
          
          relationHandler.processNamedValue("identifying", ten, model);
        }
        DiagramNode2[] childNodes = ten.getChildren();
        if (childNodes != null) {
          updateIdentifyingFlags(roodElements, childNodes, model);
        }
      }
    }
  }

  /**
   * Depth-first over column nodes whose primaryKey attribute passes Attribute.isBlank. A kind 'A'
   * column first has its unfinished nodes above finished by updateElement, is finished itself, and
   * then has the attribute processed. A kind 'U' column is processed only when the attribute is
   * checked. Once processed, matching foreign-key columns in referenced tables are bound to
   * existing model columns.
   */
  private void updatePrimaryKeyForeignKeys(DiagramNode2[] roodElements, DiagramNode2[] tlist, ModelSession model) {
    if (tlist != null) {
      DiagramNode2[] columnNodes = tlist;
      int count = columnNodes.length;
      
      for (int i = 0; i < count; i++) {
        DiagramNode2 ten = columnNodes[i];
        String columnKey = ten.getKey();
        if (TypeConstants.COLUMN.equals(columnKey)) {
          
          Attribute attr = ten.findAttribute("primaryKey");
          if ((attr != null) && (Attribute.isBlank(attr.getValue()))) {
            int updated = 0;
            if (ten.getKind() == 'A') {
              updateElement(ten, model);
              ElementHandler2 columnHandler = getHandler(ten.getKey());
              applyWithHandler(ten, model, columnHandler);
              columnHandler.processProperty(attr, model);
              updated = 1;
            } else if ((ten.getKind() == 'U') && (attr.isChecked())) {
              ElementHandler2 columnHandler = getHandler(ten.getKey());
              columnHandler.processProperty(attr, model);
              updated = 1;
            }
            // Failures in the foreign-key search below are logged as a warning plus the exception,
            // and the recursion into children still runs.
            try {
              if (updated != 0) {
                // The column's table is its parent node's resources; foreign keys are searched
                // among the root nodes only and matched by owner-table identity.
                NamedElement table = ten.getParent().getResources();
                DiagramNode2[] foreignKeyNodes = roodElements;
                int fkCount = foreignKeyNodes.length;
                for (int fkIndex = 0; fkIndex < fkCount; fkIndex++) {
                  DiagramNode2 foreignKeyNode = foreignKeyNodes[fkIndex];
                  if ("Foreign Key".equals(foreignKeyNode.getKey())) {
                    ForeignKey foreignKey = (ForeignKey)foreignKeyNode.getResources();
                    if ((foreignKey != null) && (foreignKey.getOwnerTable() == table)) {
                      Table toTable = (Table)foreignKey.getReferencedTable();
                      String columnName;
                      // The expected column name is the column's own name when the referenced
                      // table's type is 3, else the owning table's name plus the column's name;
                      // e.g. table "Order" and column "Id" give "OrderId".
                      if (toTable.getType() == 3) {
                        columnName = ten.getResources().getName();
                      } else {
                        columnName = table.getName() + ten.getResources().getName();
                      }
                      DbColumn fkColumn = (DbColumn)toTable.getChildByName("DBColumn", columnName);
                      if (fkColumn != null) {
                        DiagramNode2 toNode = null;
                        // The referenced table's node is the first root node whose resources are
                        // that table.
                        DiagramNode2[] candidates = roodElements;
                        int candidateCount = candidates.length;
                        for (int candidateIndex = 0; candidateIndex < candidateCount; candidateIndex++) {
                          DiagramNode2 x = candidates[candidateIndex];
                          if (x.getResources() == toTable) {
                            toNode = x;
                            break;
                          }
                        }
                        if (toNode != null) {
                          DiagramNode2[] toChildren = toNode.getChildren();
                          if (toChildren != null) {
                            DiagramNode2[] toColumns = toChildren;
                            int columnCount = toColumns.length;
                            for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                              DiagramNode2 fkn = toColumns[columnIndex];
                              if (columnName.equals(fkn.getAttributeValue("name"))) {
                                // The first child whose name attribute matches is bound to the
                                // existing column and set to 'U' if it was still 'A'; a match
                                // already past 'A' is left alone, and the search stops either way.
                                if (fkn.getKind() == 'A') {
                                  fkn.setKind('U');
                                  fkn.setResources(fkColumn);
                                }
                                break;
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            } catch (Exception e2) {
              Logger.warn("Find FK change create to update fail.");
              Logger.error(e2);
            }
          }
        }
        DiagramNode2[] childNodes = ten.getChildren();
        if (childNodes != null) {
          updatePrimaryKeyForeignKeys(roodElements, childNodes, model);
        }
      }
    }
  }

  /**
   * Builds the handler for a key from HandlerFactory, passing the context, node array, index and
   * options saved by synchronize.
   */
  private ElementHandler2 getHandler(String key) {
    return HandlerFactory.getInstance().createHandler(key, modelContext, elements, elementIndex, options);
  }
}
