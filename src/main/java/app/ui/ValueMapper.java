package app.ui;

/**
 * Maps the text of a tagged value to its tag type: an integer tag (5) takes whole numbers, a
 * floating point tag (6) numbers, a boolean tag (7) true or false; the other types any text.
 */
public class ValueMapper {
    private final TagValueSpecification spec;

    public ValueMapper(TagValueSpecification spec) {
        this.spec = spec;
    }

    public TagValueSpecification getSpecification() {
        return spec;
    }

    public boolean accepts(int tagType, String text) {
        if (text == null || text.length() == 0) {
            return true;
        }
        try {
            if (tagType == 5) {
                Long.parseLong(text.trim());
            } else if (tagType == 6) {
                Double.parseDouble(text.trim());
            } else if (tagType == 7) {
                return "true".equals(text) || "false".equals(text);
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
