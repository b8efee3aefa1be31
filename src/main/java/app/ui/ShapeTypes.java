package app.ui;

/**
 * The labels of the kinds of file a shape can show, by the file's extension.
 */
public class ShapeTypes {
    private static final ShapeTypes instance = new ShapeTypes();

    public static ShapeTypes getInstance() {
        return instance;
    }

    /**
     * The label of the file's kind: its extension in capitals, "File" without one.
     */
    public String getTypeLabel(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        // "a.txt" gives "TXT" and "x.tar.gz" gives "GZ". "readme", "a." and null give "File".
        return dot < 0 || dot == fileName.length() - 1 ? "File" : fileName.substring(dot + 1).toUpperCase();
    }
}
