package app.ui;

/**
 * What an exporter writes for a chart diagram (ServiceFactory); this program writes none.
 */
public interface ChartOutput {
}
