package app.ui;

import org.openide.windows.WindowManager;
import org.openide.windows.Workspace;

/**
 * Tells which window API the running NetBeans platform offers: the mode API (windows docked into
 * modes found through the WindowManager) or the older docking API (modes of the current
 * workspace). At most one of them is reported.
 */
public class NetBeansVersion {

    public static boolean isModeApi() {
        // Only a public findMode(String) counts; getMethod also finds inherited public ones.
        return hasMethod(WindowManager.class, "findMode");
    }

    public static boolean isDockingApi() {
        // Checked only when the mode API is absent, so the two never both report true.
        return !isModeApi() && hasMethod(Workspace.class, "findMode");
    }

    private static boolean hasMethod(Class type, String name) {
        try {
            type.getMethod(name, new Class[] {String.class});
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
