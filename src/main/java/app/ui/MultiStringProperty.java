package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A property that holds several texts: given an array, a collection or a comma separated text,
 * it stores them as a String[], and shows them comma separated.
 */
public class MultiStringProperty extends ModelProperty {
    public MultiStringProperty(String name) {
        super(name);
    }

    protected Object convert(Object newValue) {
        if (newValue == null || newValue instanceof String[]) {
            // Arrays are copied, so later edits to the caller's array do not change the stored
            // value.
            return newValue == null ? null : ((String[]) newValue).clone();
        }
        List texts = new ArrayList();
        if (newValue instanceof Collection) {
            // Collection items are kept as given through String.valueOf: null becomes "null", and
            // blanks are not dropped.
            for (Object o : (Collection) newValue) {
                texts.add(String.valueOf(o));
            }
        } else {
            // Text is split on commas, trimmed, and blank parts dropped: "a, ,b" gives {"a", "b"}.
            String[] parts = newValue.toString().split(",");
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].trim().length() > 0) {
                    texts.add(parts[i].trim());
                }
            }
        }
        return texts.toArray(new String[texts.size()]);
    }

    public String getValueAsString() {
        Object value = getValueAsObject();
        if (value == null) {
            return null;
        }
        // List.toString gives "[a, b]"; cutting the brackets gives "a, b". An empty array gives
        // "".
        String text = Arrays.asList((String[]) value).toString();
        return text.substring(1, text.length() - 1);
    }
}
