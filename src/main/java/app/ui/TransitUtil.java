package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The transitions between elements, kept as the names in each element's "transitFrom" and
 * "transitTo" texts (as NameUtils reads them).
 */
public class TransitUtil {
    private TransitUtil() {
    }

    public static TransitEntry[] getTransitsFrom(ModelElement element) {
        return entries(element, "transitFrom");
    }

    public static TransitEntry[] getTransitsTo(ModelElement element) {
        return entries(element, "transitTo");
    }

    /**
     * Records that "to" was transited from "from" (the shapes, when given, change nothing).
     */
    public static void linkTransit(ModelElement from, Document2 fromShape, ModelElement to, Document2 toShape) {
        // Both sides are written, so each element's text names the other; a name already listed is
        // not added twice.
        setName(from, "transitTo", to.getName(), true);
        setName(to, "transitFrom", from.getName(), true);
    }

    public static void unlinkTransit(ModelElement from, ModelElement to) {
        setName(from, "transitTo", to.getName(), false);
        setName(to, "transitFrom", from.getName(), false);
    }

    private static TransitEntry[] entries(ModelElement element, String property) {
        List entries = new ArrayList();
        String[] names = NameUtils.splitNames(element.getModelPropertyAsString(property));
        ModelSession session = element.getModelRepository();
        // Null names give an empty result rather than a failure.
        for (int i = 0; names != null && i < names.length; i++) {
            ModelElement[] all = session.getAllElements();
            for (int j = 0; j < all.length; j++) {
                // The first element with that name wins; a name with no element is left out of the
                // result.
                if (names[i].equals(all[j].getName())) {
                    entries.add(new TransitEntry(all[j], null));
                    break;
                }
            }
        }
        return (TransitEntry[]) entries.toArray(new TransitEntry[entries.size()]);
    }

    private static void setName(ModelElement element, String property, String name, boolean add) {
        String[] names = NameUtils.splitNames(element.getModelPropertyAsString(property));
        List list = new ArrayList(names == null ? new ArrayList() : Arrays.asList(names));
        if (add && !list.contains(name)) {
            list.add(name);
        } else if (!add) {
            // Removes only the first equal name in the list.
            list.remove(name);
        }
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            text.append(i > 0 ? ", " : "").append(list.get(i));
        }
        // An empty list stores null rather than empty text; names are joined by ", ", so ["A",
        // "B"] gives "A, B".
        element.setModelPropertyAsString(property, text.length() == 0 ? null : text.toString());
    }
}
