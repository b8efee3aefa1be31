package app.ui;

/**
 * Holds the service factory used to create exporters. A default factory is
 * created on first use if none has been set.
 */
public class ExporterRegistry {

	/**
	 * Lazily created without synchronization.
	 */
	private static ExporterRegistry instance;
	private ServiceFactory exporter;

	public static ExporterRegistry getInstance() {
		if (instance == null) {
			instance = new ExporterRegistry();
		}
		return instance;
	}

	/*
	 * Private constructor to prevent external instantiation.
	 */
	private ExporterRegistry() {
	}

	public void setExporter(ServiceFactory exporter) {
		this.exporter = exporter;
	}

	/**
	 * Falls back to the default factory on first call if none has been set.
	 */
	public ServiceFactory getExporter() {
		if (exporter == null) {
			setExporter(new DefaultServiceFactory());
		}
		return exporter;
	}
}
