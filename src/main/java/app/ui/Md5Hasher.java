/*
 * Produces MD5 digests as lowercase hex text, with each byte's two digits followed by a space.
 * hashKey joins a key's id, product, version and data listing with tabs, and md5Hex digests those
 * bytes through digestBytes. digestFile does the same for a whole file read by readFile.
 */
package app.ui;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher {

    /**
     * Reads the whole file one byte at a time; any IOException gives null, which digestFile turns
     * into an empty string.
     */
    private byte[] readFile(String filename) {
        FileInputStream in = null;
        try {
            in                  = new FileInputStream(filename);
            BufferedInputStream bIn = new BufferedInputStream(in);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int nextByte;
            while ((nextByte = bIn.read()) != -1) {
                bos.write(nextByte);
            }
            return bos.toByteArray();
        }
        catch (IOException e) {
            if (in != null) {
                try {
                    in.close();
                }
                catch (IOException ex2) {
                }
            }
        }
        return null;
    }

    /**
     * The masks keep negative bytes correct. For example, (byte)0xA7 shifts right to a
     * sign-extended value, the mask leaves 10, which maps to 'a', and the low nibble 7 maps to
     * '7', giving "a7".
     */
    private String toHex(byte b) {
        StringBuffer sb = new StringBuffer();
        char c = (char)((b >> 4) & 0xf);
        if (c > 9)
            c = (char)(c - 10 + 'a');
        else
            c = (char)(c + '0');
        sb.append(c);
        c = (char)(b & 0xf);
        if (c > 9)
            c = (char)(c - 10 + 'a');
        else
            c = (char)(c + '0');
        sb.append(c);
        return sb.toString();
    }

    public String hashKey(LicenseKey key) {
        String separator = "\t";
        StringBuffer keyText= new StringBuffer();
        keyText.append(key.getKeyId());
        keyText.append(separator);
        keyText.append(key.getProductName());
        keyText.append(separator);
        keyText.append(key.getVersion());
        keyText.append(separator);
        // Arrays.toString yields text such as "[1, 2, 3]", so the digest covers the decimal
        // listing of the bytes, and a null array becomes "null". A tab also follows the last
        // field.
        keyText.append(java.util.Arrays.toString(key.getData()));
        keyText.append(separator);
        // The result is 16 digest bytes written as "xx " groups, which makes 48 characters ending
        // in a space.
        return md5Hex(keyText.toString().getBytes());
    }

    private String digestFile(MessageDigest digester, String filename) {
        byte[] bytes = readFile(filename);
        if (bytes != null) {
            digester.reset();
            digester.update(bytes);
            byte[] theDigest    = digester.digest();
            StringBuffer sb     = new StringBuffer();
            for (int i = 0; i < theDigest.length; i++) {
                sb.append(toHex(theDigest[i]));
                sb.append(" ");
            }
            return sb.toString();
        }
        else {
            return "";
        }
    }

    /**
     * The reset discards any earlier state in the digester before the new bytes go in; null input
     * gives an empty string.
     */
    private String digestBytes(MessageDigest digester, byte[] bytes) {
        if (bytes != null) {
            digester.reset();
            digester.update(bytes);
            byte[] theDigest = digester.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < theDigest.length; i++) {
                sb.append(toHex(theDigest[i]));
                sb.append(" ");
            }
            return sb.toString();
        }
        else {
            return "";
        }
    }

    /**
     * MessageDigest algorithm names are matched case-insensitively, so "md5" finds MD5. The method
     * returns null only when no MD5 provider exists.
     */
    public String md5Hex(byte[] bytes) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("md5");
        }
        catch (NoSuchAlgorithmException ex) {
        }
        if (messageDigest != null)
            return digestBytes(messageDigest, bytes);
        else
            return null;
    }
}
