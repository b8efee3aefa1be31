/*
 * Maps node type names to handler classes and builds a configured ElementHandler2 on request. One
 * shared instance is created eagerly and returned by getInstance, though the public constructor
 * allows others. createHandler looks up the class for the type and instantiates it by reflection.
 * It falls back to DiagramSyncer when nothing is registered or creation fails, then passes the
 * settings, element array, name index and visibility state to the handler.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class HandlerFactory {

  private static HandlerFactory instance = new HandlerFactory();
  
  public static HandlerFactory getInstance() {
    return instance;
  }
  
  /**
   * Values are Class objects. Each needs an accessible no-argument constructor and must implement
   * ElementHandler2; otherwise the exception is caught and createHandler falls back to
   * DiagramSyncer.
   */
  private Map classByType;
  
  public HandlerFactory() {
    classByType = new HashMap();
    
    // A later put with an equal key replaces the earlier entry, so if two constants share a value
    // only the class put last is kept.
    classByType.put("Foreign Key", IndexHandler.class);

    classByType.put(TypeConstants.COLUMN, ColumnReferenceEditor.class);
    classByType.put(TypeConstants.ALT_COLUMN, AltColumnTypeSetter.class);
    classByType.put(TypeConstants.COLUMNS, ColumnsPropertyEditor.class);
    classByType.put("FK Column", ForeignKeyColumnMerger.class);
    classByType.put(TypeConstants.DOMAIN, DomainReferenceEditor.class);
    classByType.put(TypeConstants.COLUMN_TYPE, ColumnTypeSetter.class);
    classByType.put("Procedure Parameter", DbTypeSetter.class);
    classByType.put("EntityRecordCell", ForeignKeyValueEditor.class);
    classByType.put(ViewTypes.REQUIREMENT, RequirementSetter.class);
    classByType.put(ModelTypeConstants.ATTRIBUTE, AttributeTypeSetter.class);
    classByType.put(ModelTypeConstants.RETURN_TYPE, ReturnTypePropertySetter.class);
    classByType.put("Parameter", TypePropertySetter.class);
    classByType.put("TypeInfo", TypeSetter.class);
    classByType.put(ModelTypeConstants.ASSOCIATION_END,
        AssociationEndSetter.class);
    classByType.put(ModelTypeConstants.MODEL_MAPPING, ModelMappingAdapter.class);
    classByType.put(ModelTypeConstants.DEFAULT_RELATION, DefaultRelationMapper.class);
    classByType.put("AssociationClass", AssociationClassEndHandler.class);
    classByType.put("Transition2", KindSetter.class);
    classByType.put("Port", AggregationPropertySetter.class);
    classByType.put("BPTask", BPTaskPropertySetter.class);
    classByType.put("BPSubProcess", ProcessTypeStatusSetter.class);
    classByType.put("BPSequenceFlow", ConditionTypeHandler.class);

    classByType.put("BPAssociation", DirectionPropertyHandler.class);

    classByType.put("BPDataObject", BPDataObjectStateHandler.class);
    classByType.put(RelationshipTypes.USER_ID, UserIdHandler.class);
    classByType.put(RelationshipTypes.RANK_USER_ID, RankUserIdSetter.class);
    classByType.put("ExpansionRegion", ModeCodeEditor.class);
    classByType.put("DFDataStore", TypeCodeEditor.class);
    classByType.put("Slot", InstanceFeatureSetter.class);
    classByType.put("Glossary", AliasAwareMerger.class);
  }

  public ElementHandler2 createHandler(String typeName,
      ImportSettings options, DiagramNode2[] elements,
      NameIndex context, NodeVisibility nxp) {

    ElementHandler2 handler = null;
    try {
      // A null or unregistered typeName gets null from the map and so takes the fallback handler.
      Class c = (Class) classByType.get(typeName);
      if (c != null) {
        // A fresh handler is created on every call; any reflective failure is logged and swallowed
        // rather than thrown to the caller.
        handler = (ElementHandler2) c.newInstance();
      }
    } catch(Exception ex) {
      Logger.logException(ex);
    }
    if (handler == null) {
      handler = new DiagramSyncer();
    }
    // The four setters run on every handler, including the fallback, so each returned handler is
    // already configured.
    handler.setElements(elements);
    handler.setOptions(options);
    handler.setContext(context);
    handler.setState(nxp);
    return handler;
  }
}
