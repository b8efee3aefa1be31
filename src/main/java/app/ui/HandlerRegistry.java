package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The comparer of each row type of an Excel import: the type's {@link ModelComparer} subclass
 * (the one whose column names and value texts fit the type's block), a plain one for the rest.
 */
public class HandlerRegistry {
    /**
     * Built once when the class loads; every caller shares this map.
     */
    private static final HandlerRegistry instance = new HandlerRegistry();

    /**
     * Maps a row type name to a comparer class, not to an instance.
     */
    private final Map classByType = new HashMap();

    public static HandlerRegistry getInstance() {
        return instance;
    }

    private HandlerRegistry() {
        // Keys must match the row type exactly, including case and spaces, as in "FK Column".
        classByType.put("Dependency", SupplierClientMapper.class);
        classByType.put("Realization", ClientSupplierMapper.class);
        classByType.put("Usage", SupplierClientMapper2.class);
        classByType.put("Generalization", GeneralSpecificMapping.class);
        classByType.put("Extend", ExtendedCaseMapping.class);
        classByType.put("Include", RelationPhraseMap.class);
        classByType.put("Transition2", TransitionMapper.class);
        classByType.put("State2", DoActivityNameMapper.class);
        classByType.put("SubmachineState", ActivityDoMapper.class);
        classByType.put("Step", StepMapper.class);
        // The constant's value at run time is the key.
        classByType.put(ViewTypes.REQUIREMENT, StereotypeMapper.class);
        classByType.put("DBTable", ColumnTypeNameMapper.class);
        classByType.put(TypeConstants.COLUMN, ColumnNameMapper.class);
        classByType.put("ProcedureParameter", DbTypeMapper.class);
        classByType.put("ProcedureResultSet", ResultSetPropertyMapping.class);
        classByType.put("FK Column", ReferenceNameMerger.class);
        classByType.put("Association", AggregationPropertyResolver.class);
        classByType.put("Operation", ReturnTypePropertyResolver.class);
        classByType.put("Attribute", TypePropertyResolver.class);
        classByType.put("Parameter", TypeNameMapper.class);
        classByType.put("TemplateParameter", TypeNameFormatter.class);
        classByType.put("ExpansionRegion", ModeNameFormatter.class);
        classByType.put("Feature", FeatureMapper.class);
    }

    /** A new comparer for the row type; a plain one for a type without its own. */
    public ModelComparer createHandler(String type) {
        // An unknown type gives null here and falls through to the plain comparer.
        Class c = (Class) classByType.get(type);
        if (c != null) {
            try {
                // A new comparer on each call, so no state carries between rows or imports; this
                // needs a no-argument constructor.
                return (ModelComparer) c.newInstance();
            } catch (Exception e) {
                // A failed construction is logged, and the type is then handled by the plain
                // comparer instead of failing the import.
                Logger.logException(e);
            }
        }
        return new PlainMapper();
    }
}
