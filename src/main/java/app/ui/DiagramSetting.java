/*
 * Option setting that carries a byte diagram mode, seeded from the model options, and can hold a
 * handler.
 */
package app.ui;

public class DiagramSetting extends OptionSetting {
	private byte mode;

	private SettingHandler handler;

	public DiagramSetting() {
		// A stored option of 1 becomes mode 2; any other value, such as 0 or 3, becomes mode 1.
		int defaultMode = OptionsManager.getInstance().getModelOptions().getDiagramMode();
		if (defaultMode == 1) {
			mode = 2;
		} else {
			mode = 1;
		}
	}

	public void setHandler(SettingHandler h) {
		handler = h;
	}
	
	public void setMode(byte definitionMode) {
		mode = definitionMode;
	}

	public byte getMode() {
		return mode;
	}
	
	@Override
	public void setEnabled(boolean val) {
		super.setEnabled(val);
	}
}
