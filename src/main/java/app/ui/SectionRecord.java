package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A free-style section: a page of its own whose text boxes (SectionPoint) are placed where the
 * user put them; a cover page is such a section at the start of the report.
 */
public class SectionRecord extends DocumentElement {

	private boolean cover;
	private final List<SectionPoint> points = new ArrayList<SectionPoint>();

	public int getType() {
		return 2;
	}

	public boolean isCover() {
		return cover;
	}

	public void setCover(boolean cover) {
		this.cover = cover;
	}

	public void set(SectionPoint point) {
		// The back-reference is set even when the point is already listed; the point is not added
		// twice.
		point.setSection(this);
		if (!points.contains(point))
			points.add(point);
	}

	public SectionPoint[] getPoints() {
		// Returns a copy, so callers cannot change the list through it.
		return points.toArray(new SectionPoint[points.size()]);
	}

	public void removeElements(DocumentElement[] elements) {
		// Elements that are not points of this section are ignored.
		points.removeAll(Arrays.asList(elements));
	}

	public RdItem toReportItem(ModelContext2 mc) {
		RdPlacement[] placements = new RdPlacement[points.size()];
		for (int i = 0; i < placements.length; i++) {
			SectionPoint p = points.get(i);
			// Every box gets the same fixed size; only its position and text come from the point.
			placements[i] = new RdPlacement(p.getPoint().x, p.getPoint().y, 200, 40, p.getText());
		}
		return new RdSectionWrapper(new RdSection(cover, false, null, placements));
	}
}
