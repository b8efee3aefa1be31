package app.ui;

/**
 * A marked range in styled text: where it starts and ends (both inclusive, covering its marks),
 * its raw text and reference, and what it is: an external link, an element or diagram reference,
 * a computed value, a picture, the start or end of a style block, or plain styled text. See
 * ColorUtil.getStyledRanges for the marks.
 */
public class StyledRange {
    /** Offset of the range's opening mark. */
    public int start;
    /** Offset of the range's closing mark (inclusive). */
    public int end;
    /** The text between the marks. */
    public String value;
    /** What the range refers to: the text after its kind. */
    public String ref;
    /**
     * Several kind flags may be set at once; nothing here keeps them exclusive.
     */
    public boolean isExternal;
    public boolean isElementRef;
    public boolean isDiagramRef;
    public boolean isComputed;
    /** A picture, shown framed. */
    public boolean image;
    public boolean framed;
    /** Starts a style block, or with blockEnd ends one. */
    public boolean styleBlock;
    public boolean blockEnd;
    /** Shown in the highlight style (set by the editor, for example for a search hit). */
    public boolean highlighted;

    /**
     * Only the positions and text are set here. ref stays null and every flag stays false until
     * whoever reads the marks fills them.
     */
    public StyledRange(int start, int end, String value) {
        this.start = start;
        this.end = end;
        this.value = value;
    }
}
