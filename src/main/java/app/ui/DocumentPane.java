package app.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.text.BadLocationException;
import javax.swing.text.StyledDocument;

/**
 * A printed page's header or footer band: three documents drawn at its left, centre and right.
 * Their text may name the page's values: {date}, {time}, {page}, {pages}, {title}, {footer},
 * {name}, {subtitle} and {description}.
 */
public class DocumentPane extends JComponent {
    /**
     * Index 0 is the left document, 1 the centre, 2 the right.
     */
    private final StyledDocument[] documents = new StyledDocument[3];

    private final String[] texts = { "", "", "" };

    public DocumentPane() {
        setFont(new Font("Dialog", Font.PLAIN, 9));
        setForeground(Color.BLACK);
    }

    public void setDocuments(StyledDocument left, StyledDocument center, StyledDocument right) {
        documents[0] = left;
        documents[1] = center;
        documents[2] = right;
    }

    /**
     * Fills the documents' values in for one page; the band is as high as its longest text.
     */
    public void setContent(String date, String time, int page, int pages, String title, String footer,
            String name, String subtitle, String description) {
        int lines = 0;
        for (int i = 0; i < 3; i++) {
            // A missing document draws nothing.
            String text = "";
            if (documents[i] != null) {
                try {
                    text = documents[i].getText(0, documents[i].getLength());
                } catch (BadLocationException e) {
                    Logger.logException(e);
                }
            }
            // date and time are used as given and must not be null. The other strings go through
            // String.valueOf, so a null shows as "null".
            text = text.replace("{date}", date).replace("{time}", time).replace("{page}", String.valueOf(page))
                    .replace("{pages}", String.valueOf(pages)).replace("{title}", String.valueOf(title))
                    .replace("{footer}", String.valueOf(footer)).replace("{name}", String.valueOf(name))
                    .replace("{subtitle}", String.valueOf(subtitle))
                    .replace("{description}", String.valueOf(description));
            texts[i] = text;
            if (text.length() > 0) {
                // split drops trailing empty strings, so "a\nb\n" counts 2 lines.
                lines = Math.max(lines, text.split("\n").length);
            }
        }
        // The height is lines times the font height, e.g. 3 lines of a 12-pixel font give 36. The
        // width is kept.
        setSize(getWidth(), lines * getFontMetrics(getFont()).getHeight());
    }

    public String getText(int index) {
        return texts[index];
    }

    protected void paintComponent(Graphics g) {
        FontMetrics metrics = g.getFontMetrics(getFont());
        g.setFont(getFont());
        g.setColor(getForeground());
        for (int i = 0; i < 3; i++) {
            String[] lines = texts[i].split("\n");
            for (int l = 0; l < lines.length; l++) {
                int width = metrics.stringWidth(lines[l]);
                // Left text starts at 0 and right text ends at the edge. Centred text gets half
                // the spare width, e.g. (200 - 50) / 2 = 75. Text wider than the band gets a
                // negative x.
                int x = i == 0 ? 0 : i == 1 ? (getWidth() - width) / 2 : getWidth() - width;
                // Each line's baseline sits one font height below the last, starting at the
                // ascent.
                g.drawString(lines[l], x, l * metrics.getHeight() + metrics.getAscent());
            }
        }
    }
}
