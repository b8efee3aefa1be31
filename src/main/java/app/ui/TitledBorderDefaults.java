/*
 * Copies a TitleBorderData's font and title color into the UIDefaults keys TitledBorder.font and
 * TitledBorder.titleColor.
 */
package app.ui;

import javax.swing.UIDefaults;

public class TitledBorderDefaults implements ThemeExtension {

	public void applyTitledBorderDefaults(TitleBorderData data, UIDefaults uiDefaults) {
		uiDefaults.put("TitledBorder.font", data.getFont());
		uiDefaults.put("TitledBorder.titleColor", data.getTitleColor());
	}

}
