package app.ui;

/**
 * Where inserted items go: the index of the first.
 */
public class ItemPlacement {

	private final int index;

	/**
	 * Stored as given, with no range check.
	 */
	public ItemPlacement(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
