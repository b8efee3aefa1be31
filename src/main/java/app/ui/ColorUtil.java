package app.ui;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Colour and text helpers for rendering model text to HTML: escaping, CSS colours, a readable
 * text colour for a background, the names of the text styles, styled text and the text of
 * tagged values.
 * <p>
 * Styled text marks a range with two NUL characters around "kind:ref": "url" (an external
 * link), "element" (a model element by id, "type:id" key, path or name), "diagram" (a diagram by
 * id, name or title), "field" (a computed value: the named property of the text's owner), "image"
 * (a picture by class-path), "style" (the start of a style block named by ref) and "/style" (its
 * end). A range of another kind, or with no kind, is plain styled text whose ref is shown.
 */
public class ColorUtil {

    /** The style of ordinary text. */
    public static final String DEFAULT_STYLE = "default";
    /** The style of text in alternate rows. */
    public static final String ALT_STYLE = "alternate";
    /** The style of highlighted text. */
    public static final String HIGHLIGHT_STYLE = "highlight";
    /** Text rendered as plain text, not as HTML. */
    public static final int TEXT_FORMAT = 0;

    private ColorUtil() {
    }

    /**
     * Escapes the characters that HTML gives a meaning to; null gives "".
     */
    public static String escape(String text) {
        // Null gives "" so callers can concatenate without a check.
        if (text == null)
            return "";
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The characters &, <, > and " are replaced; every other character is copied
            // unchanged.
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Black or white, whichever reads better on the given background.
     */
    public static Color getContrastColor(Color background) {
        // Weighted sum scaled to 0..1. White gives 1.0 and black text; pure blue gives 0.114 and
        // white text; mid grey (128, 128, 128) gives 0.502 and black text.
        double luminance = (0.299 * background.getRed() + 0.587 * background.getGreen() + 0.114 * background.getBlue()) / 255;
        return luminance > 0.5 ? Color.BLACK : Color.WHITE;
    }

    /**
     * The colour as CSS "#rrggbb".
     */
    public static String toCssColor(Color c) {
        // Alpha is dropped. For example, (255, 236, 140) gives "#ffec8c".
        return String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
    }

    // ---------------------------------------------------------------- styled text

    private static final char MARK = '\0';

    /**
     * Whether the text holds at least one marked range.
     */
    public static boolean hasStyledRanges(String text) {
        return getStyledRanges(text).length > 0;
    }

    /**
     * The marked ranges of the text in their order; an opening mark with no closing one is not a
     * range. Null text has none.
     */
    public static StyledRange[] getStyledRanges(String text) {
        List ranges = new ArrayList();
        // Null text never enters the loop and gives an empty array.
        int open = text == null ? -1 : text.indexOf(MARK);
        while (open != -1) {
            // Marks pair up in order: the next mark always closes. For example, in "x\0a\0y\0"
            // only "a" is a range, and the last mark is ignored.
            int close = text.indexOf(MARK, open + 1);
            if (close == -1)
                break;
            // A range's start and end are the indexes of its two marks, and its value is the text
            // between them.
            ranges.add(createRange(open, close, text.substring(open + 1, close)));
            // The search restarts after the closing mark, so ranges never nest. A style block's
            // start and end are two separate ranges.
            open = text.indexOf(MARK, close + 1);
        }
        return (StyledRange[]) ranges.toArray(new StyledRange[ranges.size()]);
    }

    private static StyledRange createRange(int start, int end, String value) {
        StyledRange range = new StyledRange(start, end, value);
        int colon = value.indexOf(':');
        String kind = colon == -1 ? value : value.substring(0, colon);
        // With no colon, the kind and the ref are both the whole value.
        range.ref = colon == -1 ? value : value.substring(colon + 1);
        if ("url".equals(kind)) {
            range.isExternal = true;
        } else if ("element".equals(kind)) {
            range.isElementRef = true;
        } else if ("diagram".equals(kind)) {
            range.isDiagramRef = true;
        } else if ("field".equals(kind)) {
            range.isComputed = true;
        } else if ("image".equals(kind)) {
            range.image = true;
            // A picture is always framed.
            range.framed = true;
        } else if ("style".equals(kind)) {
            range.styleBlock = true;
        } else if ("/style".equals(kind)) {
            range.styleBlock = true;
            range.blockEnd = true;
            // An end-of-block mark carries no ref, whatever follows its colon.
            range.ref = "";
        } else {
            // For an unknown kind the ref is the whole value, kind included. For example, "bold:x"
            // shows "bold:x".
            range.ref = value;
        }
        return range;
    }

    /**
     * The range's kind, as the rules of render name it.
     */
    private static String kindOf(StyledRange range) {
        // Checked in the order createRange sets the flags; each range has at most one kind flag.
        if (range.isExternal)
            return "url";
        if (range.isElementRef)
            return "element";
        if (range.isDiagramRef)
            return "diagram";
        if (range.isComputed)
            return "field";
        if (range.image)
            return "image";
        if (range.styleBlock)
            return range.blockEnd ? "/style" : "style";
        return "text";
    }

    /**
     * The range as the text editor shows it, without a model to look in: a link shows its ref
     * (flagged), a picture its image, a style mark nothing, other ranges their ref. The rules
     * map a range kind ("url", "element", "diagram", "field", "image", "text") to the style name
     * the span is drawn in, the given style where they name none; a span in the highlight style
     * is emphasised. The editor's settings, theme, display mode and render context change nothing
     * in the span.
     */
    public static RenderedSpan render(StyledRange range, String styleName, Object settings, Object theme, Map rules,
                                      Object mode, Object context) {
        String kind = kindOf(range);
        // A null rule map, or no entry for the kind, falls back to the given style.
        String spanStyle = rules == null ? null : (String) rules.get(kind);
        if (spanStyle == null)
            spanStyle = styleName;
        // Emphasis follows the style given, not the style the rules pick.
        boolean emphasis = HIGHLIGHT_STYLE.equals(styleName);
        // Style marks render as empty text, so the block's content keeps its own spans.
        if (range.styleBlock)
            return new RenderedSpan("", null, spanStyle, false, emphasis);
        if (range.image)
            return new RenderedSpan("", IconLoader.getIcon(range.ref), spanStyle, false, emphasis);
        // Only url, element and diagram ranges are links. Field and plain ranges show their ref as
        // text.
        boolean link = range.isExternal || range.isElementRef || range.isDiagramRef;
        return new RenderedSpan(range.ref, null, spanStyle, link, emphasis);
    }

    /**
     * The range as a report shows it, looked up in the session: an element shows its name and
     * type icon, a diagram its title, a computed field the property of the owner (a MatrixItem or
     * model element, or a ContentNode) that its ref names, taken first from values when they hold
     * it. A reference or owner that is not found gives notFoundText, not flagged. modelType, when
     * not null, limits the element looked for to that type.
     */
    public static RenderedSpan renderSpan(StyledRange range, String notFoundText, Object owner, ModelSession session,
                                          String modelType, Map values) {
        if (range.isElementRef) {
            ModelElement element = findModelElement(range.ref, session, modelType);
            // A missing element shows notFoundText in the default style, with no link and no icon.
            if (element == null)
                return new RenderedSpan(notFoundText, null, DEFAULT_STYLE, false, false);
            return new RenderedSpan(element.getNickname(), IconManager.getInstance().getModelTypeIcon(element.getModelType()),
                    DEFAULT_STYLE, true, false);
        }
        if (range.isDiagramRef) {
            ContentNode diagram = findDiagram(range.ref, session);
            if (diagram == null)
                return new RenderedSpan(notFoundText, null, DEFAULT_STYLE, false, false);
            return new RenderedSpan(diagram.getTitle(), null, DEFAULT_STYLE, true, false);
        }
        if (range.isComputed) {
            // containsKey is used, so a supplied value wins even over the owner's own property.
            if (values != null && values.containsKey(range.ref))
                return new RenderedSpan(String.valueOf(values.get(range.ref)), null, DEFAULT_STYLE, false, false);
            String computed = ownerProperty(owner, range.ref);
            // Null here means the owner has no element or diagram. An unset property is "" and
            // shows as empty text, not notFoundText.
            if (computed == null)
                return new RenderedSpan(notFoundText, null, DEFAULT_STYLE, false, false);
            return new RenderedSpan(computed, null, DEFAULT_STYLE, false, false);
        }
        // Url, image, style and plain ranges need no lookup and render with no rules.
        return render(range, DEFAULT_STYLE, null, null, null, null, null);
    }

    /**
     * The named property of the owner's element or diagram: "name", "id" and "type" of either,
     * "title" of a diagram, otherwise the model property or diagram property of that name ("" when
     * not set); null when the owner has no element or diagram.
     */
    private static String ownerProperty(Object owner, String property) {
        String value;
        // A MatrixItem is checked first, so an owner that is both reads as a MatrixItem.
        if (owner instanceof MatrixItem) {
            ModelElement element = ((MatrixItem) owner).getMetaModelElement();
            if (element == null)
                return null;
            if ("name".equals(property))
                value = element.getName();
            else if ("id".equals(property))
                value = element.getId();
            else if ("type".equals(property))
                value = element.getModelType();
            else
                value = element.getModelPropertyAsString(property);
        } else if (owner instanceof ContentNode) {
            ContentNode diagram = (ContentNode) owner;
            if ("name".equals(property))
                value = diagram.getName();
            else if ("id".equals(property))
                value = diagram.getId();
            else if ("type".equals(property))
                value = diagram.getDiagramType();
            else if ("title".equals(property))
                value = diagram.getTitle();
            else
                value = diagram.getProperty(property);
        } else {
            return null;
        }
        // An unset property becomes "", which keeps a found owner apart from a missing one.
        return value == null ? "" : value;
    }

    /**
     * The text with each marked range replaced by what it shows for the element (see renderSpan).
     */
    public static String renderText(String text, MatrixItem owner, ModelSession session) {
        // The overloads differ only in the owner type; each renders the same way.
        return renderOwnedText(text, owner, session);
    }

    /**
     * The text with each marked range replaced by what it shows for the diagram (see renderSpan).
     */
    public static String renderText(String text, ContentNode owner, ModelSession session) {
        return renderOwnedText(text, owner, session);
    }

    /**
     * The text with each marked range replaced by what it shows for the owner, as HTML of the
     * format (TEXT_FORMAT) under the options.
     */
    public static String renderText(String text, int format, Object owner, ModelSession session, TextOptions options,
            Object theme, Object rules) {
        // Format, options, theme and rules do not change the result.
        return renderOwnedText(text, owner, session);
    }

    private static String renderOwnedText(String text, Object owner, ModelSession session) {
        StyledRange[] ranges = getStyledRanges(text);
        // Text with no complete range is returned as the same object, null included.
        if (ranges.length == 0)
            return text;
        StringBuilder sb = new StringBuilder(text.length());
        int index = 0;
        for (int i = 0; i < ranges.length; i++) {
            // Copies the text between the previous range and this one's opening mark.
            sb.append(text, index, ranges[i].start);
            // Every missing reference shows the same fixed text, and no type limit or value map
            // applies. For example, "a\0element:7\0b" becomes "a" + the element's nickname + "b".
            sb.append(renderSpan(ranges[i], "(model element not found)", owner, session, null, null).text);
            // The index moves past the closing mark, so no mark reaches the output.
            index = ranges[i].end + 1;
        }
        // Copies the text after the last range.
        sb.append(text.substring(index));
        return sb.toString();
    }

    /**
     * The element the name refers to: by id or "type:id" key first, then the first element whose
     * path or name it is; only elements of modelType when that is not null. Null when there is
     * none or no session.
     */
    public static ModelElement findModelElement(String name, ModelSession session, String modelType) {
        if (session == null || name == null)
            return null;
        ModelElement element = session.getElementByKey(name);
        // A key match of the wrong type does not end the search; the scan below may still find a
        // match by path or name.
        if (element != null && (modelType == null || modelType.equals(element.getModelType())))
            return element;
        ModelElement[] all = session.getAllElements();
        for (int i = 0; i < all.length; i++) {
            if (modelType != null && !modelType.equals(all[i].getModelType()))
                continue;
            // The path or name may match; the first element in session order wins.
            if (name.equals(all[i].getPath()) || name.equals(all[i].getName()))
                return all[i];
        }
        return null;
    }

    /**
     * The diagram of the session with that id, or else with that name or title; null when none.
     */
    public static ContentNode findDiagram(String name, ModelSession session) {
        if (session == null || name == null)
            return null;
        // An id match wins over a name or title match.
        ContentNode diagram = session.getDiagramById(name);
        if (diagram != null)
            return diagram;
        ContentNode[] all = session.getContentNodes();
        for (int i = 0; i < all.length; i++) {
            // The first diagram whose name or title matches wins.
            if (name.equals(all[i].getName()) || name.equals(all[i].getTitle()))
                return all[i];
        }
        return null;
    }

    // ---------------------------------------------------------------- tagged values

    /**
     * The value of a tagged value as text (see formatValue).
     */
    public static String format(Object value, TaggedValue taggedValue, ModelSession session) {
        return formatValue(value, taggedValue, session);
    }

    /**
     * A tagged value's value as text: "" for none, an element's name, and for a reference (kind
     * 1) given as an id or key, the name of that element in the session.
     */
    public static String formatValue(Object value, TaggedValue taggedValue, ModelSession session) {
        // A null tagged value is read as kind 0, so no key lookup is done.
        return formatKind(taggedValue == null ? 0 : taggedValue.getKind(), value, session);
    }

    /**
     * The value of an attribute (its "value" property) as text, read as the given kind (see
     * formatValue).
     */
    public static String format(int kind, ModelAttribute attribute, ModelSession session) {
        // The attribute must not be null. A missing "value" property gives "".
        ModelProperty property = attribute.getModelPropertyByName("value");
        return formatKind(kind, property == null ? null : property.getValueAsObject(), session);
    }

    private static String formatKind(int kind, Object value, ModelSession session) {
        if (value == null)
            return "";
        if (value instanceof ModelElement) {
            String name = ((ModelElement) value).getName();
            return name == null ? "" : name;
        }
        // Only kind 1 with a session looks the text up as an id or key. An unknown key shows the
        // text itself.
        if (kind == 1 && session != null) {
            ModelElement element = session.getElementByKey(value.toString());
            if (element != null)
                return formatKind(kind, element, session);
        }
        // Every other value shows its toString.
        return value.toString();
    }
}
