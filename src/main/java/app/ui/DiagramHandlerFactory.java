package app.ui;

import java.util.Hashtable;
import java.util.Map;

/**
 * Factory class for creating diagram-specific export handlers.
 */
public class DiagramHandlerFactory
{
    // Used to set up a mapping between a ContentNode
    // type and the DiagramHandler subClass which handles
    // export to table for that ContentNode type.

    private static Map handlersByType = new Hashtable();

    // Initialize the Map of DiagramHandler sub-classes by ContentNode type
    static
    {
        // Keys must match ContentNode.getType() exactly. ER and ORM diagrams share one handler
        // class.
        handlersByType.put("ERDiagram", ERDiagramHandler.class);
        handlersByType.put("ORMDiagram", ERDiagramHandler.class);
        handlersByType.put("RequirementDiagram", RequirementDiagramHandler.class);
        handlersByType.put("ClassDiagram", ClassDiagramHandler.class);
        handlersByType.put("StateDiagram", StateDiagramHandler.class);
        handlersByType.put("PackageDiagram", PackageDiagramHandler.class);
        handlersByType.put("ComponentDiagram", ComponentDiagramHandler.class);
        handlersByType.put("DeploymentDiagram", DeploymentDiagramHandler.class);
        handlersByType.put("BusinessProcessDiagram",
                BusinessProcessDiagramHandler.class);
        handlersByType.put("InteractionOverviewDiagram",
                InteractionOverviewDiagramHandler.class);
        handlersByType.put("OrganizationChart", OrganizationChartHandler.class);
        handlersByType.put("EPCDiagram", EPCDiagramHandler.class);
        handlersByType.put("ProcessMapDiagram",
                ProcessMapDiagramHandler.class);
        // Each class registered here needs a public no-argument constructor, because newInstance
        // builds it reflectively.
        handlersByType.put("FreehandDiagram", FreehandDiagramHandler.class);
        handlersByType.put("CRCCardDiagram", CRCCardDiagramHandler.class);
        handlersByType.put("GridDiagram", GridDiagramHandler.class);
        handlersByType.put("GlossaryDiagram", GlossaryDiagramHandler.class);
    }

    

    /**
     * Factory method to create a diagram handler for a particular ContentNode type.
     * @param node ContentNode for which a DiagramHandler is required.
     * @return A DiagramHandler sub-class for the ContentNode type.  If no specialized
     * handler is available, this method will return an instance of BaseDiagramHandler.
     */
    public static DiagramHandler createHandler(ContentNode node)
    {
        // Stays null when no type is registered or instantiation fails; both cases fall through to
        // the base handler below.
        DiagramHandler handler = null;
        
        String nodeType = node.getType();
        
        // Hashtable rejects null keys, so a node with a null type makes this lookup throw
        // NullPointerException.
        Class lHandlerClass = (Class) handlersByType.get(nodeType);
        
        if (lHandlerClass != null)
        {
            try
            {
                // A new handler instance is created on every call; instances are not shared
                // between nodes.
                handler = (DiagramHandler) lHandlerClass.newInstance();
            }
            catch (Exception ex)
            {
                // A failure is logged and then swallowed, so the export carries on with the
                // generic handler rather than aborting.
                Logger.error("lHandlerClass " + lHandlerClass);
                Logger.logException(ex);
            }
        }
        
        if (handler == null)
        {
            handler = new BaseDiagramHandler();
        }
        return handler;
    }
}
