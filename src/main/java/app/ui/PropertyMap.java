package app.ui;

import java.util.LinkedHashMap;

/**
 * Property values by name, in the order they were given.
 */
public class PropertyMap extends LinkedHashMap {
}
