package app.ui;

/**
 * An ordered item list; get and removeAt use the same indexes as indexOf. T names what the items
 * stand for (the diagram selection holds views of model objects).
 */
public interface SelectionModel<T> {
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
