package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The document of a report: its elements in order, its settings (page layout, cover), the list
 * numbering settings and the style catalog.
 */
public class DocumentBody {

	private final List<DocumentElement> elements = new ArrayList<DocumentElement>();
	/**
	 * The report info can be replaced; the list settings and style catalog cannot.
	 */
	private ReportInfo reportInfo = new ReportInfo();
	private final ListSettings settings = new ListSettings();
	private final StyleCatalog styleCatalog = new StyleCatalog();

	public DocumentElement[] getElements() {
		// The array is a copy; changing it does not change the body.
		return elements.toArray(new DocumentElement[elements.size()]);
	}

	public DocumentElement[] getItems() {
		return getElements();
	}

	/**
	 * Replaces all elements with the collector's.
	 */
	public void setElements(ElementCollector collector) {
		elements.clear();
		elements.addAll(collector.getElements());
	}

	/**
	 * An index outside 0..size, such as -1, appends at the end instead of throwing.
	 */
	public void placeAt(DocumentElement element, int index) {
		if (index < 0 || index > elements.size())
			index = elements.size();
		elements.add(index, element);
	}

	public void addLast(DocumentElement element) {
		elements.add(element);
	}

	public void appendAll(DocumentElement[] added) {
		elements.addAll(Arrays.asList(added));
	}

	public void remove(DocumentElement element) {
		// Removes only the first equal element.
		elements.remove(element);
	}

	public void removeAll(DocumentElement[] removed) {
		// Removes every element equal to one in the array.
		elements.removeAll(Arrays.asList(removed));
	}

	public int indexOf(DocumentElement element) {
		return elements.indexOf(element);
	}

	public int size() {
		return elements.size();
	}

	public void clear() {
		elements.clear();
	}

	public ReportInfo getReportInfo() {
		return reportInfo;
	}

	public ReportInfo getReport() {
		return reportInfo;
	}

	public void setReportInfo(ReportInfo reportInfo) {
		this.reportInfo = reportInfo;
	}

	public ListSettings getSettings() {
		return settings;
	}

	public StyleCatalog getStyleCatalog() {
		return styleCatalog;
	}
}
