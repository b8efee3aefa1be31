package app.ui;

/**
 * The entries of the font-size button: a smaller and a larger font.
 */
public class FontSizeControl extends ToolBarItems {
    public FontSizeControl(ActionSet actions, FontSizeModel sizes) {
        // Both entries act on the one size model passed in.
        super(new Object[] { sizeAction(actions, sizes, "Smaller Font", FlowAction.FONT_SMALLER),
                sizeAction(actions, sizes, "Larger Font", FlowAction.FONT_LARGER) });
    }

    private static FlowAction sizeAction(ActionSet actions, FontSizeModel sizes, String name, int kind) {
        FlowAction action = new FlowAction(actions, name, kind);
        // Both actions read and change this shared model.
        action.sizes = sizes;
        return action;
    }
}
