/*
 * Level setting whose getLevel and setLevel use a separate mode field, which hides the inherited
 * level default; a definition-mode option of 1 gives 2, and anything else gives 1.
 */
package app.ui;

public class ModeSetting extends LevelSetting {
	private byte mode;

	public ModeSetting() {
		int newMode = OptionsManager.getInstance().getModelOptions().getDefinitionMode();
		if (newMode == 1) {
			mode = 2;
		} else {
			mode = 1;
		}
	}

	@Override
	public void setLevel(byte definitionMode) {
		mode = definitionMode;
	}

	@Override
	public byte getLevel() {
		return mode;
	}

}
