package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A list label: its level, its text ("2", "B", "iv"), the numbering position it was given
 * (NumberCursor.getNumber) and whether numbering restarts at it. The texts showing it are its
 * parts. A restarting label shows its restart mark (isVisible).
 */
public class ListLabel {

	private int level;
	private int number;
	private String text;
	private boolean restart;
	private final List<LabelPart> parts = new ArrayList<LabelPart>();

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getNumber() {
		return number;
	}

	/** Takes the position and the level it holds. */
	public void setNumber(int number) {
		this.number = number;
		// The level follows from the number, overriding any level set earlier.
		this.level = NumberCursor.levelOf(number);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isRestart() {
		return restart;
	}

	public void setRestart(boolean restart) {
		this.restart = restart;
	}

	public boolean isVisible() {
		// Visible exactly when numbering restarts at this label.
		return restart;
	}

	void addPart(LabelPart part) {
		// Each part is kept once; adding one already held (by equals) does nothing.
		if (!parts.contains(part))
			parts.add(part);
	}

	public LabelPart[] getParts() {
		return parts.toArray(new LabelPart[parts.size()]);
	}

	public boolean appliesTo(LeafNode leaf) {
		return leaf.getLabel() == this;
	}

	public boolean matches(ListLabel other) {
		// Number and parts are not compared; texts must be equal or both null.
		return other != null && level == other.level && (text == null ? other.text == null : text.equals(other.text))
				&& restart == other.restart;
	}

	public String toString() {
		return text;
	}
}
