package app.ui;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;

/**
 * Base64 text encoding of binary key data, the form the key file stores it in. The encoded text is
 * also written to the stream given.
 */
public class StreamEncoder {

    private final OutputStream out;

    public StreamEncoder(OutputStream out) {
        this.out = out;
    }

    public String encode(byte[] bytes) {
        // Null bytes encode as empty text. Base64 output is plain ASCII, so the written bytes
        // match the text one to one.
        String text = Base64.getEncoder().encodeToString(bytes == null ? new byte[0] : bytes);
        try {
            out.write(text.getBytes("US-ASCII"));
        }
        catch (IOException e) {
            // A write failure is only logged; the text is still returned.
            Logger.error(e);
        }
        return text;
    }
}
