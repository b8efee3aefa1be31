package app.ui;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

// Registers a listener that hides the controller's popup when the menu is
// cancelled, or shortly after it closes without a menu action having fired.
class PopupSetupTask implements Runnable {
    /**
     * Keeps the controller and menu so run can attach the listener later.
     */
    PopupSetupTask(final PopupController controller, final JPopupMenu menu) {
        this.controller = controller;
        this.menu = menu;
    }
    
    public void run() {
        menu.addPopupMenuListener(
            new PopupMenuListener() {
                public void popupMenuCanceled(PopupMenuEvent e) {
                    controller.hide();
                }
                
                public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                    // Give a menu action time to fire before hiding.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                sleep(250L);
                                if (!controller.actionFired) {
                                    controller.hide();
                                }
                            }
                            catch (InterruptedException e) { }
                        }
                    }
                    .start();
                }
                
                public void popupMenuWillBecomeVisible(PopupMenuEvent e) { }
            });
    }

    private final JPopupMenu menu;
    
    final PopupController controller;
}
