package app.ui;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Reads a report's document from its report diagram (the "report" property, which the project
 * file keeps) and writes it there: one element a line, its fields parted by "|", each encoded.
 * A paragraph's list labels (number and text) follow its text, so numbering takes them off again;
 * the number of a label that restarts the numbering ends in "r".
 */
public class DocumentLoader {

	final DiagramController controller;

	public DocumentLoader(DiagramController controller) {
		this.controller = controller;
	}

	public void load(DocumentBody model, Project p) {
		load(model, p, null);
	}

	public void load(DocumentBody model, Project p, Properties settings) {
		// The body is cleared and set on the project even when the diagram holds no report text.
		model.clear();
		p.setBody(model);
		String text = p.getReport().getProperty("report");
		if (text == null || text.length() == 0)
			return;
		for (String line : text.split("\n")) {
			// -1 keeps trailing empty fields, so field positions stay fixed and the last field is
			// always the included flag.
			String[] f = line.split("\\|", -1);
			for (int i = 0; i < f.length; i++)
				f[i] = URLDecoder.decode(f[i], StandardCharsets.UTF_8);
			DocumentElement e = read(model, f);
			if (e != null) {
				// Only "0" leaves an element out. The info line yields null, so it has no flag to
				// read.
				e.setIncluded(!"0".equals(f[f.length - 1]));
				model.addLast(e);
			}
		}
	}

	private static DocumentElement read(DocumentBody model, String[] f) {
		switch (f[0]) {
		case "info":
			ReportInfo info = model.getReportInfo();
			info.setTitle(empty(f[1]));
			info.setName(empty(f[2]));
			info.setDescription(empty(f[3]));
			info.setCover("true".equals(f[4]));
			info.setHeader(empty(f[5]));
			info.setFooter(empty(f[6]));
			info.setLayoutMode(Integer.parseInt(f[7]));
			// Output paths for types 1 to 3 sit in fields 8 to 10. Missing trailing fields leave
			// those paths unset.
			for (int type = 1; type <= 3 && 7 + type < f.length; type++)
				info.setOutputPath(type, empty(f[7 + type]));
			return null;
		case "field":
			FieldElement fe = new FieldElement();
			// f[5] is the kind. The path becomes the last template file of that kind whose file
			// name equals f[1]; with no match it stays unset.
			for (TemplateEntry entry : TemplateRegistry.get().find(f[5]))
				if (new File(entry.getFile()).getName().equals(f[1]))
					fe.setPath(entry.getFile());
			fe.setTitle(f[2]);
			fe.setKind(Integer.parseInt(f[3]));
			fe.setGroupName(empty(f[4]));
			return fe;
		case "paragraph":
			// The fields are f[1] the level and f[2] the text, then number/text pairs. The bound
			// leaves the last field, the flag, out. E.g. "paragraph|1|Aim|2r|b|1" gives one label:
			// number 2, restarting, text "b".
			ListParagraph p = new ListParagraph(f[2], Integer.parseInt(f[1]));
			for (int i = 3; i + 2 < f.length; i += 2) {
				ListLabel label = new ListLabel();
				// The "r" is taken off before parsing, so "2r" reads as 2.
				label.setNumber(Integer.parseInt(f[i].replace("r", "")));
				label.setRestart(f[i].endsWith("r"));
				label.setText(f[i + 1]);
				p.setLabel(label);
			}
			return p;
		case "break":
			return new SectionBreak();
		case "section":
			SectionRecord s = new SectionRecord();
			s.setCover("true".equals(f[1]));
			// Points are x, y, text triples from f[2] on. The last field is the flag.
			for (int i = 2; i + 2 < f.length; i += 3) {
				SectionPoint point = new SectionPoint();
				point.set(new java.awt.Point(Integer.parseInt(f[i]), Integer.parseInt(f[i + 1])));
				point.setText(f[i + 2]);
				s.set(point);
			}
			return s;
		case "table":
			TableElement t = new TableElement();
			int columns = Integer.parseInt(f[1]);
			for (int i = 0; i < columns; i++)
				t.insertColumn(new TableCell(f[2 + i]), -1);
			// Rows of exactly columns cells follow the headers. E.g. "table|2|A|B|x|y|1" gives
			// headers A, B and one row x, y; the trailing "1" is the flag. Zero columns read no
			// rows.
			for (int i = 2 + columns; columns > 0 && i + columns < f.length; i += columns) {
				TableRow row = new TableRow();
				Object[] values = new Object[columns];
				System.arraycopy(f, i, values, 0, columns);
				row.setValues(values);
				t.insertRow(row, -1);
			}
			return t;
		case "group":
			GroupElement g = new GroupElement();
			g.setDiagramKind(empty(f[1]));
			return g;
		default:
			// Lines of an unknown kind are skipped.
			return null;
		}
	}

