package app.ui;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;

/**
 * A published page written to a file, with its style sheet and scripts linked in its head.
 */
public class HtmlPageFile implements HtmlPage {
    private final File file;

    private final String cssFileName;

    private final HtmlDocument document = new HtmlDocument();

    private PageContent content = new PageContent();

    public HtmlPageFile(String fileName, String cssFileName) {
        this.file = new File(fileName);
        this.cssFileName = cssFileName;
    }

    public File getFile() {
        return file;
    }

    public HtmlDocument getDocument() {
        return document;
    }

    public PageContent getContent() {
        return content;
    }

    /**
     * The page as HTML: the head, the body's elements, then the content.
     */
    public String toHtml() {
        // The head is written in this order: charset, style sheet, then the scripts in the order
        // added.
        StringBuilder out = new StringBuilder("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"UTF-8\"/>\n");
        out.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").append(HtmlText.escape(cssFileName)).append("\"/>\n");
        for (Iterator i = document.getScripts().iterator(); i.hasNext();) {
            out.append("<script type=\"text/javascript\" src=\"").append(HtmlText.escape((String) i.next())).append("\"></script>\n");
        }
        out.append("</head>\n");
        StringBuilder body = new StringBuilder();
        document.getBody().write(body);
        // Cuts the body's closing tag, which is always last because the body is a "body"
        // container. The content then goes inside the body.
        out.append(body, 0, body.length() - "</body>".length());
        out.append(content.getText()).append("</body>\n</html>\n");
        return out.toString();
    }

    public void write() throws IOException {
        // A bare file name has no parent; it is written relative to the working folder.
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        // Writes the page as UTF-8, matching the meta charset, and replaces any file already
        // there.
        Files.write(file.toPath(), toHtml().getBytes(StandardCharsets.UTF_8));
    }

    public void close() {
        content.getWriter().close();
    }
}
