package app.ui;

import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * The toolbar of a page: Reload reads the page sources again and resets the input handlers.
 */
public class PageToolbar extends JToolBar {
    private final java.util.List sources = new java.util.ArrayList();

    private final java.util.List handlers = new java.util.ArrayList();

    public PageToolbar() {
        setFloatable(false);
        JButton reload = new JButton(Localizer.getInstance().getText("Reload"));
        reload.addActionListener(e -> {
            // All sources are reloaded before any handler is reset, so the handlers reset after
            // the new shapes are read.
            for (int i = 0; i < sources.size(); i++) {
                ((PageSource) sources.get(i)).reload();
            }
            for (int i = 0; i < handlers.size(); i++) {
                ((InputHandler) handlers.get(i)).reset();
            }
        });
        add(reload);
    }

    public void addPageSource(PageSource source) {
        sources.add(source);
    }

    public void addInputHandler(InputHandler handler) {
        handlers.add(handler);
    }
}
