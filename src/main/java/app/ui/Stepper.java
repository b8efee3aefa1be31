package app.ui;

/**
 * One direction of travel through the diagram sequence.
 */
interface Stepper {
    int step(int index);
    MatrixItem find();
}

//
// Local Variables:
// mode: java
// End:
//
