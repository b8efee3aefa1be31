/*
 * Chooses and installs the application's look and feel from AppSettings. captureLookAndFeelName
 * records whatever is installed, so a later applyPreferredLookAndFeel can return to it when the
 * custom look is off; until then the system look's name is used.
 */
package app.ui;

import java.awt.Component;
import java.awt.Container;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class LookAndFeelManager {
	
	private static String currentLookAndFeelName = UIManager.getSystemLookAndFeelClassName();
	
	public static final void captureLookAndFeelName() {
		currentLookAndFeelName = UIManager.getLookAndFeel().getClass().getName();
	}

	public static final void applyPreferredLookAndFeel()
	throws UnsupportedLookAndFeelException {		
		String lookAndFeelName = null;
		AppSettings settings = AppSettings.getInstance();
		// With looks disabled, or with the custom look on a platform other than Linux or Windows,
		// no name is chosen and nothing is installed.
		if(settings.isLookAndFeelEnabled()) {
			if(settings.isCustomLookAndFeel()){
				if(PlatformCheck.isLinux())
					lookAndFeelName = (linuxLookAndFeelClass == null ? (linuxLookAndFeelClass = classForName("v.ayuy")) : linuxLookAndFeelClass).getName();
				else if(PlatformCheck.isWindows())
					lookAndFeelName = (otherLookAndFeelClass == null ? (otherLookAndFeelClass = classForName("v.ayxy")) : otherLookAndFeelClass).getName();
			} else
				lookAndFeelName = currentLookAndFeelName;
		}
		if(lookAndFeelName != null)
			try {
				UIManager.setLookAndFeel(lookAndFeelName);
			} catch (ClassNotFoundException cnfe) {
				Logger.log(cnfe);
			} catch (InstantiationException ie) {
				Logger.log(ie);
			} catch (IllegalAccessException iae) {
				Logger.log(iae);
			}
	}

    /**
     * Searches from the last child and returns -1 when c has no parent or isn't among its
     * children.
     */
    public static final int indexInParent(Component c){
    	Container parent = c.getParent();
    	if(parent == null)
    		return -1;
    	for(int i = parent.getComponentCount() - 1; i >= 0; i--)
    		if(parent.getComponent(i) == c)
    			return i;
    	return -1;
    }
    
    static Class linuxLookAndFeelClass;
    static Class otherLookAndFeelClass;
    
    /**
     * Rethrows a missing class as NoClassDefFoundError, so it escapes applyPreferredLookAndFeel's
     * catch blocks.
     */
    static Class classForName(String name)  {
      try  {
        return Class.forName(name);
      }
      catch(ClassNotFoundException cnfe)  {
        NoClassDefFoundError result = new NoClassDefFoundError();
        result.initCause(cnfe);
        throw result;
      }
    }

}
