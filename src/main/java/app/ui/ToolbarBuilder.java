/*
 * Builds three toolbar folders in the default filesystem and removes them again. populate creates
 * a diagram-creation folder, an update folder and a zoom folder under Toolbars/, fills each with
 * instance entries for classes loaded by name, and fixes their button order; uninstall deletes
 * them. The builder from getInstance keeps an installed flag, so populate and uninstall each do
 * their work once per install cycle. Each diagram entry needs both an AppConfig feature flag and a
 * ToolbarConfig path, and the diagram and zoom folders are skipped entirely when their parent path
 * is disabled. Loaded classes are cached in static fields, so entries that share a class, and
 * later reinstalls, reuse the first load.
 */
package app.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import org.openide.filesystems.Repository;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.loaders.InstanceDataObject;

public class ToolbarBuilder {
    /**
     * Created on the first getInstance call; the class has the implicit public constructor, so new
     * can still make other builders, each with its own installed flag and folder fields.
     */
    private static ToolbarBuilder instance = null;
    /**
     * Null when Toolbar/Diagram is disabled at populate time; populate and uninstall both test for
     * null before using it.
     */
    private DataFolder diagramFolder = null;
    /**
     * Requested by every populate, with no configuration check.
     */
    private DataFolder updateFolder = null;
    /**
     * Null when Toolbar/Standard is disabled at populate time; otherwise holds the format copier
     * and zoom entries.
     */
    private DataFolder zoomFolder = null;
    /**
     * Set at the start of populate and cleared at the start of uninstall; a populate that fails
     * part way still leaves it true.
     */
    private boolean installed = false;

    // Toolbar action classes, resolved lazily by name
    static Class useCaseDiagramClass;
    /**
     * Each of these fields stays null until its entry is first enabled, then keeps the loaded
     * class across uninstall and later populate calls, since nothing resets it.
     */
    static Class classDiagramClass;
    /**
     * The sequence, state machine, activity, package and use case fields are read by both the UML
     * entries and the SysML entries in populate, so whichever enabled entry runs first loads the
     * class and the other reuses it.
     */
    static Class sequenceDiagramClass;
    static Class communicationDiagramClass;
    static Class stateMachineDiagramClass;
    static Class activityDiagramClass;
    static Class componentDiagramClass;
    static Class deploymentDiagramClass;
    static Class packageDiagramClass;
    static Class objectDiagramClass;
    static Class compositeStructureDiagramClass;
    static Class timingDiagramClass;
    static Class interactionOverviewDiagramClass;
    static Class useCaseGridClass;
    static Class actorGridClass;

    /**
     * requirementDiagramClass is also read by the SysML requirement entry, which reuses it when
     * the Requirement-modeling entry already loaded it.
     */
    static Class textualAnalysisDiagramClass;
    static Class requirementDiagramClass;
    static Class businessWorkFlowDiagramClass;
    static Class crcCardDiagramClass;
    static Class requirementsGridClass;
    static Class glossaryGridClass;

    /**
     * Both database entries depend on a path under Toolbar/Database as well as their AppConfig
     * flag.
     */
    static Class entityRelationshipDiagramClass;
    static Class ormDiagramClass;

    static Class businessProcessDiagramClass;
    static Class conversationDiagramClass;
    static Class dataFlowDiagramClass;
    static Class epcDiagramClass;
    static Class processMapDiagramClass;
    static Class organizationChartClass;
    static Class wsdlDiagramClass;
    static Class raciDiagramClass;
    static Class businessRuleClass;
    static Class factDiagramClass;
    static Class businessRulesGridClass;
    static Class decisionTableClass;


    /**
     * Only these three SysML entries have fields of their own; the other SysML entries reuse the
     * UML fields above.
     */
    static Class blockDefinitionDiagramClass;
    static Class internalBlockDiagramClass;
    static Class parametricDiagramClass;

