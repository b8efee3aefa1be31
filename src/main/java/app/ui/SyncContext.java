package app.ui;

/**
 * What the steps of one code-to-model sync share: the edit session that fills new elements and the
 * map from code items to their model elements.
 */
public class SyncContext {
    /**
     * Created once per context, so every step of one sync shares this session and map.
     */
    private final EditSession editSession = new EditSession();

    private final ElementMap elementMap = new ElementMap();

    public EditSession getEditSession() {
        return editSession;
    }

    public ElementMap getElementMap() {
        return elementMap;
    }
}
