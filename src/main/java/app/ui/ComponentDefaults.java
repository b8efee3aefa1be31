package app.ui;

import java.awt.Font;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.IconUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Puts a theme's component defaults into a look and feel's defaults: selection colours, titled
 * border titles, the JDK's text key bindings and check marks and, on Linux, the file chooser and
 * combo box icons of LinuxIcons.
 */
public class ComponentDefaults {

    private ComponentDefaults() {
    }

    public static void apply(Theme theme, UIDefaults defaults) {
        SystemColors colors = theme.getSystemColors();
        // Wrapped as UI resources, so a later look-and-feel change may replace them, as it does
        // not replace plain values set by the application.
        ColorUIResource selection = new ColorUIResource(colors.getTextHighlight());
        ColorUIResource selectionText = new ColorUIResource(colors.getTextHighlightText());
        String[] selected = {"List", "Table", "Tree", "ComboBox", "MenuItem", "Menu", "TextField", "TextArea"};
        for (int i = 0; i < selected.length; i++) {
            // Example: "List" gives the keys List.selectionBackground and
            // List.selectionForeground.
            defaults.put(selected[i] + ".selectionBackground", selection);
            defaults.put(selected[i] + ".selectionForeground", selectionText);
        }
        // Titles are drawn in bold 12-point dialog font in the theme's control text colour.
        new TitledBorderDefaults().applyTitledBorderDefaults(new TitleBorderData(
                new FontUIResource(Font.DIALOG, Font.BOLD, 12), new ColorUIResource(colors.getControlText())), defaults);
        // The basic look and feel binds no keys in text components and its check box and radio
        // button icons draw nothing; the Linux check mark art is missing too. Metal's are used.
        UIDefaults metal = new MetalLookAndFeel().getDefaults();
        // Each value is copied as Metal holds it; a key Metal lacks gets null here, and
        // UIDefaults.put then removes that key.
        String[] fromMetal = {"TextField.focusInputMap", "PasswordField.focusInputMap", "TextArea.focusInputMap",
                "TextPane.focusInputMap", "EditorPane.focusInputMap", "CheckBox.icon", "RadioButton.icon",
                "CheckBoxMenuItem.checkIcon"};
        for (int i = 0; i < fromMetal.length; i++) {
            defaults.put(fromMetal[i], metal.get(fromMetal[i]));
        }
        // Only on Linux; elsewhere the look and feel's own icons remain.
        if (PlatformCheck.isLinux()) {
            // Each icon is wrapped as a UI resource, like the colours above.
            defaults.put("FileView.directoryIcon", new IconUIResource(LinuxIcons.getDirectoryIcon()));
            defaults.put("FileView.fileIcon", new IconUIResource(LinuxIcons.getFileIcon()));
            defaults.put("FileView.computerIcon", new IconUIResource(LinuxIcons.getComputerIcon()));
            defaults.put("FileView.hardDriveIcon", new IconUIResource(LinuxIcons.getHardDriveIcon()));
            defaults.put("FileView.floppyDriveIcon", new IconUIResource(LinuxIcons.getFloppyDriveIcon()));
            defaults.put("FileChooser.newFolderIcon", new IconUIResource(LinuxIcons.getNewFolderIcon()));
            defaults.put("FileChooser.upFolderIcon", new IconUIResource(LinuxIcons.getUpFolderIcon()));
            defaults.put("FileChooser.homeFolderIcon", new IconUIResource(LinuxIcons.getHomeFolderIcon()));
            defaults.put("FileChooser.detailsViewIcon", new IconUIResource(LinuxIcons.getDetailsViewIcon()));
            defaults.put("FileChooser.listViewIcon", new IconUIResource(LinuxIcons.getListViewIcon()));
            defaults.put("ComboBox.arrowIcon", new IconUIResource(LinuxIcons.getComboArrowIcon()));
        }
    }
}