    static Class zachmanFrameworkClass;
    static Class businessMotivationModelClass;
    static Class archiMateDiagramClass;
    static Class matrixDiagramClass;
    static Class chartDiagramClass;
    /**
     * Loaded only when the application options also enable EJB, on top of its flag and path.
     */
    static Class ejbDiagramClass;

    static Class overviewDiagramClass;
    static Class userInterfaceDiagramClass;
    static Class mindMappingDiagramClass;
    static Class gridDiagramClass;


    /**
     * Report and brainstorm are gated by paths under Toolbar/Diagram, the same prefix whose own
     * setting decides whether the diagram folder exists at all.
     */
    static Class reportClass;
    static Class brainstormClass;

    /**
     * Both update classes are requested on each populate that reaches the update folder, because
     * its entries have no configuration check.
     */
    static Class updateUmlModelClass;
    static Class updateCodeClass;

    /**
     * Used only for entries in zoomFolder, each gated by a single Toolbar/Standard path with no
     * AppConfig flag.
     */
    static Class formatCopierClass;
    static Class zoomInClass;
    static Class zoomOutClass;
    static Class zoom100Class;
    static Class zoomToRegionClass;
    static Class selectZoomClass;

    /**
     * Creates the shared builder on the first call and returns that same object on every later
     * call.
     */
    public static ToolbarBuilder getInstance() {
        if (instance == null) {
            instance = new ToolbarBuilder();
        }
        return instance;
    }

