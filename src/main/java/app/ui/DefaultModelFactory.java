package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * Finds models in the elements of the project the program works on. An element's level is its
 * depth in the model: an element at the top is at Level.ONE, its children at Level.TWO, and so on,
 * with everything deeper than four levels at Level.FIVE.
 */
public class DefaultModelFactory extends ModelFactory {
    public DefaultModelFactory() {
    }

    /**
     * The elements whose name or nickname is the given one, at the given level (any level for
     * null), in model order; only the first when onlyOne.
     */
    public ModelBase[] queryModels(String name, Level level, boolean onlyOne) throws ModelException {
        if (name == null) {
            throw new ModelException("no name to find");
        }
        List found = new ArrayList();
        for (Iterator i = elements(level).iterator(); i.hasNext() && !(onlyOne && found.size() == 1);) {
            ModelElement element = (ModelElement) i.next();
            if (name.equals(element.getName()) || name.equals(element.getNickname())) {
                found.add(element);
            }
        }
        return (ModelBase[]) found.toArray(new ModelBase[found.size()]);
    }

    /**
     * The names, sorted and each once, of the elements at the given level (any level for null)
     * that start with the prefix.
     */
    public String[] queryNames(String prefix, Level level) {
        TreeSet names = new TreeSet();
        for (Iterator i = elements(level).iterator(); i.hasNext();) {
            String name = ((ModelElement) i.next()).getName();
            if (name != null && (prefix == null || name.startsWith(prefix))) {
                names.add(name);
            }
        }
        return (String[]) names.toArray(new String[names.size()]);
    }

    private List elements(Level level) {
        List result = new ArrayList();
        collect(ProjectContext.getInstance().getSession().toElementArray(), 1, level, result);
        return result;
    }

    private void collect(ModelElement[] elements, int depth, Level level, List result) {
        for (int i = 0; i < elements.length; i++) {
            if (level == null || level.getValue() == Math.min(depth, Level.FIVE.getValue())) {
                result.add(elements[i]);
            }
            collect(elements[i].toChildrenArray(), depth + 1, level, result);
        }
    }
}
