package app.ui;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes an SVG image's text as UTF-8.
 */
public class SvgWriter {
    private final SvgImage image;

    public SvgWriter(SvgImage image) {
        this.image = image;
    }

    public void write(OutputStream out) throws IOException {
        out.write(image.getSvgText().getBytes(StandardCharsets.UTF_8));
        // The stream is flushed but not closed; it stays the caller's.
        out.flush();
    }
}
