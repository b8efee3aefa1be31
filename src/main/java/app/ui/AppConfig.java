package app.ui;

import java.util.Properties;

/**
 * The feature flags of the program. Every feature this program has is on; editing additionally
 * needs a licence: editingLicensed and modelEditingEnabled follow the licence state, which starts unlicensed and is set
 * by the licence check through setLicensed.
 */
public class AppConfig {

    /**
     * The one instance; getConfig is its only instance member, and every flag is static.
     */
    private static final AppConfig instance = new AppConfig();

    /** The licence state: false until the licence check finds a valid licence. */
    private static boolean licensed = false;

    /** Editing needs a licence: this follows the licence state. */
    public static boolean editingLicensed = licensed;

    /** The edition notice beside the flow editor's toolbar is shown. */
    public static boolean hideEditionNotice = false;

    /** Content element kinds. */
    public static final boolean DELEGATING = true;
    /**
     * Compile-time constants: the compiler may inline them into callers, so changing one needs
     * those callers rebuilt.
     */
    public static final boolean DIAGRAM_TABLE = true;
    public static final boolean ENTITY_TABLE = true;
    public static final boolean MIND_MAP = true;
    public static final boolean SIMPLE_DIAGRAM = true;

    /** Features. */
    public static boolean classNavigatorEnabled = true;
    /**
     * Plain mutable statics; a change made while running is seen only by reads that come after it.
     */
    public static boolean editingEnabled = true;
    public static boolean hasActivityDiagram = true;
    public static boolean hasActorGrid = true;
    public static boolean hasArchiMateDiagram = true;
    public static boolean hasBlockDefinitionDiagram = true;
    public static boolean hasBrainstorm = true;
    public static boolean hasBusinessMotivationModelDiagram = true;
    public static boolean hasBusinessProcessDiagram = true;
    public static boolean hasBusinessRule = true;
    public static boolean hasBusinessRuleGrid = true;
    public static boolean hasBusinessWorkFlowDiagram = true;
    public static boolean hasChartDiagram = true;
    public static boolean hasClassDiagram = true;
    public static boolean hasCommunicationDiagram = true;
    public static boolean hasComponentDiagram = true;
    public static boolean hasCompositeStructureDiagram = true;
    public static boolean hasConversationDiagram = true;
    public static boolean hasCrcCardDiagram = true;
    public static boolean hasDataFlowDiagram = true;
    public static boolean hasDecisionTable = true;
    public static boolean hasDeploymentDiagram = true;
    public static boolean hasEjbDiagram = true;
    public static boolean hasEntityRelationshipDiagram = true;
    public static boolean hasEpcDiagram = true;
    public static boolean hasFactDiagram = true;
    public static boolean hasGlossaryGrid = true;
    public static boolean hasGridDiagram = true;
    public static boolean hasInteractionOverviewDiagram = true;
    public static boolean hasInternalBlockDiagram = true;
    public static boolean hasMatrixDiagram = true;
    public static boolean hasMindMappingDiagram = true;
    public static boolean hasObjectDiagram = true;
    public static boolean hasOrganizationChart = true;
    public static boolean hasOrmDiagram = true;
    public static boolean hasOverviewDiagram = true;
    public static boolean hasPackageDiagram = true;
    public static boolean hasParametricDiagram = true;
    public static boolean hasProcessMapDiagram = true;
    public static boolean hasRaciDiagram = true;
    public static boolean hasReport = true;
    public static boolean hasRequirementDiagram = true;
    public static boolean hasRequirementGrid = true;
    public static boolean hasSequenceDiagram = true;
    public static boolean hasStateMachineDiagram = true;
    public static boolean hasTextualAnalysis = true;
    public static boolean hasTimingDiagram = true;
    public static boolean hasUseCaseDiagram = true;
    public static boolean hasUseCaseGrid = true;
    public static boolean hasUserInterface = true;
    public static boolean hasWsdlDiagram = true;
    public static boolean hasZachmanFramework = true;
    public static boolean animacian = true;
    public static boolean simulacian = true;
    public static boolean instantGenerator = true;
    public static boolean instantReverse = true;
    public static boolean instantReverseSequence = true;
    public static boolean keyManager = true;
    /** Changing the model in the main window needs a licence too: this follows the licence state. */
    public static boolean modelEditingEnabled = licensed;
    public static boolean modelElementComboEnabled = true;
    public static boolean pdfReport = true;
    public static boolean projectPublisher = true;
    public static boolean reverseDdl = true;
    public static boolean reverseStateCode = true;
    public static boolean shapeEditor = true;
    public static boolean showLogicalViewButton = true;
    public static boolean systemArchitectImport = true;
    public static boolean teamworkEnabled = true;
    public static boolean textSequenceDiagramImport = true;
    public static boolean useCaseScheduling = true;
    public static boolean visioImport = true;
    public static boolean visualDiff = true;
    public static boolean visualUmlImport = true;
    public static boolean xmiImport = true;
    public static boolean xmlImport = true;
    public static boolean xpdlImport = true;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * Sets the licence state; the licence check calls this when it finds or loses a licence.
     */
    public static void setLicensed(boolean licensed) {
        // All three must change together. The two flags copied licensed once at class load and
        // don't follow the field on their own.
        AppConfig.licensed = licensed;
        editingLicensed = licensed;
        modelEditingEnabled = licensed;
    }

    /**
     * The private field, not the public flags, which other code may have overwritten.
     */
    public static boolean isLicensed() {
        return licensed;
    }

    /**
     * The flags as properties, name to "true" or "false", for parts that pass the configuration
     * on.
     */
    public Properties getConfig() {
        Properties config = new Properties();
        // getFields lists only public fields, so the private licence state is left out, while
        // editingLicensed, modelEditingEnabled and the final kind constants are included; their
        // order isn't fixed.
        java.lang.reflect.Field[] fields = AppConfig.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            // Only primitive boolean fields become properties; fields of any other type are
            // skipped.
            if (fields[i].getType() == Boolean.TYPE) {
                try {
                    // getBoolean(null) works because every listed field is static.
                    config.setProperty(fields[i].getName(), String.valueOf(fields[i].getBoolean(null)));
                } catch (IllegalAccessException e) {
                    // A field that can't be read is logged and left out; the rest still go in.
                    Logger.error(e);
                }
            }
        }
        return config;
    }
}
