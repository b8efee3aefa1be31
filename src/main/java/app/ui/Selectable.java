/*
 * Contract for a named, described item whose checked state the selection table reads and toggles.
 */
package app.ui;

public interface Selectable {
	public String getName();

	public boolean isSelected();

	public void setSelected(boolean aFlag);

	public String getDescription();
}
