package app.ui;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the field group of a template for a source (a diagram id): one FieldElement per field
 * of the template file ("name|type" lines), all in one group named after the file and source.
 */
public class GroupBuilder {

	/** The fields of a template file ({name, type}); none when it cannot be read. */
	public static List<String[]> readFields(String path) {
		List<String[]> fields = new ArrayList<String[]>();
		// A null path, a missing path or a path that is not a file gives an empty list, without an
		// exception.
		if (path == null || !new File(path).isFile())
			return fields;
		try {
			for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
				// The bar must be escaped because split takes a regex. Only lines with exactly two
				// parts count: "id|int" is kept, while "a|b|c" and "id|" are skipped because split
				// drops the trailing empty part.
				String[] parts = line.split("\\|");
				if (parts.length == 2)
					fields.add(parts);
			}
		} catch (Exception e) {
			// A read failure is logged and gives no fields.
			Logger.logException(e);
		}
		return fields;
	}

	public GroupResult build(String path, String source, int template, ProjectContext settings, ModelContext2 mc) {
		GroupResult result = new GroupResult();
		List<String[]> fields = readFields(path);
		// No fields leaves the result unhandled, with items null.
		if (fields.isEmpty())
			return result;
		FieldElement[] items = new FieldElement[fields.size()];
		for (int i = 0; i < items.length; i++) {
			FieldElement e = new FieldElement();
			e.setContext(settings);
			e.setPath(path);
			e.setTitle(source);
			// The kind is the field's 0-based position in the file.
			e.setKind(i);
			// For example, "/t/diagram.txt" and source "d7" give "diagram.txt:d7", so every item
			// of one build shares the name.
			e.setGroupName(new File(path).getName() + ":" + source);
			items[i] = e;
		}
		result.setItems(items);
		result.setHandled(true);
		return result;
	}

	/**
	 * Builds the group again for a relayout: the new items replace the group's members and go
	 * where its first member (elements[index]) was.
	 */
	public GroupResult build(String path, String source, int template, ProjectContext settings, ModelContext2 mc,
			DocumentElement[] elements, int index) {
		GroupResult result = build(path, source, template, settings, mc);
		// The index is set even when the build was unhandled.
		result.setIndex(index);
		return result;
	}
}
