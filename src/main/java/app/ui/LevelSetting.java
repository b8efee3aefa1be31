/*
 * Option setting for a byte level that defaults from the model options: 0 and 2 are kept, and any
 * other value, such as 5, becomes 1.
 */
package app.ui;

public class LevelSetting extends OptionSetting {
	private byte level;
	
	public LevelSetting() {
		byte lev = OptionsManager.getInstance().getModelOptions().getDefaultLevel();
		if (lev == 0) {
			level = 0;
		} else if (lev == 2) {
			level = 2;
		} else {
			level = 1;
		}
	}
	
	public void setLevel(byte d) {
		level = d;
	}
	
	public byte getLevel() {
		return level;
	}		
}
