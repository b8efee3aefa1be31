package app.ui;

/**
 * Export handler for actions.
 */

class ActionHandler extends ElementHandler 
{
}