    /**
     * Does its work only on the first call after construction or after uninstall; any other call
     * returns at once.
     */
    public void populate() {
        if (!installed) {
            // Set before any work, so a call that fails part way is not retried by the next
            // populate.
            installed = true;
            ToolbarConfig toolbarConfig = ToolbarConfig.getInstance(true);
            // A disabled Toolbar/Diagram path leaves diagramFolder null, which skips every diagram
            // entry below even when an entry's own path is enabled.
            if(toolbarConfig.isEnabled("Toolbar/Diagram")){
                diagramFolder = createFolder("VP-UML New Diagram");
            }else{
                diagramFolder = null;
            }
            // The update folder is created on every install, whatever the toolbar configuration
            // says.
            updateFolder = createFolder("VP-UML Update");
            // A disabled Toolbar/Standard path leaves zoomFolder null, which skips the format
            // copier and all zoom entries.
            if(toolbarConfig.isEnabled("Toolbar/Standard")){
                zoomFolder = createFolder("VP-UML Zoom and Alignment");
            }else{
                zoomFolder = null;
            }
            // Any create call can throw IOException; the first one skips all remaining entries and
            // setOrder calls and is logged as an error.
            try {
                if (diagramFolder != null) {
                    // Entries are collected in insertion order so setOrder below gives the toolbar
                    // the order of these lines; 16 is only a starting capacity and the list grows
                    // past it.
                    final Collection collection = new ArrayList(16);
                    // Every entry line follows one pattern: create the entry only if both the
                    // AppConfig flag and the ToolbarConfig path are on, loading the class on first
                    // use. For example, with hasUseCaseDiagram true and this path enabled, the
                    // first populate loads the class here, and the SysML use case line further
                    // down reads the cached field instead.
                    if (AppConfig.hasUseCaseDiagram && toolbarConfig.isEnabled("Toolbar/UML/Use Case Modeling/Use Case Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Use Case Diagram", (useCaseDiagramClass == null ? (useCaseDiagramClass = loadClass("v.ccfa")) : useCaseDiagramClass)));
                    if (AppConfig.hasClassDiagram && toolbarConfig.isEnabled("Toolbar/UML/Structural Modeling/Class Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Class Diagram", (classDiagramClass == null ? (classDiagramClass = loadClass("v.ccdp")) : classDiagramClass)));
                    if (AppConfig.hasSequenceDiagram && toolbarConfig.isEnabled("Toolbar/UML/Behavioral Modeling/Sequence Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Sequence Diagram", (sequenceDiagramClass == null ? (sequenceDiagramClass = loadClass("v.ccew")) : sequenceDiagramClass)));
                    if (AppConfig.hasCommunicationDiagram && toolbarConfig.isEnabled("Toolbar/UML/Behavioral Modeling/Communication Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Communication Diagram", (communicationDiagramClass == null ? (communicationDiagramClass = loadClass("v.ccdq")) : communicationDiagramClass)));
                    if (AppConfig.hasStateMachineDiagram && toolbarConfig.isEnabled("Toolbar/UML/Behavioral Modeling/State Diagram") ) collection.add(InstanceDataObject.create(diagramFolder, "New State Machine Diagram", (stateMachineDiagramClass == null ? (stateMachineDiagramClass = loadClass("v.ccex")) : stateMachineDiagramClass)));
                    if (AppConfig.hasActivityDiagram && toolbarConfig.isEnabled("Toolbar/UML/Behavioral Modeling/Activity Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Activity Diagram", (activityDiagramClass == null ? (activityDiagramClass = loadClass("v.ccde")) : activityDiagramClass)));
                    if (AppConfig.hasComponentDiagram && toolbarConfig.isEnabled("Toolbar/UML/Architectural Modeling/Component Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Component Diagram", (componentDiagramClass == null ? (componentDiagramClass = loadClass("v.ccdr")) : componentDiagramClass)));
                    if (AppConfig.hasDeploymentDiagram && toolbarConfig.isEnabled("Toolbar/UML/Architectural Modeling/Deployment Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Deployment Diagram", (deploymentDiagramClass == null ? (deploymentDiagramClass = loadClass("v.ccdy")) : deploymentDiagramClass)));
                    if (AppConfig.hasPackageDiagram && toolbarConfig.isEnabled("Toolbar/UML/Architectural Modeling/Package Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Package Diagram", (packageDiagramClass == null ? (packageDiagramClass = loadClass("v.ccep")) : packageDiagramClass)));
                    if (AppConfig.hasObjectDiagram && toolbarConfig.isEnabled("Toolbar/UML/Structural Modeling/Object Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Object Diagram", (objectDiagramClass == null ? (objectDiagramClass = loadClass("v.ccem")) : objectDiagramClass)));
                    if (AppConfig.hasCompositeStructureDiagram && toolbarConfig.isEnabled("Toolbar/UML/Structural Modeling/Composite Structure Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Composite Structure Diagram", (compositeStructureDiagramClass == null ? (compositeStructureDiagramClass = loadClass("v.ccds")) : compositeStructureDiagramClass)));
                    if (AppConfig.hasTimingDiagram && toolbarConfig.isEnabled("Toolbar/UML/Behavioral Modeling/Timing Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Timing Diagram", (timingDiagramClass == null ? (timingDiagramClass = loadClass("v.ccez")) : timingDiagramClass)));
                    if (AppConfig.hasInteractionOverviewDiagram && toolbarConfig.isEnabled("Toolbar/UML/Behavioral Modeling/Interaction Overview Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Interaction Overview Diagram", (interactionOverviewDiagramClass == null ? (interactionOverviewDiagramClass = loadClass("v.cceh")) : interactionOverviewDiagramClass)));
                    // The two grids use plural labels, New Use Cases Grid and New Actors Grid,
                    // which differ from their configuration keys.
                    if (AppConfig.hasUseCaseGrid && toolbarConfig.isEnabled("Toolbar/UML/Use Case Modeling/Use Case Grid")) collection.add(InstanceDataObject.create(diagramFolder, "New Use Cases Grid", (useCaseGridClass == null ? (useCaseGridClass = loadClass("v.ccfb")) : useCaseGridClass)));
                    if (AppConfig.hasActorGrid && toolbarConfig.isEnabled("Toolbar/UML/Use Case Modeling/Actor Grid")) collection.add(InstanceDataObject.create(diagramFolder, "New Actors Grid", (actorGridClass == null ? (actorGridClass = loadClass("v.ccdf")) : actorGridClass)));
                    if (AppConfig.hasTextualAnalysis && toolbarConfig.isEnabled("Toolbar/Requirement/Requirement Modeling/Textual Analysis")) collection.add(InstanceDataObject.create(diagramFolder, "New Textual Analysis Diagram", (textualAnalysisDiagramClass == null ? (textualAnalysisDiagramClass = loadClass("v.ccey")) : textualAnalysisDiagramClass)));
                    if (AppConfig.hasRequirementDiagram && toolbarConfig.isEnabled("Toolbar/Requirement/Requirement Modeling/Requirement Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Requirement Diagram", (requirementDiagramClass == null ? (requirementDiagramClass = loadClass("v.cceu")) : requirementDiagramClass)));
                    // This entry's configuration key ends in Basic Diagram, so hiding the business
                    // work flow button means disabling that path.
                    if (AppConfig.hasBusinessWorkFlowDiagram && toolbarConfig.isEnabled("Toolbar/Requirement/Requirement Modeling/Basic Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Business Work Flow Diagram", (businessWorkFlowDiagramClass == null ? (businessWorkFlowDiagramClass = loadClass("v.ccdn")) : businessWorkFlowDiagramClass)));
                    if (AppConfig.hasCrcCardDiagram && toolbarConfig.isEnabled("Toolbar/Requirement/Requirement Modeling/CRC Card Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New CRC Card Diagram", (crcCardDiagramClass == null ? (crcCardDiagramClass = loadClass("v.ccdu")) : crcCardDiagramClass)));
                    if (AppConfig.hasRequirementGrid && toolbarConfig.isEnabled("Toolbar/Requirement/Requirement Modeling/Requirement Grid")) collection.add(InstanceDataObject.create(diagramFolder, "New Requirements Grid", (requirementsGridClass == null ? (requirementsGridClass = loadClass("v.ccev")) : requirementsGridClass)));
                    if (AppConfig.hasGlossaryGrid && toolbarConfig.isEnabled("Toolbar/Requirement/Requirement Modeling/Glossary Grid")) collection.add(InstanceDataObject.create(diagramFolder, "New Glossary Grid", (glossaryGridClass == null ? (glossaryGridClass = loadClass("v.ccee")) : glossaryGridClass)));
                    // Database entries start here and use the Toolbar/Database paths.
                    if (AppConfig.hasEntityRelationshipDiagram && toolbarConfig.isEnabled("Toolbar/Database/Database Modeling/Entity Relationship Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Entity Relationship Diagram", (entityRelationshipDiagramClass == null ? (entityRelationshipDiagramClass = loadClass("v.cceb")) : entityRelationshipDiagramClass)));
                    if (AppConfig.hasOrmDiagram && toolbarConfig.isEnabled("Toolbar/Database/Database Modeling/ORM Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New ORM Diagram", (ormDiagramClass == null ? (ormDiagramClass = loadClass("v.ccel")) : ormDiagramClass)));
                    if (AppConfig.hasBusinessProcessDiagram && toolbarConfig.isEnabled("Toolbar/Business/Business Process Modeling/Business Process Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Business Process Diagram", (businessProcessDiagramClass == null ? (businessProcessDiagramClass = loadClass("v.ccdk")) : businessProcessDiagramClass)));
                    if (AppConfig.hasConversationDiagram && toolbarConfig.isEnabled("Toolbar/Business/Business Process Modeling/Conversation Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Conversation Diagram", (conversationDiagramClass == null ? (conversationDiagramClass = loadClass("v.ccdt")) : conversationDiagramClass)));
                    if (AppConfig.hasDataFlowDiagram && toolbarConfig.isEnabled("Toolbar/Business/Business Process Modeling/Data Flow Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Data Flow Diagram", (dataFlowDiagramClass == null ? (dataFlowDiagramClass = loadClass("v.ccdv")) : dataFlowDiagramClass)));
                    if (AppConfig.hasEpcDiagram && toolbarConfig.isEnabled("Toolbar/Business/Business Process Modeling/EPC Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Event-driven Process Chain Diagram", (epcDiagramClass == null ? (epcDiagramClass = loadClass("v.ccec")) : epcDiagramClass)));
                    if (AppConfig.hasProcessMapDiagram && toolbarConfig.isEnabled("Toolbar/Business/Business Process Modeling/Process Map Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Process Map Diagram", (processMapDiagramClass == null ? (processMapDiagramClass = loadClass("v.ccer")) : processMapDiagramClass)));
                    if (AppConfig.hasOrganizationChart && toolbarConfig.isEnabled("Toolbar/Business/Business Process Modeling/Organization Chart")) collection.add(InstanceDataObject.create(diagramFolder, "New Organization Chart", (organizationChartClass == null ? (organizationChartClass = loadClass("v.ccen")) : organizationChartClass)));
                    if (AppConfig.hasWsdlDiagram && toolbarConfig.isEnabled("Toolbar/Business/Business Process Modeling/WSDL Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New WSDL Diagram", (wsdlDiagramClass == null ? (wsdlDiagramClass = loadClass("v.ccfd")) : wsdlDiagramClass)));
                    if (AppConfig.hasRaciDiagram && toolbarConfig.isEnabled("Toolbar/Business/Business Process Modeling/RACI Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New RACI Diagram", (raciDiagramClass == null ? (raciDiagramClass = loadClass("v.cces")) : raciDiagramClass)));
                    // The four business rule entries share the Toolbar/Business/Business Rule
                    // prefix, separate from the business process paths above.
                    if (AppConfig.hasBusinessRule && toolbarConfig.isEnabled("Toolbar/Business/Business Rule/Business Rule")) collection.add(InstanceDataObject.create(diagramFolder, "New Business Rule", (businessRuleClass == null ? (businessRuleClass = loadClass("v.ccdl")) : businessRuleClass)));
                    if (AppConfig.hasFactDiagram && toolbarConfig.isEnabled("Toolbar/Business/Business Rule/Fact Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Fact Diagram", (factDiagramClass == null ? (factDiagramClass = loadClass("v.cced")) : factDiagramClass)));
                    if (AppConfig.hasBusinessRuleGrid && toolbarConfig.isEnabled("Toolbar/Business/Business Rule/Business Rule Grid")) collection.add(InstanceDataObject.create(diagramFolder, "New Business Rules Grid", (businessRulesGridClass == null ? (businessRulesGridClass = loadClass("v.ccdm")) : businessRulesGridClass)));
                    if (AppConfig.hasDecisionTable && toolbarConfig.isEnabled("Toolbar/Business/Business Rule/Decision Table")) collection.add(InstanceDataObject.create(diagramFolder, "New Decision Table", (decisionTableClass == null ? (decisionTableClass = loadClass("v.ccdx")) : decisionTableClass)));
                    // SysML entries start here; the first three load their own classes.
                    if (AppConfig.hasBlockDefinitionDiagram && toolbarConfig.isEnabled("Toolbar/SysML/Structure/Block Definition Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Block Definition Diagram", (blockDefinitionDiagramClass == null ? (blockDefinitionDiagramClass = loadClass("v.ccdh")) : blockDefinitionDiagramClass)));
                    if (AppConfig.hasInternalBlockDiagram && toolbarConfig.isEnabled("Toolbar/SysML/Structure/Internal Block Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Internal Block Diagram", (internalBlockDiagramClass == null ? (internalBlockDiagramClass = loadClass("v.ccei")) : internalBlockDiagramClass)));
                    if (AppConfig.hasParametricDiagram && toolbarConfig.isEnabled("Toolbar/SysML/Parametrics/Parametric Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Parametric Diagram", (parametricDiagramClass == null ? (parametricDiagramClass = loadClass("v.cceq")) : parametricDiagramClass)));
                    // Uses the same label and AppConfig flag as the Requirement-modeling entry and
                    // reuses requirementDiagramClass if that entry already loaded it.
                    if (AppConfig.hasRequirementDiagram && toolbarConfig.isEnabled("Toolbar/SysML/Requirements/Requirement Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Requirement Diagram", (requirementDiagramClass == null ? (requirementDiagramClass = loadClass("v.cceu")) : requirementDiagramClass)));
                    // The SysML package, use case, sequence, state machine and activity lines
                    // share classes, labels and AppConfig flags with the UML entries and differ
                    // only in their ToolbarConfig path.
                    if (AppConfig.hasPackageDiagram && toolbarConfig.isEnabled("Toolbar/SysML/Structure/Package Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Package Diagram", (packageDiagramClass == null ? (packageDiagramClass = loadClass("v.ccep")) : packageDiagramClass)));
                    if (AppConfig.hasUseCaseDiagram && toolbarConfig.isEnabled("Toolbar/SysML/Behavior/Use Case Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Use Case Diagram", (useCaseDiagramClass == null ? (useCaseDiagramClass = loadClass("v.ccfa")) : useCaseDiagramClass)));
                    if (AppConfig.hasSequenceDiagram && toolbarConfig.isEnabled("Toolbar/SysML/Behavior/Sequence Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Sequence Diagram", (sequenceDiagramClass == null ? (sequenceDiagramClass = loadClass("v.ccew")) : sequenceDiagramClass)));
                    if (AppConfig.hasStateMachineDiagram && toolbarConfig.isEnabled("Toolbar/SysML/Behavior/State Machine Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New State Machine Diagram", (stateMachineDiagramClass == null ? (stateMachineDiagramClass = loadClass("v.ccex")) : stateMachineDiagramClass)));
                    if (AppConfig.hasActivityDiagram && toolbarConfig.isEnabled("Toolbar/SysML/Behavior/Activity Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Activity Diagram", (activityDiagramClass == null ? (activityDiagramClass = loadClass("v.ccde")) : activityDiagramClass)));
                    // Enterprise entries check paths under Toolbar/Enterprise/Enterprise.
                    if (AppConfig.hasZachmanFramework && toolbarConfig.isEnabled("Toolbar/Enterprise/Enterprise/Zachman Framework")) collection.add(InstanceDataObject.create(diagramFolder, "New Zachman Framework", (zachmanFrameworkClass == null ? (zachmanFrameworkClass = loadClass("v.ccfe")) : zachmanFrameworkClass)));
                    if (AppConfig.hasBusinessMotivationModelDiagram && toolbarConfig.isEnabled("Toolbar/Enterprise/Enterprise/Business Motivation Model Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Business Motivation Model Diagram", (businessMotivationModelClass == null ? (businessMotivationModelClass = loadClass("v.ccdj")) : businessMotivationModelClass)));
                    if (AppConfig.hasArchiMateDiagram && toolbarConfig.isEnabled("Toolbar/Enterprise/Enterprise/ArchiMate Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New ArchiMate Diagram", (archiMateDiagramClass == null ? (archiMateDiagramClass = loadClass("v.ccdg")) : archiMateDiagramClass)));
                    // The matrix and chart entries sit under the Impact Analysis path, the
                    // remaining diagram entries under Toolbar/Diagrams/Diagrams.
                    if (AppConfig.hasMatrixDiagram && toolbarConfig.isEnabled("Toolbar/Diagrams/Impact Analysis/Matrix Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Matrix Diagram", (matrixDiagramClass == null ? (matrixDiagramClass = loadClass("v.ccej")) : matrixDiagramClass)));
                    if (AppConfig.hasChartDiagram && toolbarConfig.isEnabled("Toolbar/Diagrams/Impact Analysis/Chart Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Chart Diagram", (chartDiagramClass == null ? (chartDiagramClass = loadClass("v.ccdo")) : chartDiagramClass)));
                    // EJB needs a third condition, the application options' EJB setting, read
                    // afresh on each populate.
                    if (AppConfig.hasEjbDiagram && toolbarConfig.isEnabled("Toolbar/Diagrams/Diagrams/EJB Diagram") && Application.getInstance().getOptions().isEjbEnabled()) collection.add(InstanceDataObject.create(diagramFolder, "New EJB Diagram", (ejbDiagramClass == null ? (ejbDiagramClass = loadClass("v.ccea")) : ejbDiagramClass)));
                    if (AppConfig.hasOverviewDiagram && toolbarConfig.isEnabled("Toolbar/Diagrams/Diagrams/Overview Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Overview Diagram", (overviewDiagramClass == null ? (overviewDiagramClass = loadClass("v.cceo")) : overviewDiagramClass)));
                    if (AppConfig.hasUserInterface && toolbarConfig.isEnabled("Toolbar/Diagrams/Diagrams/User Interface")) collection.add(InstanceDataObject.create(diagramFolder, "New User Interface", (userInterfaceDiagramClass == null ? (userInterfaceDiagramClass = loadClass("v.ccfc")) : userInterfaceDiagramClass)));
                    if (AppConfig.hasMindMappingDiagram && toolbarConfig.isEnabled("Toolbar/Diagrams/Diagrams/Mind Mapping Diagram"))  collection.add(InstanceDataObject.create(diagramFolder, "New Mind Mapping Diagram", (mindMappingDiagramClass == null ? (mindMappingDiagramClass = loadClass("v.ccek")) : mindMappingDiagramClass)));
                    if (AppConfig.hasGridDiagram && toolbarConfig.isEnabled("Toolbar/Diagrams/Diagrams/Grid Diagram")) collection.add(InstanceDataObject.create(diagramFolder, "New Grid Diagram", (gridDiagramClass == null ? (gridDiagramClass = loadClass("v.ccef")) : gridDiagramClass)));
                    // Report and brainstorm come last, so when enabled they end up at the end of
                    // the diagram toolbar.
                    if (AppConfig.hasReport && toolbarConfig.isEnabled("Toolbar/Diagram/New Report"))  collection.add(InstanceDataObject.create(diagramFolder, "New Report", (reportClass == null ? (reportClass = loadClass("v.ccet")) : reportClass)));
                    if (AppConfig.hasBrainstorm && toolbarConfig.isEnabled("Toolbar/Diagram/New Brainstorm"))  collection.add(InstanceDataObject.create(diagramFolder, "New Brainstorm", (brainstormClass == null ? (brainstormClass = loadClass("v.ccdi")) : brainstormClass)));
                    // Entries whose checks failed are absent and the rest close up; with only the
                    // class and sequence entries enabled, the array holds those two in that order.
                    diagramFolder.setOrder((DataObject[])collection.toArray(new DataObject[collection.size()]));
                }
                // Both update entries are created without checks; a class that cannot be found
                // raises NoClassDefFoundError from loadClass, which the IOException handler below
                // does not catch.
                InstanceDataObject dataObject = InstanceDataObject.create(updateFolder, "Update UML Model", (updateUmlModelClass == null ? (updateUmlModelClass = loadClass("v.ccmh")) : updateUmlModelClass));
                InstanceDataObject dataObject1 = InstanceDataObject.create(updateFolder, "Update Code", (updateCodeClass == null ? (updateCodeClass = loadClass("v.ccmg")) : updateCodeClass));
                // Fixed order: Update UML Model first, then Update Code.
                updateFolder.setOrder(new DataObject[]{dataObject, dataObject1});
                if (zoomFolder != null) {
                    // Six is the number of possible zoom-folder entries, so the list never has to
                    // grow.
                    final ArrayList list = new ArrayList(6);
                    if(toolbarConfig.isEnabled("Toolbar/Standard/Format Copier")) list.add(InstanceDataObject.create(zoomFolder, "Format Copier", (formatCopierClass == null ? (formatCopierClass = loadClass("v.ccme")) : formatCopierClass)));
                    if(toolbarConfig.isEnabled("Toolbar/Standard/Zoom In")) list.add(InstanceDataObject.create(zoomFolder, "Zoom In", (zoomInClass == null ? (zoomInClass = loadClass("v.ccmk")) : zoomInClass)));
                    if(toolbarConfig.isEnabled("Toolbar/Standard/Zoom Out")) list.add(InstanceDataObject.create(zoomFolder, "Zoom Out", (zoomOutClass == null ? (zoomOutClass = loadClass("v.ccml")) : zoomOutClass)));
                    // The label is shortened to Zoom 100% while the configuration key keeps the
                    // longer text.
                    if(toolbarConfig.isEnabled("Toolbar/Standard/Zoom 100% (Actual Size)")) list.add(InstanceDataObject.create(zoomFolder, "Zoom 100%", (zoom100Class == null ? (zoom100Class = loadClass("v.ccmj")) : zoom100Class)));
                    if(toolbarConfig.isEnabled("Toolbar/Standard/Zoom to Region")) list.add(InstanceDataObject.create(zoomFolder, "Zoom to Region", (zoomToRegionClass == null ? (zoomToRegionClass = loadClass("v.ccmm")) : zoomToRegionClass)));
                    // The select-zoom entry is labelled simply Zoom.
                    if(toolbarConfig.isEnabled("Toolbar/Standard/Select Zoom")) list.add(InstanceDataObject.create(zoomFolder, "Zoom", (selectZoomClass == null ? (selectZoomClass = loadClass("v.ccmi")) : selectZoomClass)));
                    // Order follows the checks above, for example Zoom In before Zoom Out when
                    // both are enabled.
                    zoomFolder.setOrder((DataObject[])list.toArray(new DataObject[list.size()]));
                }
            } catch (IOException e) {
                // Logged as an error; installed stays true and the folders created so far remain.
                Logger.error(e);
            }
        }
    }

