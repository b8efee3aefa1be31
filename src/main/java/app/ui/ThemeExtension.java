package app.ui;

import javax.swing.UIDefaults;

/**
 * Adds a theme's titled border settings to a look and feel's defaults.
 */
public interface ThemeExtension {

    /**
     * data supplies the title font and colour to put into uiDefaults.
     */
    void applyTitledBorderDefaults(TitleBorderData data, UIDefaults uiDefaults);
}
