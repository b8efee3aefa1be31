package app.ui;

/**
 * The abstract validator class. Other validators should extended from this
 * class.
 */
public abstract class AbstractValidator extends BaseValidator {

	/**
	 * Shared by every subclass to reach the schema model; validators read from it and never
	 * replace it.
	 */
	protected final ProjectContext context;

	/**
	 * The constructor.
	 * 
	 * @param session
	 *            A valid session object.
	 * @param context
	 *            A valid ProjectContext object.
	 */
	protected AbstractValidator(ModelSession session, ProjectContext context) {
		super(session);
		this.context = context;
	}

}
