package app.ui;

/**
 * Export handler for constraints.
 */

class ConstraintHandler extends ElementHandler {
}
