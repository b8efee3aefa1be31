package v;

import app.ui.*;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.basic.BasicLookAndFeel;

/**
 * The program's own look and feel on Windows: the basic look and feel in the colours of the
 * studio theme.
 */
public class ayxy extends BasicLookAndFeel {

    private final Theme theme;

    public ayxy() {
        // The theme must exist before its resources can be installed.
        theme = ThemeFactory.create();
        ResourceLoader.install(theme);
    }

    protected void initComponentDefaults(UIDefaults uiDefaults) {
        // Basic defaults are set first so the theme's values overwrite them.
        super.initComponentDefaults(uiDefaults);
        ComponentDefaults.apply(theme, uiDefaults);
    }

    protected void initSystemColorDefaults(UIDefaults uiDefaults) {
        super.initSystemColorDefaults(uiDefaults);
        SystemColors colors = theme.getSystemColors();
        // Keys and colours alternate, so the array must have an even length.
        Object[] values = {
            "control", colors.getControl(),
            "controlText", colors.getControlText(),
            "menu", colors.getMenu(),
            "menuText", colors.getMenuText(),
            "textHighlight", colors.getTextHighlight(),
            "textHighlightText", colors.getTextHighlightText(),
            "info", colors.getInfo(),
            "infoText", colors.getInfoText(),
        };
        // Wrapping in ColorUIResource lets a later look and feel replace these colours; a null
        // colour fails here.
        for (int i = 0; i < values.length; i += 2)
            uiDefaults.put(values[i], new ColorUIResource((Color) values[i + 1]));
    }

    public String getName() {
        return "Studio Windows Look And Feel";
    }

    public String getID() {
        return "StudioWindows";
    }

    public String getDescription() {
        return "The studio look and feel for the Windows platform";
    }

    public boolean isNativeLookAndFeel() {
        return true;
    }

    public boolean isSupportedLookAndFeel() {
        // When this is false, UIManager refuses to install this look and feel.
        return PlatformCheck.isWindows();
    }
}
