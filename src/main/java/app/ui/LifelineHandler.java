package app.ui;

/**
 * Export handler for lifelines.
 */

class LifelineHandler extends ElementHandler {
}
