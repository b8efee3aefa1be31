package app.ui;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Checks a dif file: a version 10 file begins with the line "MD5 " and the hex MD5 of the rest of
 * the file; a version 9 file has no such line.
 */
public class Checksum {
    static final String PREFIX = "MD5 ";

    private Checksum() {
    }

    public static ChecksumResult verify(File file) {
        byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            // A file that cannot be read is reported as missing.
            return ChecksumResult.MISSING;
        }
        int end = 0;
        // The first line runs up to the first '\n'. Without one the whole file is the first line.
        while (end < data.length && data[end] != '\n') {
            end++;
        }
        String first = new String(data, 0, end);
        if (!first.startsWith(PREFIX)) {
            return ChecksumResult.VERSION_9;
        }
        // The content starts after the newline; min keeps a file with no newline from going past
        // the end.
        byte[] content = Arrays.copyOfRange(data, Math.min(end + 1, data.length), data.length);
        // Ignores case and surrounding whitespace, so a "\r" before the newline still matches.
        return md5(content).equalsIgnoreCase(first.substring(PREFIX.length()).trim()) ? ChecksumResult.VERSION_10_RIGHT
                : ChecksumResult.VERSION_10_WRONG;
    }

    public static String md5(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                // Two lowercase hex digits per byte, 32 in all; byte -1 gives "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
