package app.ui;

/**
 * The shape of a combined fragment on a sequence diagram; its element holds the interaction
 * operands, whose shapes on the same diagram belong to the fragment.
 */
public class InteractionFragment extends Document2 {
}
