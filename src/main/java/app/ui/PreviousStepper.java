/*
 * Backward stepper: find delegates to findPrevious on the navigator, and step moves an index down
 * by one.
 */
package app.ui;

class PreviousStepper implements Stepper {
    final NavigationControls navigator;

    PreviousStepper(NavigationControls navigator) {
        this.navigator = navigator;
    }

    public MatrixItem find() {
        return navigator.findPrevious();
    }

    public int step(int index) {
        return index - 1;
    }
}

//
// Local Variables:
// mode: java
// End:
//
