/*
 * Decides which concrete plugin model class represents a given MetaElement. A single eagerly built
 * instance fills a Hashtable that maps model type names to classes. Each class is loaded once by
 * name and cached in a static field, which later lookups reuse. classFor checks the type in a
 * fixed order. "Object" is chosen by its relationship ends, and "Actor" by the kinds of its ends.
 * Every other name goes to the table. A name that is not in the table falls back to a class chosen
 * by the meta element's Java type. A class that cannot be loaded makes classForName throw
 * NoClassDefFoundError. Inside the constructor, that error fails initialization of the registry
 * itself.
 */
package app.ui;

import java.util.Hashtable;

public class ModelClassRegistry {
    /**
     * Created when the class is initialized. The static Class fields are declared below without
     * initializers, so the values the constructor caches in them are not reset afterwards.
     */
    private static ModelClassRegistry instance = new ModelClassRegistry();

    /**
     * The keys are model type names and the values are Class objects. Because it is a Hashtable, a
     * null key on lookup throws NullPointerException.
     */
    private Hashtable classMap = new Hashtable();

    private ModelClassRegistry() {
        // Each entry uses the same idiom: if the cache field is null, load the class by name and
        // store it, otherwise reuse the field. Entries that share a field therefore load their
        // class only once.
        register("UseCase", useCaseClass == null ? (useCaseClass = classForName("v.cnvg")): useCaseClass);
        register("Actor", actorClass == null ? (actorClass = classForName("v.cnug")): actorClass);
        register("State", stateClass == null ? (stateClass = classForName("v.cnve")): stateClass);

        register("Attribute", attributeClass == null ? (attributeClass = classForName("v.cnuh")): attributeClass);
        register("Operation", operationClass == null ? (operationClass = classForName("v.cnuy")): operationClass);
        register("Parameter", parameterClass == null ? (parameterClass = classForName("v.cnuz")): parameterClass);
        register("DataType", dataTypeClass == null ? (dataTypeClass = classForName("v.cnum")): dataTypeClass);

        // Use case description

        register("UseCaseDescriptionItemContainer", descriptionItemContainerClass == null ? (descriptionItemContainerClass = classForName("v.cnvh")): descriptionItemContainerClass);
        register("UseCaseDescriptionItem", descriptionItemClass == null ? (descriptionItemClass = classForName("v.cnvi")): descriptionItemClass);
        register("FlowOfEventItemContainer", flowItemContainerClass == null ? (flowItemContainerClass = classForName("v.cnuo")): flowItemContainerClass);
        register("FlowOfEventItem", flowItemClass == null ? (flowItemClass = classForName("v.cnup")): flowItemClass);

        //collaboration message
        register("CollaborationMessageFrom", collaborationMessageClass == null ? (collaborationMessageClass = classForName("v.cnuj")): collaborationMessageClass);
        register("CollaborationMessageTo", collaborationMessageClass == null ? (collaborationMessageClass = classForName("v.cnuj")): collaborationMessageClass);

        register("Object", objectWithEndsClass == null ? (objectWithEndsClass = classForName("v.cnuk")): objectWithEndsClass);
        register("State", stateClass == null ? (stateClass = classForName("v.cnve")): stateClass);
        register("InternalTransition", internalTransitionClass == null ? (internalTransitionClass = classForName("v.cnuq")): internalTransitionClass);

        //component diagram
        register("Object", componentObjectClass == null ? (componentObjectClass = classForName("v.cnuw")): componentObjectClass);
        register("ComponentObject", componentObjectClass == null ? (componentObjectClass = classForName("v.cnuw")): componentObjectClass);

        register("Object", objectWithoutEndsClass == null ? (objectWithoutEndsClass = classForName("v.cnvc")): objectWithoutEndsClass);

        //sequence message
        register("SequenceCreateMessage", sequenceMessageClass == null ? (sequenceMessageClass = classForName("v.cnvb")): sequenceMessageClass);
        register("SequenceDurationMessage", sequenceMessageClass == null ? (sequenceMessageClass = classForName("v.cnvb")): sequenceMessageClass);
        register("SequenceMessage", sequenceMessageClass == null ? (sequenceMessageClass = classForName("v.cnvb")): sequenceMessageClass);
        register("SequenceRecursiveMessage", sequenceMessageClass == null ? (sequenceMessageClass = classForName("v.cnvb")): sequenceMessageClass);
        register("SequenceSelfMessage", sequenceMessageClass == null ? (sequenceMessageClass = classForName("v.cnvb")): sequenceMessageClass);

        //code detail
        register("JavaAttributeCodeDetail", attributeCodeDetailClass == null ? (attributeCodeDetailClass = classForName("v.cnur")): attributeCodeDetailClass);
        register("JavaClassCodeDetail", classCodeDetailClass == null ? (classCodeDetailClass = classForName("v.cnus")): classCodeDetailClass);
        register("JavaOperationCodeDetail", operationCodeDetailClass == null ? (operationCodeDetailClass = classForName("v.cnut")): operationCodeDetailClass);
        register("JavaParameterCodeDetail", parameterCodeDetailClass == null ? (parameterCodeDetailClass = classForName("v.cnuu")): parameterCodeDetailClass);

        register("Stereotype", stereotypeClass == null ? (stereotypeClass = classForName("v.cnvf")): stereotypeClass);


        register("Class", classElementClass == null ? (classElementClass = classForName("v.cnui")) : classElementClass);

    }

