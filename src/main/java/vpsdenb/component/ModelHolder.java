package vpsdenb.component;

/**
 * The content of an editor window that holds a model; it has the model id of the model it holds.
 */
public class ModelHolder extends ComponentModel {
    private final ComponentModel model;

    public ModelHolder(ComponentModel model) {
        // A null model gives a null model id instead of throwing, and getModel then returns null.
        super(model == null ? null : model.getModelId());
        this.model = model;
    }

    public ComponentModel getModel() {
        return model;
    }
}
