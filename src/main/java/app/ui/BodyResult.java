package app.ui;

/**
 * The page sequence FoBuilder.createBody made and the flow that takes its content.
 */
public class BodyResult {

	private final FoElement pageSequence;
	private final FoElement flow;

	/**
	 * Neither part is checked for null, and both are fixed once made.
	 */
	public BodyResult(FoElement pageSequence, FoElement flow) {
		this.pageSequence = pageSequence;
		this.flow = flow;
	}

	public FoElement getPageSequence() {
		return pageSequence;
	}

	public FoElement getFlow() {
		return flow;
	}
}
