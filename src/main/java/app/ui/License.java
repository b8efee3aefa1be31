package app.ui;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Properties;

/**
 * A licence as the licence server grants it: a licence key whose data holds the licence terms as
 * properties (type = permanent, evaluation, academic or subscription; autoRenewal; feature;
 * signature). Valid only when the key's hash matches its content.
 */
public class License {

    private final String productName;
    private final String version;
    private final String keyName;
    private final long expiryTime;
    private final boolean valid;
    private final Properties terms = new Properties();

    public License(LicenseKey key) {
        this(key.getProductName(), key.getVersion(), key.getKeyId(), key.getExpireDate(),
            key.getHash() != null && key.getHash().equals(new Md5Hasher().hashKey(key)));
        // Without data the terms stay empty, so the type counts as permanent and the feature is
        // the product name.
        if (key.getData() != null) {
            try {
                terms.load(new ByteArrayInputStream(key.getData()));
            }
            catch (IOException e) {
                // A read failure is logged, and the licence is still built.
                Logger.error(e);
            }
        }
    }

    protected License(String productName, String version, String keyName, long expiryTime, boolean valid) {
        this.productName = productName;
        this.version = version;
        this.keyName = keyName;
        this.expiryTime = expiryTime;
        this.valid = valid;
    }

    public boolean isValid() {
        // A matching hash is not enough: a product name must also be set.
        return valid && productName != null && productName.length() > 0;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * True when the licence is for the given version or a later one.
     */
    public boolean supportsVersion(String releaseVersion) {
        // The licence version must be equal to or later than the release. Without a version, no
        // release is supported.
        return version != null && VersionUtil.compare(version, releaseVersion) >= 0;
    }

    public boolean isPermanent() {
        return "permanent".equals(getType());
    }

    public boolean hasExpiry() {
        // Zero or a negative value means no expiry.
        return expiryTime > 0;
    }

    /**
     * Expiry as milliseconds since 1970; a licence without expiry never expires.
     */
    public long getExpiryTime() {
        // Long.MAX_VALUE makes comparisons with the current time treat a licence without expiry as
        // never over.
        return hasExpiry() ? expiryTime : Long.MAX_VALUE;
    }

    public boolean isSubscription() {
        return "subscription".equals(getType());
    }

    public boolean isAutoRenewal() {
        // A missing value, or any value other than "true" in any case, gives false.
        return Boolean.valueOf(terms.getProperty("autoRenewal")).booleanValue();
    }

    public boolean isEvaluation() {
        return "evaluation".equals(getType());
    }

    public boolean isAcademic() {
        return "academic".equals(getType());
    }

    public String getKeyName() {
        return keyName;
    }

    public String getFeatureCode() {
        // The feature falls back to the product name.
        return terms.getProperty("feature", productName);
    }

    public String getSignature() {
        return terms.getProperty("signature");
    }

    public String describe() {
        return keyName + " " + productName + " " + version + " (" + getType() + (hasExpiry() ? ", expires " + new Date(expiryTime) : "") + ")";
    }

    protected String getType() {
        // A missing type counts as permanent.
        return terms.getProperty("type", "permanent");
    }
}
