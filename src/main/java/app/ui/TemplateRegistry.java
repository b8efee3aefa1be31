package app.ui;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The report templates that ship with the program (app/ui/report-templates/templates.txt: one
 * "name|diagram kind|file" a line). Their files are copied into a folder of their own on first
 * use, so that each has a path.
 */
public class TemplateRegistry {

	private static final String FOLDER = "/app/ui/report-templates/";
	private static TemplateRegistry instance;

	private final List<TemplateEntry> entries = new ArrayList<TemplateEntry>();

	/**
	 * Built once, lazily, under the class lock. Later calls return the same instance, even if
	 * loading stopped early.
	 */
	public static synchronized TemplateRegistry get() {
		if (instance == null)
			instance = new TemplateRegistry();
		return instance;
	}

	private TemplateRegistry() {
		// Any failure, such as a missing templates.txt or template file, is logged and ends the
		// loading; entries read before it are kept.
		try (InputStream in = TemplateRegistry.class.getResourceAsStream(FOLDER + "templates.txt")) {
			File dir = Files.createTempDirectory("report-templates").toFile();
			// deleteOnExit deletes in reverse order of registration, so the files registered later
			// go before their folder.
			dir.deleteOnExit();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				// Lines with fewer than three fields are skipped, and fields after the third are
				// ignored, e.g. "Summary|*|summary.xml".
				String[] parts = line.split("\\|");
				if (parts.length < 3)
					continue;
				File file = new File(dir, parts[2]);
				try (InputStream t = TemplateRegistry.class.getResourceAsStream(FOLDER + parts[2])) {
					Files.copy(t, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
				file.deleteOnExit();
				entries.add(new TemplateEntry(parts[0], parts[1], file.getPath()));
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	/** The templates for a diagram kind, then those for any kind. */
	public TemplateEntry[] find(String kind) {
		List<TemplateEntry> found = new ArrayList<TemplateEntry>();
		// Kind-specific templates come first, then the "*" ones. Asking for kind "*" lists each
		// "*" template twice.
		for (TemplateEntry e : entries)
			if (e.getKind().equals(kind))
				found.add(e);
		for (TemplateEntry e : entries)
			if ("*".equals(e.getKind()))
				found.add(e);
		return found.toArray(new TemplateEntry[found.size()]);
	}

	/** The template of that name for the kind, or null. */
	public TemplateEntry find(String templateName, String kind) {
		// The first match wins, so a kind-specific template hides a "*" one of the same name.
		for (TemplateEntry e : find(kind))
			if (e.getName().equals(templateName))
				return e;
		return null;
	}
}
