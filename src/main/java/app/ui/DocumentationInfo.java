package app.ui;

/**
 * The documentation of a source element as the importer reads it (ImportUtil.getDocumentation):
 * the text and its format, "plain" or "html".
 */
public class DocumentationInfo {

    /**
     * Both values are final and are fixed when the object is made.
     */
    public final String documentation;

    public final String documentationFormat;

    public DocumentationInfo(String documentation, String documentationFormat) {
        this.documentation = documentation;
        this.documentationFormat = documentationFormat;
    }
}
