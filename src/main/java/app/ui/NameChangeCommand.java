package app.ui;

/**
 * The step of giving a connector end its first name: undo clears the name, redo gives it again.
 */
public class NameChangeCommand implements CommandItem {

    private final EndpointView view;

    private final String name;

    public NameChangeCommand(EndpointView view) {
        this.view = view;
        // The name is taken from the panel's text when the command is made, so make it after the
        // text is entered.
        this.name = view.getDiagramPanel().getText();
    }

    public String getName() {
        return "Name Change";
    }

    public void undo() {
        // Undo always clears the name; it does not bring back any earlier one.
        view.setName("");
    }

    public void redo() {
        view.setName(name);
    }
}
