package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * An action of the flow-of-events editor's tool bar, run on the view last chosen. Adding a step,
 * moving a step and the font size are part of this program; the other actions are not supported:
 * their buttons are hidden and running one tells so.
 */
public class FlowAction extends AbstractAction {
    /**
     * An UNSUPPORTED action is never applicable, so running one only shows the message.
     */
    static final int UNSUPPORTED = 0;

    static final int ADD_STEP = 1;

    static final int MOVE_UP = 2;

    static final int MOVE_DOWN = 3;

    static final int FONT_SMALLER = 4;

    static final int FONT_LARGER = 5;

    private final ActionSet owner;

    private final int kind;

    /**
     * Left null until set from outside; until then both font actions do not apply.
     */
    FontSizeModel sizes;

    /**
     * The name is translated once here and is also used as the tool tip.
     */
    FlowAction(ActionSet owner, String name, int kind) {
        super(Messages.getInstance().translate(name));
        this.owner = owner;
        this.kind = kind;
        putValue(SHORT_DESCRIPTION, getValue(NAME));
    }

    public boolean isSupported() {
        return kind != UNSUPPORTED;
    }

    /**
     * Checked each time it is asked, since the chosen view and the font size change while the
     * action exists.
     */
    public boolean isApplicable() {
        FlowView view = owner.getActiveView();
        switch (kind) {
            case ADD_STEP:
                return view != null && view.isStepView() && view.getFlow() != null;
            case MOVE_UP:
                return view != null && view.canMove(-1);
            case MOVE_DOWN:
                return view != null && view.canMove(1);
            case FONT_SMALLER:
                // The bounds keep each one-step change within SMALLEST to LARGEST.
                return sizes != null && sizes.getSize() > FontSizeModel.SMALLEST;
            case FONT_LARGER:
                return sizes != null && sizes.getSize() < FontSizeModel.LARGEST;
            default:
                return false;
        }
    }

    public FlowView getActiveView() {
        return owner.getActiveView();
    }

    public void actionPerformed(ActionEvent e) {
        // A supported action that does not apply now returns silently; only unsupported ones show
        // the message.
        if (!isApplicable()) {
            if (!isSupported()) {
                JOptionPane.showMessageDialog(null, Messages.getInstance().translate("This action is not part of this program."));
            }
            return;
        }
        // For the view actions, isApplicable has already ruled out a null view.
        FlowView view = owner.getActiveView();
        switch (kind) {
            case ADD_STEP:
                view.addStep();
                break;
            case MOVE_UP:
                view.moveSelected(-1);
                break;
            case MOVE_DOWN:
                view.moveSelected(1);
                break;
            case FONT_SMALLER:
                sizes.setSize(sizes.getSize() - 1);
                break;
            case FONT_LARGER:
                sizes.setSize(sizes.getSize() + 1);
                break;
            default:
                break;
        }
    }
}
