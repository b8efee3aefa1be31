package app.ui;

import java.util.List;

/**
 * Finds what a numbering pass numbers: each paragraph at its level (its old labels taken off its
 * text), and each text of a field that names a list level.
 */
public class NumberingScanner {

	public void scan(DocumentElement[] items, List orig, ElementSequence seq, ScanResult result, ModelContext2 mc) {
		for (DocumentElement e : items) {
			if (e instanceof ListParagraph) {
				ListParagraph p = (ListParagraph) e;
				// Old labels come off before the paragraph is queued for numbering.
				p.takeLabels();
				result.getParagraphs().add(p);
				// Paragraphs are numbered from position 0 of their text.
				seq.add(new ScanEntry(p.getLevel(), new ParagraphPosition(p, 0)));
			} else if (e instanceof FieldElement) {
				// Elements of any other kind are skipped.
				scanItem((FieldElement) e, ((FieldElement) e).getRoot(mc), orig, seq, result);
			}
		}
	}

	private void scanItem(FieldElement field, RdItem item, List orig, ElementSequence seq, ScanResult result) {
		if (item instanceof LeafNode) {
			LeafNode leaf = (LeafNode) item;
			// The level is the label's position in orig; a text not in orig is skipped.
			int level = orig.indexOf(leaf.getLabelText());
			if (level >= 0 && !leaf.isExcluded()) {
				result.addLeaf(leaf, field);
				seq.add(new ScanEntry(level, new LeafScanAction(field, new LeafNode[] { leaf })));
			}
			// A leaf has no children to visit.
			return;
		}
		for (int i = 0; i < item.getChildCount(); i++)
			scanItem(field, item.getChild(i), orig, seq, result);
	}
}
