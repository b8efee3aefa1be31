package app.ui;

/**
 * Export rows of a "DBTableDomain" element: its ID, name and documentation.
 */
public class DbTableDomainTable extends AttributeHandler {
}
