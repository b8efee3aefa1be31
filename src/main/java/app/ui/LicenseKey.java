package app.ui;

/**
 * One licence key as the key file holds it: id, product, version, owner, expiry, the key data and
 * its hash. LicenseKeyIO reads and writes it.
 */
public class LicenseKey {

    private String keyId;
    private String productName;
    private String version;
    /**
     * Not read by License; only the key file keeps it.
     */
    private String userName;
    private String email;
    /**
     * Milliseconds since 1970. License treats zero or less as no expiry.
     */
    private long expireDate;
    /**
     * The licence terms in properties format. The array is kept as given, not copied.
     */
    private byte[] data;
    /**
     * License accepts the key only when this equals the Md5Hasher hash of the key.
     */
    private String hash;

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
