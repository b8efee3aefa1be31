package app.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Licence key files and key strings written by LicenseKeyIO read back equal, hash included.
 */
class LicenseKeyIOTest {

    @TempDir
    Path dir;

    @Test
    void keyFileReadsBackEqual() {
        LicenseKey key = key("K-1", new byte[]{0, 1, 2, (byte) 0xff, 64});
        File file = dir.resolve("licence.key").toFile();
        new LicenseKeyIO().writeKeyFile(file, key);

        LicenseKey read = new LicenseKeyIO().readKeyFile(file);
        assertEquals(key.getKeyId(), read.getKeyId());
        assertEquals(key.getProductName(), read.getProductName());
        assertEquals(key.getVersion(), read.getVersion());
        assertEquals(key.getUserName(), read.getUserName());
        assertEquals(key.getEmail(), read.getEmail());
        assertEquals(key.getExpireDate(), read.getExpireDate());
        assertArrayEquals(key.getData(), read.getData());
        assertEquals(key.getHash(), read.getHash());
        assertEquals(new Md5Hasher().hashKey(key), new Md5Hasher().hashKey(read));
    }

    @Test
    void keyStringsReadBackEqualOnePerSlot() {
        LicenseKeyIO io = new LicenseKeyIO();
        LicenseKey[] keys = {key("K-1", new byte[]{1}), key("K-2", new byte[]{2, 3}), key("K-3", new byte[]{4, 5, 6})};
        LicenseKey[] read = io.fromXmlStrings(io.toXmlStrings(keys));
        assertEquals(3, read.length);
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i].getKeyId(), read[i].getKeyId());
            assertArrayEquals(keys[i].getData(), read[i].getData());
        }
    }

    private static LicenseKey key(String id, byte[] data) {
        LicenseKey key = new LicenseKey();
        key.setKeyId(id);
        key.setProductName("Modelworks for UML Professional Edition");
        key.setVersion("10.1");
        key.setUserName("Ann Example");
        key.setEmail("ann@example.org");
        key.setExpireDate(1767225600000L);
        key.setData(data);
        key.setHash(new Md5Hasher().hashKey(key));
        return key;
    }
}
