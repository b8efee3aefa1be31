/*
 * Forward stepper: find delegates to findNext on the navigator, and step moves an index up by one.
 */
package app.ui;

class NextStepper implements Stepper {
    final NavigationControls navigator;

    NextStepper(NavigationControls navigator) {
        this.navigator = navigator;
    }

    public MatrixItem find() {
        return navigator.findNext();
    }

    public int step(int index) {
        return index + 1;
    }
}

//
// Local Variables:
// mode: java
// End:
//
