package app.ui;

/**
 * Uses ModelComparer behaviour unchanged.
 */
public class PlainMapper extends ModelComparer {
	/**
	 * Constructor for PlainMapper.
	 */
	public PlainMapper() {
		super();
	}
}