	private static String empty(String s) {
		// Empty fields read back as null, matching write, which writes null as "".
		return s.length() == 0 ? null : s;
	}

	/** The document as load reads it back. */
	public static String write(DocumentBody model) {
		StringBuilder b = new StringBuilder();
		ReportInfo info = model.getReportInfo();
		// The info line carries no included flag.
		line(b, "info", info.getTitle(), info.getName(), info.getDescription(), info.hasCover(), info.getHeader(),
				info.getFooter(), info.getLayoutMode(), info.getOutputPath(1), info.getOutputPath(2), info.getOutputPath(3));
		for (DocumentElement e : model.getElements()) {
			String included = e.isIncluded() ? "1" : "0";
			if (e instanceof FieldElement) {
				FieldElement fe = (FieldElement) e;
				// The kind is "*" unless a template or diagram matches. A matching diagram wins
				// over a template, since diagrams are checked last.
				String kind = "*";
				for (TemplateEntry entry : TemplateRegistry.get().find("*"))
					kind = entry.getFile().equals(fe.getSource()) ? entry.getKind() : kind;
				for (ContentNode d : ProjectContext.getInstance().getDiagrams())
					kind = d.getId() != null && d.getId().equals(fe.getExtra()) ? d.getKind() : kind;
				// Only the file name is written; load finds the file again by name among the
				// templates of the kind.
				line(b, "field", fe.getSource() == null ? "" : new File(fe.getSource()).getName(), fe.getExtra(), fe.getKind(),
						fe.getGroupName(), kind, included);
			} else if (e instanceof ListParagraph) {
				ListParagraph p = (ListParagraph) e;
				List<Object> values = new ArrayList<Object>(Arrays.asList(p.getLevel(), p.getText()));
				for (ListLabel label : p.getLabels() == null ? new ListLabel[0] : p.getLabels())
					values.addAll(Arrays.asList(label.getNumber() + (label.isRestart() ? "r" : ""), label.getText()));
				values.add(included);
				line(b, "paragraph", values.toArray());
			} else if (e instanceof SectionBreak) {
				line(b, "break", included);
			} else if (e instanceof SectionRecord) {
				SectionRecord s = (SectionRecord) e;
				StringBuilder points = new StringBuilder();
				// line ends with a newline; it is cut off so the points can follow on the same
				// line.
				line(points, "section", s.isCover());
				points.setLength(points.length() - 1);
				for (SectionPoint p : s.getPoints())
					points.append('|').append(p.getPoint().x).append('|').append(p.getPoint().y).append('|').append(enc(p.getText()));
				b.append(points).append('|').append(included).append('\n');
			} else if (e instanceof TableElement) {
				TableElement t = (TableElement) e;
				StringBuilder cells = new StringBuilder("table|" + t.getColumnCount());
				for (int i = 0; i < t.getColumnCount(); i++)
					cells.append('|').append(enc(t.getColumn(i).getText()));
				for (int r = 0; r < t.getRowCount(); r++) {
					Object[] v = t.getRow(r).getValues();
					for (int i = 0; i < t.getColumnCount(); i++)
						cells.append('|').append(enc(v != null && i < v.length && v[i] != null ? String.valueOf(v[i]) : ""));
				}
				b.append(cells).append('|').append(included).append('\n');
			} else if (e instanceof GroupElement) {
				line(b, "group", ((GroupElement) e).getDiagramKind(), included);
			}
		}
		return b.toString();
	}

	private static String enc(String s) {
		// Null is written as "". URLEncoder turns "|" and line breaks into escapes, so values
		// can't split fields or lines.
		return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
	}

	private static void line(StringBuilder b, String kind, Object... values) {
		b.append(kind);
		for (Object v : values)
			b.append('|').append(enc(v == null ? "" : String.valueOf(v)));
		b.append('\n');
	}
}
