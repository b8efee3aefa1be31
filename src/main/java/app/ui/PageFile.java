package app.ui;

/**
 * A published page written to a file (the same as HtmlPageFile).
 */
public class PageFile extends HtmlPageFile {
    /**
     * Both names pass straight to HtmlPageFile; nothing is added here.
     */
    public PageFile(String fileName, String cssFileName) {
        super(fileName, cssFileName);
    }
}
