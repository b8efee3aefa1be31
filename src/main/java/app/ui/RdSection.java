package app.ui;

/**
 * A free-style page of a report: a cover page with its text regions, or a page of placed text
 * boxes; a continuous one goes on without a page break.
 */
public class RdSection {

	private final boolean coverPage;
	private final boolean continuous;
	private final RdRegion[] regions;
	private final RdPlacement[] placements;

	/**
	 * The arrays are kept, not copied, so later changes to them show in the section.
	 */
	public RdSection(boolean coverPage, boolean continuous, RdRegion[] regions, RdPlacement[] placements) {
		this.coverPage = coverPage;
		this.continuous = continuous;
		this.regions = regions;
		this.placements = placements;
	}

	public boolean isCoverPage() {
		return coverPage;
	}

	public boolean isContinuous() {
		return continuous;
	}

	public RdRegion[] getRegions() {
		return regions;
	}

	public RdPlacement[] getPlacements() {
		return placements;
	}
}