    /**
     * Returns the single shared registry. It is created eagerly, so the constructor's
     * registrations have already run.
     */
    public static ModelClassRegistry getInstance() {
        return instance;
    }

    /**
     * Null or empty type names are silently ignored. Registering an existing name replaces its
     * class.
     */
    public void register(String modelType, Class c) {
        if (modelType != null && modelType.length() > 0) {
            classMap.put(modelType, c);
        }
    }

    /**
     * Returns null only for a null meta element, or for an "Object" that classForObject cannot
     * place. Types not in the table always get one of the fallback classes.
     */
    public Class classFor(MetaElement mme) {
        if (mme != null) {
            String type = mme.getModelType();
            // These checks run before the table lookup. "Object" and "Actor" are always resolved
            // by inspecting the meta element, whatever the table holds for those names.
            if (isObjectType(type)) {
                return classForObject(mme);
            } else if (isActorType(type)) {
                return classForObjectWithEnds(mme);
            } else {
                Class c = (Class)classMap.get(type);
                // The fallback checks run in this order, so a meta element of more than one of
                // these types gets the first match. For example, a MetaOwnedElement that is also a
                // MetaModelElement gets v.cnun, not v.cnvd.
                if (c == null) {
                    if (mme instanceof MetaOwnedElement)
                        c = genericElementClass == null ? (genericElementClass = classForName("v.cnun")): genericElementClass;
                    else if (mme instanceof AssociationEndMeta)
                        c = relationshipElementClass == null ? (relationshipElementClass = classForName("v.cnva")): relationshipElementClass;
                    else if (mme instanceof MetaModelElement)
                        c = simpleRelationshipClass == null ? (simpleRelationshipClass = classForName("v.cnvd")): simpleRelationshipClass;
                    else
                        c = defaultElementClass == null ? (defaultElementClass = classForName("v.cnuv")): defaultElementClass;
                }
                return c;
            }
        }
        return null;
    }


    private boolean isObjectType(String type) {
        if ("Object".equals(type) || "Object".equals(type))
            return true;
        return false;
    }

