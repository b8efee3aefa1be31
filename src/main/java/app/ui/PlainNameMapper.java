package app.ui;

/**
 * Adds nothing to ModelComparer.
 */
public class PlainNameMapper extends ModelComparer {

}