    /**
     * Removes the folders made by the last populate; does nothing unless populate has run since
     * the previous uninstall.
     */
    public void uninstall() {
        if (installed) {
            // Cleared first, so even when a delete fails the next populate rebuilds the folders.
            installed = false;
            // Any failure, including one from the first delete, skips the remaining deletes and is
            // logged as a warning.
            try {
                // Null checks mirror populate, where these two folders may be skipped by
                // configuration.
                if (diagramFolder != null) {
                    diagramFolder.delete();
                }

                // The folder fields keep their old references after deletion; the next populate
                // reassigns all three.
                updateFolder.delete();
                if (zoomFolder != null) {
                    zoomFolder.delete();
                }
            } catch (Exception e) {
                Logger.warn(e);
            }
        }
    }

    /**
     * Creates an unsorted toolbar folder: -1 fails the i >= 0 test in createSortedFolder, so no
     * reordering is done. For example createFolder with a name X yields the folder Toolbars/X, or
     * null on failure.
     */
    public DataFolder createFolder(final String s) {
        return createSortedFolder(s, -1);
    }

    /**
     * Returns the folder Toolbars/ followed by s, reordered by ToolbarSorter when i is zero or
     * more, and null for a null name or on any exception.
     */
    public DataFolder createSortedFolder(final String s, final int i) {
        try {
          if(s==null){
            return null;
          }
            // The folder is placed relative to the root folder of the default filesystem.
            final DataFolder folder = DataFolder.create(DataFolder.findFolder(Repository.getDefault().getDefaultFileSystem().getRoot()), new StringBuffer().append("Toolbars/").append(s).toString());
            if (i >= 0) {
                // The current children, the folder and i go to ToolbarSorter unchanged, and its
                // result becomes the new child order.
                final DataObject[] order = ToolbarSorter.getInstance().sort(folder.getFolder().getChildren(), folder, i);
                folder.getFolder().getChildren();
                folder.getFolder().setOrder(order);
            }
            return folder;
        } catch (Exception e) {
            // Any failure, including one from the sorter, becomes a warning and a null result;
            // populate stores that null in the folder field.
            Logger.warn(e);
            return null;
        }
    }

    /**
     * Class.forName loads and initializes the named class through this class's loader; a missing
     * class is rethrown as an unchecked NoClassDefFoundError carrying the original exception as
     * its cause.
     */
    static Class loadClass(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            // initCause returns Throwable, so the cast restores the NoClassDefFoundError type for
            // the throw.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
