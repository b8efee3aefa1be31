package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Loads a report template (XML) into a TemplateDocument and saves one back as XML.
 */
public class TemplateModifier {
  private TemplateDocument document = new TemplateDocument();

  public TemplateDocument getDocument() {
    return document;
  }

  /**
   * Loads the file and makes it this modifier's document; null when the file cannot be read as a
   * template.
   */
  public TemplateDocument loadFromFile(File aFile) {
    // The stream is closed even when parsing fails. Any failure (missing file, bad XML) gives null
    // and leaves the current document as it was.
    try {
      InputStream in = new FileInputStream(aFile);
      try {
        return loadFromStream(in);
      } finally {
        in.close();
      }
    } catch (Exception e) {
      return null;
    }
  }

  public TemplateDocument loadFromStream(InputStream anInput) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Secure processing is on, and external entities, the external DTD and XInclude are off, so
    // parsing a template never reads other files or URLs. A parser that lacks one of these
    // features throws, and the load fails.
    factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    factory.setXIncludeAware(false);
    Element element = factory.newDocumentBuilder().parse(anInput).getDocumentElement();
    TemplateDocument loaded = new TemplateDocument();
    // The current document is replaced only after the whole file has been parsed and converted.
    loaded.setRoot(toNode(element), false, true);
    document = loaded;
    return loaded;
  }

  private TemplateNode toNode(Element anElement) {
    TemplateNode node = new TemplateNode(anElement.getTagName());
    NamedNodeMap attributes = anElement.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++) {
      node.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
    }
    // Text and CDATA pieces between child elements are joined, then trimmed. Whitespace-only text
    // leaves the node's text null, so it is written as an empty element.
    StringBuffer text = new StringBuffer();
    for (Node child = anElement.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element) {
        node.addChild(toNode((Element) child), true);
      } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
        text.append(child.getNodeValue());
      }
    }
    if (text.toString().trim().length() > 0) {
      node.setText(text.toString().trim());
    }
    return node;
  }

  /**
   * Writes the document as UTF-8 XML; aClose closes the stream afterwards.
   */
  public void save(OutputStream anOutput, boolean aClose) throws Exception {
    try {
      // The header always says UTF-8, matching the bytes written below. With no root, only the
      // header is written.
      anOutput.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n".getBytes("UTF-8"));
      if (document.getRoot() != null) {
        anOutput.write(document.getRoot().toString().getBytes("UTF-8"));
      }
      anOutput.flush();
    } finally {
      // Closed even when writing fails, but only if aClose is true.
      if (aClose) {
        anOutput.close();
      }
    }
  }
}
