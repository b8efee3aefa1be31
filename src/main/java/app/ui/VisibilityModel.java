package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The visibility settings of a diagram: a state per group and choice.
 */
public class VisibilityModel {
    private final Map states = new HashMap();

    public void setVisibility(VisibilityKey key, String state) {
        states.put(key, state);
    }

    /**
     * The state set for the key, or null while none is set.
     */
    public String getVisibility(VisibilityKey key) {
        return (String) states.get(key);
    }
}
