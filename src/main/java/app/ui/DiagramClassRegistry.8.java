package app.ui;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

/////////////////////////////////////////////////////////////////////////////
/**
 *	Provides support for runtime registration of diagram component classes,
 *	such as model types, diagram views, and diagram view container.
 */
public class DiagramClassRegistry
{
	private HashMap _modelTypeSchemaClassTable;
	private HashMap _diagramElementClassTable;
	/**
	 * Only this field is typed; the other tables are raw and rely on their register methods to
	 * store Strings.
	 */
	private Collection<String> _connectorCollection;
	private HashMap _pluginModelClassTable;
	private HashMap _pluginDiagramElementClassTable;
	private HashMap _pluginDiagramClassTable;
	private Collection _relationshipModelTypeCollection;

	/////////////////////////////////////////////////////////////////////////////

	private void registerPluginDiagramElement(String theElementModelTypeID,
		String theDiagramElementClassName)
	{
		// A later registration for the same model type identifier silently replaces the earlier
		// class name.
		_pluginDiagramElementClassTable.put(theElementModelTypeID,
			theDiagramElementClassName);
	}

	/////////////////////////////////////////////////////////////////////////////

	/**
	 *	Gets the diagram element class name for a specified (child) model type
	 *	schema identifier.
	 *	@param theModelTypeID Model type schema identifier for diagram element
	 *	@return diagram element class name, or <code>null</code> if not found
	 */
	public String getPluginDiagramElement(String theModelTypeID)
	{
		// The raw table holds only String values when filled through registerPluginDiagramElement,
		// so the cast holds; an unregistered identifier yields null, and HashMap also accepts a
		// null key here without throwing.
		return (String) _pluginDiagramElementClassTable.get(theModelTypeID);
	}
	
	/////////////////////////////////////////////////////////////////////////////

	/**
	 *	Registers the diagram view class name for each model type
	 *	schema identifier.
	 */
	private void initPluginDiagramClassTable()
	{
		// Each call maps a parent model type schema identifier to its diagram view class name;
		// registering an identifier twice keeps only the later class name.
		registerPluginDiagram("v.bfsw", "v.abbz");
		registerPluginDiagram("v.bfsx", "v.abca");
		registerPluginDiagram("v.bfsy", "v.abcb");
		registerPluginDiagram("v.bfte", "v.abcf");
		registerPluginDiagram("v.bftf", "v.abcg");
		registerPluginDiagram("v.bftg", "v.abch");
		registerPluginDiagram("v.bfth", "v.abci");
		registerPluginDiagram("v.bftl", "v.abcj");
		registerPluginDiagram("v.bftm", "v.abck");
		registerPluginDiagram("v.bftp", "v.abcm");
		registerPluginDiagram("v.bftr", "v.abcn");
		registerPluginDiagram("v.bfts", "v.abco");
		registerPluginDiagram("v.bftt", "v.abcp");
		registerPluginDiagram("v.bftu", "v.abcq");
		registerPluginDiagram("v.bftz", "v.abcs");
		registerPluginDiagram("v.bfue", "v.abct");
		registerPluginDiagram("v.bfui", "v.abcu");
		registerPluginDiagram("v.bfuj", "v.abcv");
		registerPluginDiagram("v.bfum", "v.abcy");
		registerPluginDiagram("v.bfwx", "v.abdh");
		registerPluginDiagram("v.bfwy", "v.abdi");
		registerPluginDiagram("v.bfwz", "v.abdj");
		registerPluginDiagram("v.bfxc", "v.abdk");
		registerPluginDiagram("v.bfxd", "v.abdl");
		registerPluginDiagram("v.bfxj", "v.abdn");
		registerPluginDiagram("v.bfxl", "v.abdo");
		registerPluginDiagram("v.bfya", "v.abdq");
		registerPluginDiagram("v.bfyy", "v.abdr");
		registerPluginDiagram("v.bfyz", "v.abds");
		registerPluginDiagram("v.bfzc", "v.abdt");
		registerPluginDiagram("v.bfzd", "v.abdu");
		registerPluginDiagram("v.bfzh", "v.abdv");
		registerPluginDiagram("v.bfzi", "v.abdw");
		registerPluginDiagram("v.bfzj", "v.abdx");
		registerPluginDiagram("v.bfzk", "v.abdy");
		registerPluginDiagram("v.bfzn", "v.abdz");
		registerPluginDiagram("v.bfzo", "v.abea");
		registerPluginDiagram("v.bfzr", "v.abeb");
		registerPluginDiagram("v.bfzs", "v.abec");
		registerPluginDiagram("v.bgaf", "v.abed");
		registerPluginDiagram("v.bgag", "v.abee");
		registerPluginDiagram("v.bgbz", "v.abeg");
		registerPluginDiagram("v.bgca", "v.abeh");
		registerPluginDiagram("v.bgcb", "v.abei");
		registerPluginDiagram("v.bgcc", "v.abej");
		registerPluginDiagram("v.bgcz", "v.abek");
		registerPluginDiagram("v.bgda", "v.abel");
		registerPluginDiagram("v.bgdb", "v.abem");
		registerPluginDiagram("v.bgdc", "v.aben");
		registerPluginDiagram("v.bgdd", "v.abeo");
	}

	/////////////////////////////////////////////////////////////////////////////

	private void registerPluginDiagram(String theModelTypeID,
		String theDiagramClassName)
	{
		_pluginDiagramClassTable.put(theModelTypeID, theDiagramClassName);
	}

	/////////////////////////////////////////////////////////////////////////////

	/**
	 *	Gets the diagram view class name for a specified (parent) model type
	 *	schema identifier.
	 *	@param theModelTypeID Model type schema identifier for diagram view
	 *	@return diagram view class name, or <code>null</code> if not found
	 */
	public String getPluginDiagram(String theModelTypeID)
	{
		// Returns null for any identifier not registered in initPluginDiagramClassTable, so
		// callers must handle a missing view class.
		return (String) _pluginDiagramClassTable.get(theModelTypeID);
	}
	
	/////////////////////////////////////////////////////////////////////////////

	private void initHashMaps()
	{
		// Initial capacities are sized above the expected entry counts so that loading the tables
		// never forces a rehash; at load factor 0.75 a capacity of 942 holds about 706 entries
		// before growing, and a too-small figure costs only resizing, never lost entries.
		_diagramElementClassTable = new HashMap(942, 0.75f);
		_connectorCollection = new HashSet(265, 0.75f);
		_modelTypeSchemaClassTable = new HashMap(1176, 0.75f);
		// Uses the default load factor of 0.75, the same as the explicit tables above.
		_relationshipModelTypeCollection = new HashSet(120);
		
		// Plugin stuff
		_pluginModelClassTable = new HashMap(1176, 0.75f);
		_pluginDiagramElementClassTable = new HashMap(671, 0.75f);
		// Must run before initPluginDiagramClassTable and any registerPluginDiagramElement call,
		// since those put into these tables and would throw NullPointerException on an unset
		// field.
		_pluginDiagramClassTable = new HashMap(67, 0.75f);
	}
	
	/////////////////////////////////////////////////////////////////////////////

}

/////////////////////////////////////////////////////////////////////////////
