package v;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a type name, resource key or class name to the name of the class that serves it. The
 * registries fill it with putClassName; a later put for a key replaces the earlier one.
 */
public class ml {

	/**
	 * This is a plain HashMap, so puts and gets from more than one thread need outside
	 * synchronization.
	 */
	private final Map<String, String> classNames = new HashMap<String, String>();

	public void putClassName(String key, String className) {
		classNames.put(key, className);
	}

	/**
	 * The class name registered for key, or null when nothing is registered for it.
	 */
	public String getClassName(String key) {
		return classNames.get(key);
	}

	/**
	 * The class name registered for a class under its binary name, as the tables keyed by class
	 * name ("v.bgfi") hold it.
	 */
	public String getClassName(Class aClass) {
		// A null aClass throws NullPointerException here.
		return getClassName(aClass.getName());
	}
}
