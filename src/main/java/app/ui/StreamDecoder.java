package app.ui;

import java.io.InputStream;
import java.util.Base64;

/**
 * Reverses StreamEncoder: turns the Base64 text of a key file back into the key data.
 */
public class StreamDecoder {

    /**
     * The key file hands the encoded text to decode itself, so the stream is not read.
     */
    public StreamDecoder(InputStream in) {
    }

    public byte[] decode(String text) {
        // A null text gives an empty result. Surrounding blanks are trimmed, and the MIME decoder
        // skips line breaks inside.
        return Base64.getMimeDecoder().decode(text == null ? "" : text.trim());
    }
}
