package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * A comparer whose subclasses name the columns of a relationship's ends (such as "General" and
 * "Specific") in a map of their own, made by {@link #createMap()}.
 */
public abstract class TemplateAwareMapper extends ModelComparer {
    /**
     * A new, empty, unordered raw HashMap on each call.
     */
    protected static Map createMap() {
        return new HashMap();
    }
}
