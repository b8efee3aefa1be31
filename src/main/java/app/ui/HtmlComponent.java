package app.ui;

/**
 * A table of a published page that builds its own rows, such as a matrix diagram's.
 */
public class HtmlComponent extends HtmlTable {
}
