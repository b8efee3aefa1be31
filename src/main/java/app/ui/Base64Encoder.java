package app.ui;

import java.util.Base64;

/**
 * Base64 of the proxy user and password for the proxy authorisation header.
 */
public class Base64Encoder {

    public static String encode(byte[] bytes) {
        // The basic encoder: standard alphabet, "=" padding, no line breaks. Example: 3 bytes give
        // 4 characters, 4 bytes give 8.
        return Base64.getEncoder().encodeToString(bytes);
    }
}