    /**
     * Only the relationship end counts (rCount) choose the class. With 1 from-end and 0 to-ends,
     * rCount is 1 and the result is v.cnuk. With none, the result is v.cnvc. A meta element that
     * is not a MetaRelationshipOwner gets null.
     */
    private Class classForObject(MetaElement mme) {
        Class c = null;
        if (mme instanceof MetaRelationshipOwner) {
            int rCount = ((MetaRelationshipOwner)mme).fromRelationshipEndCount() +
                    ((MetaRelationshipOwner)mme).toRelationshipEndCount();
            int uCount = ((MetaRelationshipOwner)mme).fromRelationshipCount() +
                    ((MetaRelationshipOwner)mme).toRelationshipCount();

            if (rCount > 0) {
                c = objectWithEndsClass == null ? (objectWithEndsClass = classForName("v.cnuk")) : objectWithEndsClass;
            } else {
                c = objectWithoutEndsClass == null ? (objectWithoutEndsClass = classForName("v.cnvc")) : objectWithoutEndsClass;
            }
        }

        return c;
    }

    /**
     * The cast assumes every "Actor" meta element is a MetaRelationshipOwner. Any other kind
     * throws ClassCastException.
     */
    private Class classForObjectWithEnds(MetaElement mme) {
        MetaRelationshipOwner owner = (MetaRelationshipOwner)mme;

        int from = owner.fromRelationshipEndCount();
        int to = owner.toRelationshipEndCount();

        int assocCount = 0;
        int collaboCount = 0;
        AssociationEndMeta aem;
        // Ends on both sides are counted by model type, and ends of any other type are not
        // counted.
        for (int i = 0; i < from; i++) {
            aem = owner.getFromRelationshipEndAt(i);
            if ("AssociationEnd".equals(aem.getModelType())) {
                //association end
                assocCount++;
            } else if ("CollaborationLinkEnd".equals(aem.getModelType())) {
                collaboCount++;
            }
        }

        for (int i = 0; i < to; i++) {
            aem= owner.getToRelationshipEndAt(i);

            if ("AssociationEnd".equals(aem.getModelType())) {
                //association end
                assocCount++;
            } else if ("CollaborationLinkEnd".equals(aem.getModelType())) {
                collaboCount++;
            }
        }

        // A single CollaborationLinkEnd is enough to switch classes. For example, two
        // AssociationEnd from-ends and one CollaborationLinkEnd to-end give collaboCount 1, so the
        // result is v.cnux. With no collaboration ends, the result is v.cnug.
        if (collaboCount > 0) {
            return collaborationLinkClass == null ? (collaborationLinkClass = classForName("v.cnux")) : collaborationLinkClass;
        } else {
            return actorClass == null ? (actorClass = classForName("v.cnug")) : actorClass;
        }
    }

    private boolean isActorType(String type) {
        if ("Actor".equals(type))
            return true;
        return false;
    }

    /**
     * Empties the table and then drops it. After this, register and any classFor call that reaches
     * the table lookup throw NullPointerException.
     */
    public void clear() {
        classMap.clear();
        classMap = null;
    }

    // loads a class by name, turning a missing class into an error
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Wraps the checked ClassNotFoundException as its cause, so callers get an unchecked
            // error and do not need a try block.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Per-class caches, filled lazily by the ternaries above. They are shared across the whole JVM
     * because they are static.
     */
    static Class useCaseClass;
    static Class actorClass;
    static Class stateClass;

    static Class attributeClass;
    static Class operationClass;
    static Class parameterClass;
    static Class dataTypeClass;

    static Class descriptionItemContainerClass;
    static Class descriptionItemClass;
    static Class flowItemContainerClass;
    static Class flowItemClass;

    static Class collaborationMessageClass;

    static Class objectWithEndsClass;
    static Class internalTransitionClass;

    static Class componentObjectClass;
    static Class objectWithoutEndsClass;
    static Class sequenceMessageClass;

    static Class attributeCodeDetailClass;
    static Class classCodeDetailClass;
    static Class operationCodeDetailClass;
    static Class parameterCodeDetailClass;

    static Class stereotypeClass;
    static Class classElementClass;
    static Class genericElementClass;
    static Class relationshipElementClass;
    static Class simpleRelationshipClass;
    static Class defaultElementClass;
    static Class collaborationLinkClass;
}
