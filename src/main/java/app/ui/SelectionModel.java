package app.ui;

/**
 * An ordered item list; get and removeAt use the same indexes as indexOf.
 */
public interface SelectionModel {
	public int size();

	public boolean add(Selectable aItem);

	public boolean remove(Selectable aItem);

	public boolean isEmpty();

	public boolean contains(Selectable aItem);

	public Selectable[] getItems();

	public Selectable get(int aIndex);

	public boolean removeAt(int aIndex);

	public int indexOf(Selectable aItem);
}
