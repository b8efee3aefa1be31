package app.ui;

/**
 * Has no members.
 */
public class TableLayout {
}
