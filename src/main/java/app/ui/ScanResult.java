package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a numbering scan met: the labelled texts of fields (and each one's field) and the
 * paragraphs; whether the numbering goes on from before.
 */
public class ScanResult {

	/**
	 * Leaves are kept in the order met; fields maps each leaf to its field.
	 */
	private final List<LeafNode> leaves = new ArrayList<LeafNode>();
	private final List<ListParagraph> paragraphs = new ArrayList<ListParagraph>();
	/**
	 * A hash map, so lookups follow LeafNode's equals and hashCode.
	 */
	private final Map<LeafNode, FieldElement> fields = new HashMap<LeafNode, FieldElement>();
	private boolean restart;

	public void setRestart(boolean restart) {
		this.restart = restart;
	}

	public boolean isRestart() {
		return restart;
	}

	public List<LeafNode> getLeaves() {
		return leaves;
	}

	public List<ListParagraph> getParagraphs() {
		return paragraphs;
	}

	public FieldElement getField(LeafNode node) {
		return fields.get(node);
	}

	/**
	 * A leaf added twice is listed twice but keeps only the last field.
	 */
	void addLeaf(LeafNode leaf, FieldElement field) {
		leaves.add(leaf);
		fields.put(leaf, field);
	}
}
