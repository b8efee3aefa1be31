package v;

import java.util.Map;
import java.util.TreeMap;

/**
 * The registrations that mui2c writes into mui2: one table per group, each in key order.
 */
public class UIMap {

	/**
	 * TreeMap keeps each table in key order, and a null key throws NullPointerException.
	 */
	final Map<String, Class> _components = new TreeMap<String, Class>();
	final Map<String, Class> _containers = new TreeMap<String, Class>();
	final Map<String, Class> _popupItems = new TreeMap<String, Class>();
	final Map<String, Class> _collectionComponents = new TreeMap<String, Class>();
	final Map<String, Class> _panes = new TreeMap<String, Class>();
	final Map<String, Class> _modelPopupMenuProcessor = new TreeMap<String, Class>();

	/** The generator that registers into this map. */
	final mui2c owner;

	/**
	 * Only stores the owner; every table starts empty.
	 */
	public UIMap(mui2c anOwner) {
		owner = anOwner;
	}

	/**
	 * A key registered twice keeps only the last class, in this and every other register method.
	 */
	public void registerComponent(String aKey, Class aClass) {
		_components.put(aKey, aClass);
	}

	public void registerContainer(String aKey, Class aClass) {
		_containers.put(aKey, aClass);
	}

	public void registerPopupItem(String aKey, Class aClass) {
		_popupItems.put(aKey, aClass);
	}

	public void registerCollectionComponent(String aKey, Class aClass) {
		_collectionComponents.put(aKey, aClass);
	}

	public void registerPane(String aKey, Class aClass) {
		_panes.put(aKey, aClass);
	}

	public void registerModelPopupMenuProcessor(String aKey, Class aClass) {
		_modelPopupMenuProcessor.put(aKey, aClass);
	}
}
