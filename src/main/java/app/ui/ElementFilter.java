package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The element types a text of the flow-of-events editor may refer to.
 */
public class ElementFilter {
    private final boolean[] options;

    private final List types = new ArrayList();

    public ElementFilter(boolean a, boolean b, boolean c, boolean d, boolean e) {
        options = new boolean[] { a, b, c, d, e };
    }

    public void addType(String type) {
        types.add(type);
    }

    /**
     * Only exact type strings given to addType match; with none added, nothing is accepted.
     */
    public boolean accepts(String type) {
        return types.contains(type);
    }
}
