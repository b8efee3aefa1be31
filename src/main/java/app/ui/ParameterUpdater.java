package app.ui;

/**
 * Updates the model template parameter of a code classifier's parameter; a new one goes to its
 * place (a position of -1 leaves it last).
 */
public class ParameterUpdater extends ElementUpdater {
	private final int position;

	private final UpdateContext context;

	public ParameterUpdater(UmlParameter parameter, ModelElement model, int position,
			UmlModelContext modelContext, UpdateContext context) {
		super(parameter, model, "TemplateParameter");
		this.position = position;
		this.context = context;
	}

	public void update(ModelElement parent, boolean editExisting, UmlModelContext modelContext) {
		ModelElement element = apply(parent, editExisting, null);
		// Only an element that apply returned is moved, and a position of -1 leaves it where apply
		// put it.
		if (element != null && position > -1) {
			context.getModelAccess().getModelHelper().getChildHelper().moveChild(parent, element, position);
		}
	}
}
