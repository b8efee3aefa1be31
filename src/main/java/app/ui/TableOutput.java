package app.ui;

/**
 * What an exporter writes for a diagram table (ServiceFactory); this program writes none.
 */
public interface TableOutput {
}
