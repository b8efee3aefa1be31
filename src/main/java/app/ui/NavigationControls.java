/*
 * Drives previous/next navigation through a project's diagram sequence and owns the two toolbar
 * buttons that trigger it. getNextDiagram and getPreviousDiagram call a stepper's find, which
 * calls back into findNext or findPrevious here. Those open a database batch when the root has a
 * database, obtain a DiagramSequence, locate the current diagram in it and step from there. The
 * sequence field is cleared after updateButtons; getSequence reuses it only while it is non-null.
 */
package app.ui;

import java.sql.SQLException;

import javax.swing.JButton;

public class NavigationControls {
    private ProjectContext rootNode;
    private SubDiagramOwner diagram;
    SelectionView view;
    private JButton previousButton;
    private JButton nextButton;

    public NavigationControls(ProjectContext rootNode, SubDiagramOwner diagram, SelectionView view) {
        this.rootNode = rootNode;
        this.diagram = diagram;
        this.view = view;
    }

    /**
     * Both buttons must already exist through their getters, since both fields are dereferenced
     * here.
     */
    public void updateButtons() {
        try {
            previousButton.setEnabled(getPreviousDiagram() != null);
            nextButton.setEnabled(getNextDiagram() != null);
        }
        finally {
            // Cleared in finally so it happens even when a lookup throws; the next getSequence
            // then builds a fresh DiagramSequence.
            sequence = null;
        }
    }

    public JButton getPreviousButton() {
        if (previousButton != null) {
            return previousButton;
        }
        // Created once and cached; the button reads this object for its tooltip, and the listener
        // moves the selection.
        JButton button = new PreviousButton(this, IconLoader.load("icons/toolbar/Left.png"));
        button.addActionListener(new PreviousListener(this));
        previousButton = button;
        return button;
    }

    public JButton getNextButton() {
        if (nextButton != null) {
            return nextButton;
        }
        JButton button = new NextButton(this, IconLoader.load("icons/toolbar/Right.png"));
        button.addActionListener(new NextListener(this));
        nextButton = button;
        return button;
    }

    /**
       @return the diagram that comes before the current diagram in the
       order they should be traversed
    */
    final MatrixItem getPreviousDiagram() {
        return resolveStep(previousStepper);
    }

    private DiagramLabelProvider createLabelProvider() {
        return new DiagramLabelProvider(this);
    }

    private DiagramSequence sequence = null;

    private DiagramSequence getSequence(DiagramLabelProvider labelProvider) {
        // A held sequence is refreshed with a cleared label provider rather than rebuilt, which
        // re-sorts only the groups it already has.
        if (sequence != null) {
            labelProvider.clearCache();
            sequence.refresh(labelProvider);
            return sequence;
        }
        return new DiagramSequence(this, rootNode, labelProvider);
    }

    private MatrixItem resolveStep(Stepper stepper) {
        return stepper.find();
    }

    /**
       @return the diagram that comes after the current diagram in the
       order they should be traversed
    */
    final MatrixItem getNextDiagram() {
        return resolveStep(nextStepper);
    }

    final MatrixItem findPrevious() {
        MatrixItem found = null;
        ProjectDatabase database = rootNode.getDatabase();
        try {
            if (database != null) {
                TransactionTracker.begin();
                database.beginBatch();
            }
            DiagramSequence diagramSequence = getSequence(createLabelProvider());
            // If the current diagram is not in the sequence, indexOf gives -1, this becomes -2 and
            // the loop never runs, so null is returned.
            int index = diagramSequence.indexOf((FeatureType) diagram);
            --index;
            // Keeps stepping back past entries whose item is null, stopping at the first non-null
            // item or the start.
            while (found == null && index >= 0 &&
                   index < diagramSequence.size()) {
                SequenceItem item =
                    diagramSequence.getItem(index);
                found = item.getItem();
                --index;
            }
        }
        catch (Exception e) {
            // Failures are logged and found keeps its last value; the batch still ends in finally.
            Logger.log(e);
        }
        finally {
            if (database != null) {
                try {
                    database.endBatch();
                }
                catch (SQLException e) {
                    Logger.log(e);
                }
            }
        }
        return found;
    }

    final MatrixItem findNext() {
        MatrixItem found = null;
        ProjectDatabase database = rootNode.getDatabase();
        try {
            if (database != null) {
                TransactionTracker.begin();
                database.beginBatch();
            }
            DiagramSequence diagramSequence =
                getSequence(createLabelProvider());
            int index = diagramSequence.indexOf((FeatureType) this.diagram);
            // For a diagram not in the sequence, -1 becomes 0, so the first entry is returned.
            ++index;
            while (found == null && index >= 0 &&
                   index < diagramSequence.size()) {
                SequenceItem item = diagramSequence.getItem(index);
                found = item.getItem();
                ++index;
            }
        }
        catch (Exception e) {
            Logger.log(e);
        }
        finally {
            if (database != null) {
                try {
                    database.endBatch();
                }
                catch (SQLException e) {
                    Logger.log(e);
                }
            }
        }
        return found;
    }

    /**
     * These initializers run before the constructor body, so both steppers exist before any button
     * or lookup uses them.
     */
    private Stepper nextStepper = new NextStepper(this);
    private Stepper previousStepper = new PreviousStepper(this);

}

//
// Local Variables:
// mode: java
// End:
//
