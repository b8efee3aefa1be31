package app.ui;

/**
 * A database table as the Excel import reads and writes it.
 */
public interface DbEntity extends Table {
}
