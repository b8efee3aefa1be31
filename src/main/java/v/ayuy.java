/*
 * A BasicLookAndFeel whose colors and component defaults come from a Theme that ThemeFactory
 * builds when an instance is constructed. The constructor also records the instance for
 * getInstance and hands the theme to ResourceLoader. BasicLookAndFeel then calls the three init
 * methods while building its defaults, so the theme must already be set, and the constructor
 * ensures it is. System colors are copied from the theme's SystemColors, component defaults are
 * delegated to ComponentDefaults, and each UI key is mapped to a class name that is loaded once
 * and cached in a static field.
 */
package v;

import app.ui.*;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.basic.BasicLookAndFeel;

public class ayuy
extends BasicLookAndFeel {

	/**
	 * BasicLookAndFeel is Serializable, hence the fixed serial version.
	 */
	private static final long serialVersionUID = 1111303529037249163L;
	
	/**
	 * These three constants are what getName, getID and getDescription return.
	 */
	public static final String NAME =
		"Studio Linux Look And Feel";
	public static final String ID =
		"com.vp.ui.VPLinuxLookAndFeel";
		
	public static final String DESCRIPTION =
		"The studio look and feel for linux platform";
	
	/**
	 * Holds the most recently constructed instance; it is null until the first one is built and is
	 * not cleared when another look is installed.
	 */
	private static ayuy instance;

	
	public ayuy() {
		// Each construction replaces the static instance, so getInstance reflects the last look
		// created, even one that was never installed.
		instance = this;
		theme = ThemeFactory.create();
		ResourceLoader.install(theme);
	}
	
	protected void initComponentDefaults(UIDefaults uiDefaults) {
		// The basic defaults go in first so ComponentDefaults.apply can overwrite any key it also
		// sets.
		super.initComponentDefaults(uiDefaults);
		
		ComponentDefaults.apply(theme, uiDefaults);
	}
	
	protected void initSystemColorDefaults(UIDefaults uiDefaults) {
		// super is not called here, so only the keys listed below are set, each from the theme.
		Object[] systemColors;
		SystemColors systemColors_ = theme.getSystemColors();
		// These are flat key/value pairs: even indices hold the system color names, each followed
		// by the theme's value, so the array length must stay even or the loop reads past its end.
		systemColors = new Object[] {
				"desktop"          , systemColors_.getDesktop(), //$NON-NLS-1$
				"activeCaption"    , systemColors_.getActiveCaption(), //$NON-NLS-1$
				"activeCaptionText", systemColors_.getActiveCaptionText(), //$NON-NLS-1$
				"activeCaptionBorder", systemColors_.getActiveCaptionBorder(), //$NON-NLS-1$
				"inactiveCaption", systemColors_.getInactiveCaption(), //$NON-NLS-1$
				"inactiveCaptionText", systemColors_.getInactiveCaptionText(), //$NON-NLS-1$
				"inactiveCaptionBorder", systemColors_.getInactiveCaptionBorder(), //$NON-NLS-1$
				"window"           , systemColors_.getWindow(), //$NON-NLS-1$
				"windowBorder"     , systemColors_.getWindowBorder(), //$NON-NLS-1$
				"windowText"       , systemColors_.getWindowText(), //$NON-NLS-1$
				"menu"             , systemColors_.getMenu(), //$NON-NLS-1$
				"menuText"         , systemColors_.getMenuText(), //$NON-NLS-1$
				"text"             , systemColors_.getText(), //$NON-NLS-1$
				"textText"         , systemColors_.getTextText(), //$NON-NLS-1$
				"textHighlight"    , systemColors_.getTextHighlight(), //$NON-NLS-1$
				"textHighlightText", systemColors_.getTextHighlightText(), //$NON-NLS-1$
				"textInactiveText" , systemColors_.getTextInactiveText(), //$NON-NLS-1$
				"control"          , systemColors_.getControl(), //$NON-NLS-1$
				"controlText"      , systemColors_.getControlText(), //$NON-NLS-1$
				"controlHighlight" , systemColors_.getControlHighlight(), //$NON-NLS-1$
				"controlLtHighlight",systemColors_.getControlLtHighlight(), //$NON-NLS-1$
				"controlShadow"    , systemColors_.getControlShadow(), //$NON-NLS-1$
				"controlDkShadow"  , systemColors_.getControlDkShadow(), //$NON-NLS-1$
				"scrollbar"        , systemColors_.getScrollbar(), //$NON-NLS-1$
				"info"             , systemColors_.getInfo(), //$NON-NLS-1$
				"infoText"         , systemColors_.getInfoText(), //$NON-NLS-1$
			};
		
		// Steps by two through the pairs. A null value becomes black, a Color is used as is, and
		// anything else is parsed by Color.decode from its string; for example, "#336699" gives
		// RGB 51, 102, 153, while a non-numeric string throws NumberFormatException.
		for(int i = 0; i < systemColors.length; i += 2) {
			Object key = systemColors[i];
			Object value = null;
			Color color;
			// Values that are not Color instances are decoded from their string form
			if(systemColors[i + 1] == null || systemColors[i + 1] instanceof Color)
				color = (Color)systemColors[i + 1];
			else
				color = Color.decode(systemColors[i + 1].toString());
			// Wrapping the color in ColorUIResource marks it as supplied by the look and feel, so
			// Swing replaces it on a later look-and-feel change instead of keeping it as an
			// application setting.
			uiDefaults.put(key, new ColorUIResource(color == null ? Color.BLACK : color));
		}
	}
	
	/** 
	 * Registers the UI delegate classes of this look and feel.
	 */
	protected void initClassDefaults(UIDefaults uiDefaults) {
		// The basic delegates are registered first, and each put below overrides one key. Every
		// class is looked up by name only on the first call and cached in its static field, and
		// only its name string is stored, which is what UIDefaults.getUI resolves.
		super.initClassDefaults(uiDefaults);
		uiDefaults.put("MenuUI", (menuUIClass == null ? (menuUIClass = classForName("v.aywv")) : menuUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("MenuItemUI", (menuItemUIClass == null ? (menuItemUIClass = classForName("v.aywu")) : menuItemUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("RadioButtonMenuItemUI", (radioButtonMenuItemUIClass == null ? (radioButtonMenuItemUIClass = classForName("v.ayxb")) : radioButtonMenuItemUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("LabelUI", (labelUIClass == null ? (labelUIClass = classForName("v.aywr")) : labelUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("TreeUI", (treeUIClass == null ? (treeUIClass = classForName("v.ayxs")) : treeUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("ButtonUI", (buttonUIClass == null ? (buttonUIClass = classForName("v.aywh")) : buttonUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("ToggleButtonUI", (toggleButtonUIClass == null ? (toggleButtonUIClass = classForName("v.ayxo")) : toggleButtonUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("RadioButtonUI", (radioButtonUIClass == null ? (radioButtonUIClass = classForName("v.ayxc")) : radioButtonUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("CheckBoxUI", (checkBoxUIClass == null ? (checkBoxUIClass = classForName("v.aywj")) : checkBoxUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("ColorChooserUI", (colorChooserUIClass == null ? (colorChooserUIClass = classForName("v.aywk")) : colorChooserUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("ComboBoxUI", (comboBoxUIClass == null ? (comboBoxUIClass = classForName("v.aywl")) : comboBoxUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("ListUI", (listUIClass == null ? (listUIClass = classForName("v.ayws")) : listUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("MenuBarUI", (menuBarUIClass == null ? (menuBarUIClass = classForName("v.aywt")) : menuBarUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("CheckBoxMenuItemUI", (checkBoxMenuItemUIClass == null ? (checkBoxMenuItemUIClass = classForName("v.aywi")) : checkBoxMenuItemUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("PopupMenuUI", (popupMenuUIClass == null ? (popupMenuUIClass = classForName("v.aywz")) : popupMenuUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("OptionPaneUI", (optionPaneUIClass == null ? (optionPaneUIClass = classForName("v.ayww")) : optionPaneUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("PanelUI", (panelUIClass == null ? (panelUIClass = classForName("v.aywx")) : panelUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("ProgressBarUI", (progressBarUIClass == null ? (progressBarUIClass = classForName("v.ayxa")) : progressBarUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("ScrollPaneUI", (scrollPaneUIClass == null ? (scrollPaneUIClass = classForName("v.ayxf")) : scrollPaneUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("ViewportUI", (viewportUIClass == null ? (viewportUIClass = classForName("v.ayxu")) : viewportUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("SpinnerUI", (spinnerUIClass == null ? (spinnerUIClass = classForName("v.ayxh")) : spinnerUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("TabbedPaneUI", (tabbedPaneUIClass == null ? (tabbedPaneUIClass = classForName("v.ayxi")) : tabbedPaneUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("TableUI", (tableUIClass == null ? (tableUIClass = classForName("v.ayxk")) : tableUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("TableHeaderUI", (tableHeaderUIClass == null ? (tableHeaderUIClass = classForName("v.ayxj")) : tableHeaderUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("TextFieldUI", (textFieldUIClass == null ? (textFieldUIClass = classForName("v.ayxm")) : textFieldUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("FormattedTextFieldUI", (formattedTextFieldUIClass == null ? (formattedTextFieldUIClass = classForName("v.aywp")) : formattedTextFieldUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("PasswordFieldUI", (passwordFieldUIClass == null ? (passwordFieldUIClass = classForName("v.aywy")) : passwordFieldUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("TextAreaUI", (textAreaUIClass == null ? (textAreaUIClass = classForName("v.ayxl")) : textAreaUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("TextPaneUI", (textPaneUIClass == null ? (textPaneUIClass = classForName("v.ayxn")) : textPaneUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("EditorPaneUI", (editorPaneUIClass == null ? (editorPaneUIClass = classForName("v.aywn")) : editorPaneUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("ToolBarUI", (toolBarUIClass == null ? (toolBarUIClass = classForName("v.ayxp")) : toolBarUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("InternalFrameUI", (internalFrameUIClass == null ? (internalFrameUIClass = classForName("v.aywq")) : internalFrameUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("ScrollBarUI", (scrollBarUIClass == null ? (scrollBarUIClass = classForName("v.ayxd")) : scrollBarUIClass).getName()); //$NON-NLS-1$
		uiDefaults.put("FileChooserUI", (fileChooserUIClass == null ? (fileChooserUIClass = classForName("v.aywo")) : fileChooserUIClass).getName()); //$NON-NLS-1$
		// If any named class is missing, classForName throws NoClassDefFoundError and the puts
		// after it are skipped.
		uiDefaults.put("SeparatorUI", (separatorUIClass == null ? (separatorUIClass = classForName("v.ayxg")) : separatorUIClass).getName()); //$NON-NLS-1$
	}

	/**
	 * Assigned in the constructor and never replaced; every init method reads it.
	 */
	private Theme theme;
	
	/**
	 * Returns null before any instance exists.
	 */
	public static ayuy getInstance() {
		return instance;
	}
	
	public Theme getTheme() {
		return theme;
	}

	public String getName() {
		return NAME;
	}
	
	public String getID() {
		return ID;
	}
	
	public String getDescription() {
		return DESCRIPTION;
	}
	
	
	/**
	 * Always true, whatever the platform.
	 */
	public boolean isNativeLookAndFeel() {
		return true;
	}

	/**
	 * Only an exact os.name of "Linux" passes; anywhere else, UIManager.setLookAndFeel throws
	 * UnsupportedLookAndFeelException for this look.
	 */
	public boolean isSupportedLookAndFeel() {
		return "Linux".equals(System.getProperty("os.name")); //$NON-NLS-1$
	}


	/**
	 * These class caches are filled lazily by initClassDefaults; once set, later calls and later
	 * instances reuse them without another Class.forName.
	 */
	static Class menuUIClass;
    static Class menuItemUIClass;
    static Class radioButtonMenuItemUIClass;
    static Class labelUIClass;
    static Class treeUIClass;
    static Class buttonUIClass;
    static Class toggleButtonUIClass;
    static Class radioButtonUIClass;
    static Class checkBoxUIClass;
    static Class colorChooserUIClass;
    static Class comboBoxUIClass;
    static Class listUIClass;
    static Class menuBarUIClass;
    static Class checkBoxMenuItemUIClass;
    static Class popupMenuUIClass;
    static Class optionPaneUIClass;
    static Class panelUIClass;
    static Class progressBarUIClass;
    static Class scrollPaneUIClass;
    static Class viewportUIClass;
    static Class spinnerUIClass;
    static Class tabbedPaneUIClass;
    static Class tableUIClass;
    static Class tableHeaderUIClass;
    static Class textFieldUIClass;
    static Class formattedTextFieldUIClass;
    static Class passwordFieldUIClass;
    static Class textAreaUIClass;
    static Class textPaneUIClass;
    static Class editorPaneUIClass;
    static Class toolBarUIClass;
    static Class internalFrameUIClass;
    static Class scrollBarUIClass;
    static Class fileChooserUIClass;
    static Class separatorUIClass;

    /**
     * Converts ClassNotFoundException into the unchecked NoClassDefFoundError, keeping the
     * original as its cause, so initClassDefaults needs no throws clause and a missing class
     * aborts defaults setup.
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
