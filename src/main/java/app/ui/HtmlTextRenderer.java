/*
 * Rewrites an HTML fragment so that its lists, list-item paragraphs and marked-up text are ready
 * for the report. render parses the string into an editable document, walks the element tree with
 * processListItems, and serializes the result. processListItems rewrites list and paragraph
 * elements and sends every content run to processTextElement. processTextElement replaces styled
 * ranges with links, labels or rendered text, and passes plain stretches to insertSegments so that
 * embedded element labels are expanded. NUL characters are carried through parsing as a generated
 * marker string and turned back into NULs inside each text run.
 */
package app.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public class HtmlTextRenderer {

	/**
	 * A parse or serialization failure is logged, and the working html string is returned instead
	 * of rendered output. Failures while rewriting elements are logged separately, so the partly
	 * edited document is still serialized.
	 */
	static String render(String html, Object owner, ModelSession session, ReportContext context) {
		String discriminator = null;
		// NUL characters are swapped for a unique marker while the HTML is parsed
		if (html.indexOf(0) != -1) {
			discriminator = IdGenerator.nextId();
			// New ids are drawn until one does not occur in the html, so turning the marker back
			// into NUL later cannot touch text that was already there.
			while (html.indexOf(discriminator) != -1) {
				discriminator = IdGenerator.nextId();
			}
			html = html.replaceAll("\0", discriminator);
		}
		try {
			HtmlReader reader = new HtmlReader(new HtmlDocumentFactory(), new UpdateListener());
			reader.setPreserveSpaces(false);
			reader.setContent(html);

			EditableHtmlDocument document = reader.getDocument();
			Element root = document.getRootElement();

			try {
				processListItems(root, document, owner, session, context, discriminator);
			} catch (Exception ex) {
				Logger.error(ex);
			}

			return reader.getText();
		} catch (Exception ex) {
			Logger.error(ex);
			return html;
		}
	}

	/**
	 * Recursive depth-first walk: each child is rewritten as needed, then its own children are
	 * walked. Lists get a class naming their marker style plus list-style-type none, a paragraph
	 * that is the first child of an LI gets class InlineP, and content runs go to
	 * processTextElement.
	 */
	private static void processListItems(Element element, EditableHtmlDocument document, Object owner,
										 ModelSession session, ReportContext context, String discriminator) throws IOException {
		// Children are copied before the loop, so the walk covers the set present before the edits
		// below change the tree.
		Collection children = new ArrayList();
		int childCount = element.getElementCount();
		for (int idx = 0; idx < childCount; idx++) {
			Element child = element.getElement(idx);
			children.add(child);
		}
		// This is true only for the first child in this loop, which limits the InlineP rewrite to
		// a list item's leading paragraph.
		boolean firstLevel = true;
		Iterator i = children.iterator();
		while (i.hasNext()) {
			Element currentElement = (Element) i.next();
			Object name = currentElement.getAttributes().getAttribute(StyleConstants.NameAttribute);
			if (HTML.Tag.OL == name || HTML.Tag.UL == name) {
				String classValue;
				// Ordered lists map the CSS list-style-type to a class with an underscore in place
				// of the hyphen, so lower-alpha becomes lower_alpha. A missing, null or
				// unrecognised value falls back to decimal.
				if (HTML.Tag.OL == name) {
					if (currentElement.getAttributes().isDefined(CSS.Attribute.LIST_STYLE_TYPE)) {
						Object value = currentElement.getAttributes().getAttribute(CSS.Attribute.LIST_STYLE_TYPE);
						if (value == null) {
							classValue = "decimal";
						} else if (value.toString().equals("lower-roman")) {
							classValue = "lower_roman";
						} else if (value.toString().equals("upper-roman")) {
							classValue = "upper_roman";
						} else if (value.toString().equals("lower-alpha")) {
							classValue = "lower_alpha";
						} else if (value.toString().equals("upper-alpha")) {
							classValue = "upper_alpha";
						} else {
							classValue = "decimal";
						}
					} else {
						classValue = "decimal";
					}

				} else {
					// Unordered lists take level 0, 1 or 2 from an explicit disc, circle or
					// square; otherwise the level is the number of LI ancestors. Level 0 gives
					// disc, 1 gives circle, and 2 or more gives square, so a list nested inside
					// two list items becomes square.
					int listLevel;
					if (currentElement.getAttributes().isDefined(CSS.Attribute.LIST_STYLE_TYPE)) {
						Object value = currentElement.getAttributes().getAttribute(CSS.Attribute.LIST_STYLE_TYPE);
						if (value == null) {
							listLevel = countListDepth(currentElement.getParentElement(), 0);
						} else if (value.toString().equals("disc")) {
							listLevel = 0;
						} else if (value.toString().equals("circle")) {
							listLevel = 1;
							String listStyle = "circle";
						} else if (value.toString().equals("square")) {
							listLevel = 2;
							String listStyle = "square";
						} else {
							listLevel = countListDepth(currentElement.getParentElement(), 0);
						}
					} else {
						listLevel = countListDepth(currentElement.getParentElement(), 0);
					}
					if (listLevel == 0) {
						classValue = "disc";
					} else if (listLevel == 1) {
						classValue = "circle";
					} else {
						classValue = "square";
					}
				}
				// The new attribute set carries the class and hides the native marker with
				// list-style-type none. It copies every other attribute except list-style-type, so
				// the old marker style is not kept alongside.
				SimpleAttributeSet styleElement = new SimpleAttributeSet();
				styleElement.addAttribute(HTML.Attribute.CLASS, classValue);
				styleElement.addAttribute(HTML.Attribute.STYLE, CSS.Attribute.LIST_STYLE_TYPE + ":" + "none");
				Enumeration names = currentElement.getAttributes().getAttributeNames();
				while (names.hasMoreElements()) {
					Object nameObject = names.nextElement();
					if (CSS.Attribute.LIST_STYLE_TYPE.equals(nameObject)) continue;
					styleElement.addAttribute(nameObject, currentElement.getAttributes().getAttribute(nameObject));
				}
				document.insertElement(currentElement, styleElement, (HTML.Tag) name);
			} else if (HTML.Tag.P == name && firstLevel == true) {
				// The test is on the parent element, so only paragraphs directly inside an LI are
				// changed.
				if (HTML.Tag.LI == element.getAttributes().getAttribute(StyleConstants.NameAttribute)) {
					SimpleAttributeSet paraElement = new SimpleAttributeSet();
					paraElement.addAttribute(HTML.Attribute.CLASS, "InlineP");
					Enumeration names = currentElement.getAttributes().getAttributeNames();
					while (names.hasMoreElements()) {
						Object nameObject = names.nextElement();
						if (CSS.Attribute.LIST_STYLE_TYPE.equals(nameObject)) continue;
						paraElement.addAttribute(nameObject, currentElement.getAttributes().getAttribute(nameObject));
					}
					document.insertElement(currentElement, paraElement, (HTML.Tag) name);
				}
			} else if (HTML.Tag.CONTENT == name) {
				processTextElement(document, currentElement, owner, session, context, discriminator);
			}
			// This runs for every child, including ones just rewritten, so nested lists and text
			// runs at any depth are reached.
			processListItems(currentElement, document, owner, session, context, discriminator);
			firstLevel = false;
		}
	}

	/**
	 * Counts LI elements from the given element up to the root. For a UL directly in the body, the
	 * caller passes the body and gets 0; for a UL inside one LI it gets 1.
	 */
	private static int countListDepth(Element element, int depth) {
		if (element == null) {
			return depth;
		}
		Object name = element.getAttributes().getAttribute(StyleConstants.NameAttribute);
		if (HTML.Tag.LI.equals(name)) {
			depth++;
		}
		return countListDepth(element.getParentElement(), depth);
	}

	/**
	 * Rebuilds one content run. The run's text is read, NUL markers are restored, and the text is
	 * escaped with ColorUtil. If it has styled ranges, the run is removed and reinserted piece by
	 * piece at the same start offset with its original attributes, and offset is advanced after
	 * each insert. An error is logged and leaves the document as far as the edits got.
	 */
	private static void processTextElement(EditableHtmlDocument document, Element element,
										   Object owner, ModelSession session, ReportContext context, String discriminator) {
		try {
			String text = document.getText(element.getStartOffset(), element.getEndOffset() - element.getStartOffset());
			if (discriminator != null) {
				text = text.replaceAll(discriminator, "\0");
			}
			text = ColorUtil.escape(text);
			if (ColorUtil.hasStyledRanges(text)) {
				int offset = element.getStartOffset();
				AttributeSet attrs = element.getAttributes();
				document.remove(element.getStartOffset(), element.getEndOffset() - element.getStartOffset());
				StyledRange[] ranges = ColorUtil.getStyledRanges(text);
				int index = 0;
				int rangeCount = (ranges == null) ? 0 : ranges.length;
				for (int idx = 0; idx < rangeCount; idx++) {
					StyledRange range = ranges[idx];
					// Text between the previous range and this one goes through insertSegments, so
					// embedded element labels in it are still expanded.
					String unstyled = text.substring(index, range.start);
					offset = insertSegments(unstyled, offset, document, attrs, context, session);

					String href = null;
					String targetFrame = null;
					// Links open in the configured content pane unless the range is external,
					// which switches the target to _blank.
					String target = context.getSettingValue("env_content_pane_name").toString();
					if (range.isExternal) {
						ExternalLink link = ExternalLink.parse(range.ref);
						href = link.getHref();
						targetFrame = link.getTitle();
						target = "_blank";
					} else if (range.isElementRef) {
						ElementLink link = ElementLink.parse(range.ref);
						// An element reference becomes a link only when the element is found and
						// the context both includes it and can link it. A missing element inserts
						// a placeholder, and an unlinkable one inserts its nickname as plain text.
						ModelElement reference =
							ColorUtil.findModelElement(link.getTargetName(), session, null);
						if (reference == null) {
							try {
								String s = "(model element not found)";
								document.insertString(offset, s, attrs);
								offset += s.length();
							} catch (Exception ex) {
								Logger.error(ex);
							}
						} else if (context.isIncluded(reference) && context.isLinkable(reference)) {
							String modelType = reference.getModelType();
							String reposId = reference.getId();
							// The page name is the model type and id joined by an underscore,
							// passed through FileNames.toFileName, with .html appended.
							href = FileNames.toFileName(modelType + "_" + reposId) + ".html";
							targetFrame = reference.getNickname();
						} else {
							try {
								String s = reference.getNickname();
								if (s == null) {
									s = "";
								}
								document.insertString(offset, s, attrs);
								offset += s.length();
							} catch (Exception ex) {
								Logger.error(ex);
							}
						}
					} else if (range.isComputed) {
						RenderedSpan rendered = ColorUtil.renderSpan(range, "(model element not found)",
							owner, session, null, null);
						// A null rendered span inserts nothing for this range.
						if (rendered != null) {
							try {
								String s = rendered.text;
								if (s == null) {
									s = "";
								}
								document.insertString(offset, s, attrs);
								offset += s.length();
							} catch (Exception ex) {
								Logger.error(ex);
							}
						}
					} else if (range.isDiagramRef) {
						DiagramLink link = DiagramLink.parse(range.ref);
						ContentNode reference = ColorUtil.findDiagram(link.getTargetName(), session);
						// A diagram that is missing or left out of the report inserts its title,
						// or a placeholder when it was not found. Only included diagrams are
						// linked, through the registry.
						if (reference == null || !context.isIncluded(reference)) {
							try {
								String s = "(diagram not found)";
								if (reference != null) {
									s = reference.getTitle();
								}
								if (s == null) {
									s = "";
								}
								document.insertString(offset, s, attrs);
								offset += s.length();
							} catch (Exception ex) {
								Logger.error(ex);
							}
						} else {
							Link docLink = context.getRegistry().getLink(reference, true);
							href = docLink.getHref();
							targetFrame = reference.getTitle();
						}
					} else {
						try {
							String styledText;
							// The owner is expected to be a MatrixItem or a ContentNode. Any other
							// type fails the cast, and the catch logs it, so this range inserts
							// nothing.
							if (owner instanceof MatrixItem) {
								styledText = ColorUtil.renderText(text.substring(range.start, range.end + 1), (MatrixItem) owner, session);
							} else {
								styledText = ColorUtil.renderText(text.substring(range.start, range.end + 1), (ContentNode) owner, session);
							}
							document.insertString(offset, styledText, attrs);
							offset += styledText.length();
						} catch (Exception ex) {
							Logger.error(ex);
						}
					}
					if (href != null) {
						// The anchor is built from targetFrame, which the link branches above set
						// to the external title, element nickname or diagram title.
						HtmlAnchor anchor = new HtmlAnchor(targetFrame);
						anchor.setHref(href);
						anchor.setCssClass("ItemLink");
						anchor.setTarget(target);
						// offset is re-read from a Position taken before the insert, because the
						// length the anchor adds is not known here.
						Position position = document.createPosition(offset);
						anchor.insertInto(document, offset, attrs);
						offset = position.getOffset();
					}
					// range.end is inclusive: a range with start 4 and end 9 covers characters 4
					// to 9, and the next gap starts at 10.
					index = (range.end + 1);
				}
				// Whatever follows the last range is inserted the same way as the gaps between
				// ranges.
				String tail = text.substring(index);
				offset = insertSegments(tail, offset, document, attrs, context, session);
			} else {
				boolean hasEmbedded = false;
				if (text.length() > 0) {
					// Fragments are found against the session's project context, the same lookup
					// insertSegments repeats if the run is rebuilt.
					TextFragment[] fragments = TextStyles.findFragments(text, context.getProjectContext(session));
					hasEmbedded = fragments != null && fragments.length > 0;
				}
				// Without styled ranges the run is only rebuilt when it holds embedded fragments
				// or NUL markers; otherwise it stays as parsed.
				if (hasEmbedded || (discriminator != null && document.getText(element.getStartOffset(),
						element.getEndOffset() - element.getStartOffset()).indexOf(discriminator) != -1)) {
					int offset = element.getStartOffset();
					AttributeSet attrs = element.getAttributes();
					document.remove(element.getStartOffset(), element.getEndOffset() - element.getStartOffset());
					insertSegments(text, offset, document, attrs, context, session);
				}
			}
		} catch (Exception ex) {
			Logger.error(ex);
		}
	}

	/**
	 * Inserts segment at offset, replacing each embedded element fragment with a label element,
	 * and returns the offset just past what was inserted. Fragments must come in ascending,
	 * non-overlapping order, since the text between them is cut with substring. An empty segment
	 * returns offset unchanged. For "see Foo now" with one fragment at start 4 and length 3, it
	 * inserts "see ", a label for Foo, then " now".
	 */
	private static int insertSegments(String segment, int offset, EditableHtmlDocument document, AttributeSet attrs,
									  ReportContext context, ModelSession session) {
		if (segment.length() > 0) {
			TextFragment[] embedded = TextStyles.findFragments(segment, context.getProjectContext(session));
			if (embedded != null && embedded.length > 0) {
				int index = 0;
				for (int idx = 0; idx < embedded.length; idx++) {
					TextFragment literal = embedded[idx];
					String unstyled = segment.substring(index, literal.start);
					if (unstyled.length() > 0) {
						// A failed insert is logged and offset is not advanced, so later pieces
						// land where this one would have gone.
						try {
							document.insertString(offset, unstyled, attrs);
							offset += unstyled.length();
						} catch (Exception ex) {
							Logger.error(ex);
						}
					}
					// Each fragment is cast to ElementFragment; the meta-model element of its
					// source is what the label names.
					ElementFragment embeddedElement = (ElementFragment) literal;
					ModelElement target = embeddedElement.source.getMetaModelElement();
					String label = segment.substring(literal.start, literal.start + literal.length);
					HtmlElement labelElement = ElementLabelFactory.createLabel(target, label, context);
					// createLabel may return null, in which case a default label for the element
					// is used.
					if (labelElement == null) {
						labelElement = ElementLabelFactory.createDefaultLabel(target, context);
					}
					try {
						Position position = document.createPosition(offset);
						((HtmlRenderable) labelElement).insertInto(document, offset, attrs);
						offset = position.getOffset();
					} catch (Exception ex) {
						Logger.error(ex);
					}
					index = (literal.start + literal.length);
				}
				String tail = segment.substring(index);
				if (tail.length() > 0) {
					try {
						document.insertString(offset, tail, attrs);
						offset += tail.length();
					} catch (Exception ex) {
						Logger.error(ex);
					}
				}
			} else {
				try {
					document.insertString(offset, segment, attrs);
					offset += segment.length();
				} catch (Exception ex) {
					Logger.error(ex);
				}
			}
		}
		return offset;
	}
}
