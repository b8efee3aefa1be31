package app.ui;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Compares a licence's on-demand feature signature with the one the program last set up
 * (features.signature in the user's folder). A new signature is recorded and reported as not
 * matching, so the program restarts to set up the features; a licence without one always matches.
 */
public class SignatureValidator {

    public static final String FILE_NAME = "features.signature";

    public static boolean isValid(String signature) {
        if (signature == null || signature.length() == 0)
            return true;
        File file = AppDirectories.getUserFile(FILE_NAME);
        try {
            // The file must match the signature exactly, byte for byte in UTF-8, with no trimming.
            if (file.exists() && signature.equals(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)))
                return true;
            // A new signature is written before false is returned, so the next run matches. A
            // failed write is logged and also returns false.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), signature.getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e) {
            Logger.error(e);
        }
        return false;
    }
}
