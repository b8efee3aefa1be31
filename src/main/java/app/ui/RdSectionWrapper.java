package app.ui;

/**
 * The report item that hands a free-style section (cover page or placed text boxes) to the renderers.
 */
public class RdSectionWrapper extends RdItem {

	private final RdSection section;

	public RdSectionWrapper(RdSection section) {
		// The registries pick the handler by this type name; RdDocument finds the section by
		// class, not by name.
		super("RDFreeStylePageTemplate");
		this.section = section;
	}

	public RdSection getSection() {
		return section;
	}
}
