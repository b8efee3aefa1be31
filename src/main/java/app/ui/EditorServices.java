package app.ui;

/**
 * The services the diagram editors share.
 */
public class EditorServices {
    private static final EditorServices instance = new EditorServices();

    private final FontService fontService = new FontService();

    public static EditorServices getInstance() {
        return instance;
    }

    public FontService getFontService() {
        return fontService;
    }
}
