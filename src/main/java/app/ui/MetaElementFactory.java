/*
 * Maps element kind names, such as "IClass" or "CGIState", to importer classes, and creates a new
 * importer for a given kind. The constructor resolves every class by reflection and fills a
 * per-instance lookup table. Each resolved Class is cached in a static field, so later factories
 * skip the lookup. A caller passes a kind name to create and gets a fresh ElementImporter or null.
 * The importer's name, order and source element stay unset until initialize is called, and
 * postLoad and finalizeModel both read the source element. Several kind names share one importer
 * class, so create can return instances of the same class for different names.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class MetaElementFactory {
	
	/**
	 * Kind name to Class, filled only by registerAll during construction. It is a raw HashMap, so
	 * create must cast what it looks up. Keys are matched exactly and are case sensitive.
	 */
	private Map classesByName = new HashMap();

	/**
	 * Static Class caches, one per importer class, shared by every factory instance. Each starts
	 * null and is set the first time registerAll resolves it, so only the first construction pays
	 * for Class.forName; later ones just read the field.
	 */
	static Class subsystemClass;
	static Class commentClass;
	static Class actorClass;
	static Class useCaseClass;
	static Class classClass;
	static Class attributeClass;
	static Class operationClass;
	static Class argumentClass;
	static Class templateParameterClass;
	static Class partClass;
	static Class portClass;
	static Class generalizationClass;
	static Class dependencyClass;
	static Class associationClassType;
	static Class associationEndClass;
	static Class informationFlowClass;
	static Class objectLinkClass;
	static Class classifierRoleClass;
	static Class interactionOccurrenceClass;
	static Class combinedFragmentClass;
	static Class interactionOperandClass;
	static Class messageClass;
	static Class associationRoleClass;
	static Class componentClass;
	static Class nodeClass;
	static Class componentInstanceClass;
	static Class stateClass;
	static Class transitionClass;
	static Class defaultDerivedTransitionClass;
	static Class eventClass;
	static Class connectorClass;
	static Class stereotypeClass;
	static Class tagClass;
	static Class swimlaneClass;
	static Class diagramClass;
	static Class useCaseDiagramClass;
	static Class mscClass;
	static Class collaborationDiagramClass;
	static Class componentDiagramClass;
	static Class deploymentDiagramClass;
	static Class stateChartClass;
	static Class activityGraphClass;
	static Class structureDiagramClass;
	
	/**
	 * Caches for the second set of kinds, whose keys start with CGI. They follow the same lazy
	 * rule as the caches above.
	 */
	static Class cgiPackageClass;
	static Class cgiAnnotationClass;
	static Class cgiBasicClass;
	static Class cgiClass;
	static Class cgiObjectInstanceClass;
	static Class cgiPortConnectorClass;
	static Class cgiInheritanceClass;
	static Class cgiAssociationEndClass;
	static Class cgiInformationFlowClass;
	static Class cgiClassifierRoleClass;
	static Class cgiMscColumnClass;
	static Class cgiMscInteractionOccurrenceClass;
	static Class cgiMscInteractionOperatorClass;
	static Class cgiMscInteractionOperandClass;
	static Class cgiMscMessageClass;
	static Class cgiAssociationRoleClass;
	static Class cgiMessageLabelClass;
	static Class cgiBoxClass;
	static Class cgiFreeTextClass;
	static Class cgiComponentClass;
	static Class cgiArrowClass;
	static Class cgiNodeClass;
	static Class cgiComponentInstanceClass;
	static Class cgiStateClass;
	static Class cgiActionStateClass;
	static Class cgiBlockStateClass;
	static Class cgiTransitionClass;
	static Class cgiConnectorClass;
	static Class cgiSwimlaneFrameClass;
	static Class cgiPartitionClass;

	/**
	 * Propagates whatever registerAll throws. A class that cannot be found aborts construction, so
	 * no factory is returned with a partly filled table.
	 */
	public MetaElementFactory() throws Throwable {
		registerAll();
	}
	
	/**
	 * Each line loads a class only when its cache is still null, stores it in the cache, then
	 * registers it under a kind name. If a load fails partway, the caches already assigned stay
	 * set for the next attempt, while this instance and its table are abandoned.
	 */
	private void registerAll() throws Throwable {
		register("ISubsystem", subsystemClass == null ? (subsystemClass = loadClass("v.anva")) : subsystemClass);
		register("IComment", commentClass == null ? (commentClass = loadClass("v.anul")) : commentClass);
		// IRequirement reuses the cache filled for IComment one line earlier, so both names map to
		// the same class without a second lookup.
		register("IRequirement", commentClass == null ? (commentClass = loadClass("v.anul")) : commentClass);
		register("IActor", actorClass == null ? (actorClass = loadClass("v.anud")) : actorClass);
		register("IUseCase", useCaseClass == null ? (useCaseClass = loadClass("v.anvk")) : useCaseClass);
		register("IClass", classClass == null ? (classClass = loadClass("v.anui")) : classClass);
		register("IAttribute", attributeClass == null ? (attributeClass = loadClass("v.anuh")) : attributeClass);
		register("IPrimitiveOperation", operationClass == null ? (operationClass = loadClass("v.anuz")) : operationClass);
		// IConstructor, IDestructor, ITriggered and IReception all reuse the cache filled for
		// IPrimitiveOperation. For example, create("IDestructor") and
		// create("IPrimitiveOperation") return two separate instances of that one class.
		register("IConstructor", operationClass == null ? (operationClass = loadClass("v.anuz")) : operationClass);
		register("IDestructor", operationClass == null ? (operationClass = loadClass("v.anuz")) : operationClass);
		register("ITriggered", operationClass == null ? (operationClass = loadClass("v.anuz")) : operationClass);
		register("IReception", operationClass == null ? (operationClass = loadClass("v.anuz")) : operationClass);
		register("IArgument", argumentClass == null ? (argumentClass = loadClass("v.anvb")) : argumentClass);
		register("ITemplateParameter", templateParameterClass == null ? (templateParameterClass = loadClass("v.anvi")) : templateParameterClass);
		register("IPart", partClass == null ? (partClass = loadClass("v.anvc")) : partClass);
		// IBlock maps to the same class as IPart.
		register("IBlock", partClass == null ? (partClass = loadClass("v.anvc")) : partClass);
		register("IPort", portClass == null ? (portClass = loadClass("v.anvd")) : portClass);
		register("IGeneralization", generalizationClass == null ? (generalizationClass = loadClass("v.anur")) : generalizationClass);
		register("IDependency", dependencyClass == null ? (dependencyClass = loadClass("v.anup")) : dependencyClass);
		register("IAssociationClass", associationClassType == null ? (associationClassType = loadClass("v.anue")) : associationClassType);
		register("IAssociationEnd", associationEndClass == null ? (associationEndClass = loadClass("v.anuf")) : associationEndClass);
		register("IInformationFlow", informationFlowClass == null ? (informationFlowClass = loadClass("v.anus")) : informationFlowClass);
		register("IObjectLink", objectLinkClass == null ? (objectLinkClass = loadClass("v.anuy")) : objectLinkClass);
		register("IClassifierRole", classifierRoleClass == null ? (classifierRoleClass = loadClass("v.anuj")) : classifierRoleClass);
		register("IInteractionOccurrence", interactionOccurrenceClass == null ? (interactionOccurrenceClass = loadClass("v.anuu")) : interactionOccurrenceClass);
		register("ICombinedFragment", combinedFragmentClass == null ? (combinedFragmentClass = loadClass("v.anuk")) : combinedFragmentClass);
		register("IInteractionOperand", interactionOperandClass == null ? (interactionOperandClass = loadClass("v.anuv")) : interactionOperandClass);
		register("IMessage", messageClass == null ? (messageClass = loadClass("v.anuw")) : messageClass);
		register("IAssociationRole", associationRoleClass == null ? (associationRoleClass = loadClass("v.anug")) : associationRoleClass);
		register("IComponent", componentClass == null ? (componentClass = loadClass("v.anum")) : componentClass);
		register("INode", nodeClass == null ? (nodeClass = loadClass("v.anux")) : nodeClass);
		register("IComponentInstance", componentInstanceClass == null ? (componentInstanceClass = loadClass("v.anun")) : componentInstanceClass);
		register("IState", stateClass == null ? (stateClass = loadClass("v.anve")) : stateClass);
		// IReferenceActivity maps to the same class as IState.
		register("IReferenceActivity", stateClass == null ? (stateClass = loadClass("v.anve")) : stateClass);
		register("ITransition", transitionClass == null ? (transitionClass = loadClass("v.anvj")) : transitionClass);
		register("IDefaultDrvdTrans", defaultDerivedTransitionClass == null ? (defaultDerivedTransitionClass = loadClass("v.anut")) : defaultDerivedTransitionClass);
		register("IEvent", eventClass == null ? (eventClass = loadClass("v.anuq")) : eventClass);
		register("IConnector", connectorClass == null ? (connectorClass = loadClass("v.anuo")) : connectorClass);
		// IBranch, IHistoryConnector and IFork reuse the class loaded for IConnector, so four
		// names resolve to one class.
		register("IBranch", connectorClass == null ? (connectorClass = loadClass("v.anuo")) : connectorClass);
		register("IHistoryConnector", connectorClass == null ? (connectorClass = loadClass("v.anuo")) : connectorClass);
		register("IFork", connectorClass == null ? (connectorClass = loadClass("v.anuo")) : connectorClass);
		register("IStereotype", stereotypeClass == null ? (stereotypeClass = loadClass("v.anvf")) : stereotypeClass);
		register("ITag", tagClass == null ? (tagClass = loadClass("v.anvh")) : tagClass);
		register("ISwimlane", swimlaneClass == null ? (swimlaneClass = loadClass("v.anvg")) : swimlaneClass);
		// The kinds from here through IStructureDiagram map to diagram importers. For example,
		// IActivityGraph maps to v.anso, whose doLoad creates an ActivityDiagram, and IStateChart
		// maps to v.ansu, which creates a StateDiagram.
		register("IDiagram", diagramClass == null ? (diagramClass = loadClass("v.anss")) : diagramClass);
		register("IUCDiagram", useCaseDiagramClass == null ? (useCaseDiagramClass = loadClass("v.answ")) : useCaseDiagramClass);
		register("IMSC", mscClass == null ? (mscClass = loadClass("v.anst")) : mscClass);
		register("ICollaborationDiagram", collaborationDiagramClass == null ? (collaborationDiagramClass = loadClass("v.ansp")) : collaborationDiagramClass);
		register("IComponentDiagram", componentDiagramClass == null ? (componentDiagramClass = loadClass("v.ansq")) : componentDiagramClass);
		register("IDeploymentDiagram", deploymentDiagramClass == null ? (deploymentDiagramClass = loadClass("v.ansr")) : deploymentDiagramClass);
		register("IStateChart", stateChartClass == null ? (stateChartClass = loadClass("v.ansu")) : stateChartClass);
		register("IActivityGraph", activityGraphClass == null ? (activityGraphClass = loadClass("v.anso")) : activityGraphClass);
		register("IStructureDiagram", structureDiagramClass == null ? (structureDiagramClass = loadClass("v.ansv")) : structureDiagramClass);
		
		// The CGI-prefixed keys form a second set of kinds, registered the same way after the
		// first set.
		register("CGIPackage", cgiPackageClass == null ? (cgiPackageClass = loadClass("v.antx")) : cgiPackageClass);
		register("CGIAnnotation", cgiAnnotationClass == null ? (cgiAnnotationClass = loadClass("v.ansy")) : cgiAnnotationClass);
		register("CGIBasicClass", cgiBasicClass == null ? (cgiBasicClass = loadClass("v.antc")) : cgiBasicClass);
		register("CGIClass", cgiClass == null ? (cgiClass = loadClass("v.antf")) : cgiClass);
		register("CGIObjectInstance", cgiObjectInstanceClass == null ? (cgiObjectInstanceClass = loadClass("v.antw")) : cgiObjectInstanceClass);
		register("CGIPortConnector", cgiPortConnectorClass == null ? (cgiPortConnectorClass = loadClass("v.antz")) : cgiPortConnectorClass);
		register("CGIInheritance", cgiInheritanceClass == null ? (cgiInheritanceClass = loadClass("v.antm")) : cgiInheritanceClass);
		register("CGIAssociationEnd", cgiAssociationEndClass == null ? (cgiAssociationEndClass = loadClass("v.anta")) : cgiAssociationEndClass);
		register("CGIInformationFlow", cgiInformationFlowClass == null ? (cgiInformationFlowClass = loadClass("v.antl")) : cgiInformationFlowClass);
		// CGIObjectLink reuses the class cached for CGIInformationFlow. This differs from
		// IObjectLink in the first set, which has its own class.
		register("CGIObjectLink", cgiInformationFlowClass == null ? (cgiInformationFlowClass = loadClass("v.antl")) : cgiInformationFlowClass);
		register("CGIClassifierRole", cgiClassifierRoleClass == null ? (cgiClassifierRoleClass = loadClass("v.antg")) : cgiClassifierRoleClass);
		register("CGIMscColumnCR", cgiMscColumnClass == null ? (cgiMscColumnClass = loadClass("v.antp")) : cgiMscColumnClass);
		register("CGIMscInteractionOccurrence", cgiMscInteractionOccurrenceClass == null ? (cgiMscInteractionOccurrenceClass = loadClass("v.antq")) : cgiMscInteractionOccurrenceClass);
		register("CGIMscInteractionOperator", cgiMscInteractionOperatorClass == null ? (cgiMscInteractionOperatorClass = loadClass("v.ants")) : cgiMscInteractionOperatorClass);
		register("CGIMscInteractionOperand", cgiMscInteractionOperandClass == null ? (cgiMscInteractionOperandClass = loadClass("v.antr")) : cgiMscInteractionOperandClass);
		register("CGIMscMessage", cgiMscMessageClass == null ? (cgiMscMessageClass = loadClass("v.antu")) : cgiMscMessageClass);
		register("CGIAssociationRole", cgiAssociationRoleClass == null ? (cgiAssociationRoleClass = loadClass("v.antb")) : cgiAssociationRoleClass);
		register("CGIMessageLabel", cgiMessageLabelClass == null ? (cgiMessageLabelClass = loadClass("v.antn")) : cgiMessageLabelClass);
		register("CGIBox", cgiBoxClass == null ? (cgiBoxClass = loadClass("v.ante")) : cgiBoxClass);
		register("CGIFreeText", cgiFreeTextClass == null ? (cgiFreeTextClass = loadClass("v.antk")) : cgiFreeTextClass);
		register("CGIComponent", cgiComponentClass == null ? (cgiComponentClass = loadClass("v.anth")) : cgiComponentClass);
		register("CGIArrow", cgiArrowClass == null ? (cgiArrowClass = loadClass("v.ansz")) : cgiArrowClass);
		register("CGINode", cgiNodeClass == null ? (cgiNodeClass = loadClass("v.antv")) : cgiNodeClass);
		register("CGIComponentInstance", cgiComponentInstanceClass == null ? (cgiComponentInstanceClass = loadClass("v.anti")) : cgiComponentInstanceClass);
		register("CGIState", cgiStateClass == null ? (cgiStateClass = loadClass("v.anua")) : cgiStateClass);
		register("CGIActionState", cgiActionStateClass == null ? (cgiActionStateClass = loadClass("v.ansx")) : cgiActionStateClass);
		register("CGIBlockState", cgiBlockStateClass == null ? (cgiBlockStateClass = loadClass("v.antd")) : cgiBlockStateClass);
		register("CGITrans", cgiTransitionClass == null ? (cgiTransitionClass = loadClass("v.anuc")) : cgiTransitionClass);
		register("CGIConnector", cgiConnectorClass == null ? (cgiConnectorClass = loadClass("v.antj")) : cgiConnectorClass);
		register("CGISwimlaneFrame", cgiSwimlaneFrameClass == null ? (cgiSwimlaneFrameClass = loadClass("v.anub")) : cgiSwimlaneFrameClass);
		register("CGIPartition", cgiPartitionClass == null ? (cgiPartitionClass = loadClass("v.anty")) : cgiPartitionClass);
	}
	
	/**
	 * A plain put, so registering a name twice keeps only the later class.
	 */
	private void register(String name, Class clazz) {
		classesByName.put(name, clazz);
	}
		
	/**
	 * Looks up the class registered for name and instantiates it through its no-argument
	 * constructor. It returns null for an unknown name and also when instantiation fails, so
	 * callers must handle null in both cases. Example: create("IFork") finds the class loaded from
	 * v.anuo and returns a new instance of it, while create("IFoo") finds no entry and returns
	 * null without logging anything.
	 */
	public ElementImporter create(String name) {
		ElementImporter rv = null;
		Class clazz = (Class)classesByName.get(name);
		if (clazz != null) {
			try {
				// Class.newInstance needs an accessible no-argument constructor. A missing
				// constructor, an abstract class, or a class that is not an ElementImporter (which
				// raises ClassCastException) all end in the catch below.
				rv = (ElementImporter)clazz.newInstance();
			}
			catch (Exception ex) {
				// Only Exception is caught. Such exceptions are logged and rv stays null, while an
				// Error thrown during construction still reaches the caller.
				Logger.error(ex);
			}
		}
		return rv;
	}
	
	/**
	 * Resolves a fully qualified name with Class.forName, which also initializes the class. A
	 * static initializer therefore runs on the first registerAll, not on the first create.
	 */
	static Class loadClass(String name) throws Throwable {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex) {
			// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
			// carries the original as its cause. initCause returns Throwable, which is why this
			// method, registerAll and the constructor all declare throws Throwable.
			throw new NoClassDefFoundError().initCause(ex);
		}
	}
}
