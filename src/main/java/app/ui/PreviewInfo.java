package app.ui;

/**
 * A preview's published image: its file name and the preview it shows.
 */
public class PreviewInfo {
    private final String fileName;

    private final DiagramPreview preview;

    public PreviewInfo(String fileName, DiagramPreview preview) {
        this.fileName = fileName;
        this.preview = preview;
    }

    public String getFileName() {
        return fileName;
    }

    public DiagramPreview getPreview() {
        return preview;
    }

    /**
     * Read from the preview on each call, so later changes to the preview show here too.
     */
    public int getMaxWidth() {
        return preview.getMaxWidth();
    }

    public int getMaxHeight() {
        return preview.getMaxHeight();
    }
}
