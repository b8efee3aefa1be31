/*
 * Holds fixed sets of ArchiMate element type names, grouped as service, behaviour and structure,
 * and answers membership questions about them. Every service type is also a behaviour type, while
 * structure types share no entry with either. The static isValidCombination builds a fresh
 * instance on each call and combines a relation check with checks on both end type arrays.
 */
package app.ui;

import java.util.Collection;
import java.util.HashSet;

public class ArchimateTypeRules implements RelationSource {
  private final Collection serviceTypes = new HashSet();
  private final Collection behaviorTypes = new HashSet();
  private final Collection structureTypes = new HashSet();

  /**
   * it is check full relation that it is whether valid.
   * fromModelType and toModelType may be array.
   * if null specifies, relation does not check.
   * @param relationModelType relationship model type
   * @param fromModelType from model types
   * @param toModelType to model types
   * @return true if valid.
   */
  public static boolean isValidCombination(String relationModelType, String[] fromModelType, String[] toModelType) {
    final ArchimateTypeRules utility = new ArchimateTypeRules();

    // A null or empty relation type passes; otherwise only triggering and flow pass. Example:
    // "ArchiMateFlow" with {"ArchiMateBusinessProcess"} and {"ArchiMateNode"} gives true, while
    // "ArchiMateAssignment" gives false for any ends.
    final boolean isValidRelationship = (relationModelType == null || relationModelType.length() == 0) || utility.isDynamicRelation(relationModelType);

    // Unlike the relation type, a null end array gives false, because containsKnownType needs at
    // least one known entry.
    return isValidRelationship 
    	&& utility.containsKnownType(fromModelType) && utility.containsKnownType(toModelType);
  }

  public ArchimateTypeRules() {
    serviceTypes.add("ArchiMateBusinessService");
    serviceTypes.add("ArchiMateApplicationService");
    serviceTypes.add("ArchiMateInfrastructureService");

    // Services are listed again here, so behaviour checks in ArchimateRelationFinder accept them
    // as steps in a chain.
    behaviorTypes.add("ArchiMateBusinessService");
    behaviorTypes.add("ArchiMateBusinessProcess");
    behaviorTypes.add("ArchiMateBusinessFunction");
    behaviorTypes.add("ArchiMateBusinessInteraction");
    behaviorTypes.add("ArchiMateBusinessEvent");
    behaviorTypes.add("ArchiMateApplicationService");
    behaviorTypes.add("ArchiMateApplicationFunction");
    behaviorTypes.add("ArchiMateApplicationInteraction");
    behaviorTypes.add("ArchiMateInfrastructureService");
    behaviorTypes.add("ArchiMateInfrastructureFunction");

    structureTypes.add("ArchiMateBusinessActor");
    structureTypes.add("ArchiMateBusinessInterface");
    structureTypes.add("ArchiMateBusinessRole");
    structureTypes.add("ArchiMateBusinessCollaboration");
    structureTypes.add("ArchiMateLocation");
    structureTypes.add("ArchiMateApplicationInterface");
    structureTypes.add("ArchiMateApplicationComponent");
    structureTypes.add("ArchiMateApplicationCollaboration");
    structureTypes.add("ArchiMateInfrastructureInterface");
    structureTypes.add("ArchiMateNode");
    structureTypes.add("ArchiMateDevice");
    structureTypes.add("ArchiMateCommunicationPathBox");
    structureTypes.add("ArchiMateCommunicationPath");
    structureTypes.add("ArchiMateNetworkBox");
    structureTypes.add("ArchiMateNetwork");
    structureTypes.add("ArchiMateSystemSoftware");
  }
  boolean isServiceType(String modelType) {
    return serviceTypes.contains(modelType);
  }
  boolean isBehaviorType(String modelType) {
    return behaviorTypes.contains(modelType);
  }
  boolean isStructureType(String modelType) {
    return structureTypes.contains(modelType);
  }
  public boolean isDynamicRelation(String relationModelType) {
    return "ArchiMateTriggering".equals(relationModelType)
        || "ArchiMateFlow".equals(relationModelType);
  }
  /**
   * Returns true as soon as one entry is a behaviour or structure type, so a service type also
   * counts. A null or empty array, or one with only unknown names, gives false.
   */
  public boolean containsKnownType(String[] modelTypes) {
    if (modelTypes != null) {
      for (int i = 0; i < modelTypes.length; i++) {
        if (behaviorTypes.contains(modelTypes[i])) return true;
        if (structureTypes.contains(modelTypes[i])) return true;
      }
    }
    return false;
  }
}
