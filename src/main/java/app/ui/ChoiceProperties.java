package app.ui;

/**
 * Provides the properties handler for the choice element.
 */
class ChoiceProperties extends ElementHandler
{
}
