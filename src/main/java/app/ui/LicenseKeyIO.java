/*
 * Converts LicenseKey objects to and from XML. Each field is a child element of one root element;
 * most fields store their value in a "value" attribute, while the data bytes and the hash are
 * element text. Readers parse a file, stream or string into the XmlDocument held in the document
 * field and pass the parsed element to parseKey. Writers build a fresh XmlDocument and either save
 * it to a file or return it as text. Key data passes through StreamEncoder on the way out and
 * StreamDecoder on the way in.
 */
package app.ui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Iterator;

public class LicenseKeyIO {

    /**
     * Replaced on every read, so reads running at the same time on one instance overwrite each
     * other's document.
     */
    private XmlDocument         document;

    private XmlElement          rootNode;

    public static final String
        ROOT_TAG                = "vphttpKey";

    public static final String
        TAG_KEY_ID              = "keyId",
        TAG_PRODUCT_NAME        = "productName",
        TAG_VERSION             = "version",
        TAG_USER_NAME           = "userName",
        TAG_EMAIL               = "email",
        TAG_EXPIRE_DATE         = "expireDate",
        TAG_DATA                = "data",
        TAG_HASH                = "hash";
                
    public static final String
        ATTR_VALUE              = "value";

    public static final String
        ATTR_OUTPUT_PATH        = "outputPath";

    /**
     * Any exception, including a missing file or malformed XML, is logged only at trace level and
     * gives null.
     */
    public LicenseKey readKeyFile(File f) {
        LicenseKey result       = null;
        try {
            FileInputStream fis = new FileInputStream(f);
            result              = readKey(fis);
            fis.close();
        }
        catch (Exception ex) {
            Logger.trace(ex);
        }
        return result;
    }

    public LicenseKey readKey(InputStream fis) {
        // The parse result goes straight to parseKey, so it must be the element whose children are
        // the key fields.
        document                = new XmlDocument();
        return parseKey(document.parse(fis));
    }
    
    public LicenseKey readKeyFromString(String text) {
        document                = new XmlDocument();
        return parseKey(document.parse(text));
    }

    /**
     * Returns one key per input string in the same order; an empty array gives an empty array.
     */
    public LicenseKey[] fromXmlStrings(String[] keys) {
        LicenseKey[] result = new LicenseKey[keys.length];
        for (int i=0;i<keys.length;i++) {
            result[i]           = 
                readKeyFromString(
                    keys[i]
                );
        }
        return result;
    }
    public LicenseKey parseKey(XmlElement elem) {
        LicenseKey result       = new LicenseKey();

        // Child order does not matter; a repeated tag overwrites the earlier value, a missing tag
        // leaves that field unset, and an unknown tag is logged and skipped.
        for (Iterator childNodes=elem.getChildren().iterator(); childNodes.hasNext();) {
            XmlNode child       = (XmlNode)childNodes.next();
            if (TAG_KEY_ID.equals(child.getName()))
                result.setKeyId(child.getAttribute(ATTR_VALUE));
            else if (TAG_PRODUCT_NAME.equals(child.getName()))
                result.setProductName(child.getAttribute(ATTR_VALUE));
            else if (TAG_VERSION.equals(child.getName()))
                result.setVersion(child.getAttribute(ATTR_VALUE));
            else if (TAG_USER_NAME.equals(child.getName()))
                result.setUserName(child.getAttribute(ATTR_VALUE));
            else if (TAG_EMAIL.equals(child.getName()))
                result.setEmail(child.getAttribute(ATTR_VALUE));
            else if (TAG_EXPIRE_DATE.equals(child.getName()))
                result.setExpireDate(child.getLongAttribute(ATTR_VALUE));
            else if (TAG_DATA.equals(child.getName())) {
                // The encoded data is the text of the element's first child, which matches how the
                // writers store it with setText.
                String encodedData  = child.getChild(0).getText();
                byte[] input        = new byte[1024];
                ByteArrayInputStream bis= new ByteArrayInputStream(input);
                result.setData(new StreamDecoder(bis).decode(encodedData));
            }
            else if (TAG_HASH.equals(child.getName()))
                result.setHash(child.getChild(0).getText());
            else
                Logger.warn(child.getName() + " is not yet supported in KeyXMLReader ");
        }
        return result;
    }

    /**
     * Writes the elements in a fixed order, although parseKey accepts them in any order.
     */
    public void writeKeyFile(File f, LicenseKey xl) {
        XmlDocument doc         = new XmlDocument();
        XmlNode xn              = doc.getRoot().addChild(ROOT_TAG);

        XmlNode child           = xn.addChild(TAG_KEY_ID);
        child.setAttribute(ATTR_VALUE, xl.getKeyId());

        child                   = xn.addChild(TAG_PRODUCT_NAME);
        child.setAttribute(ATTR_VALUE, xl.getProductName());

        child                   = xn.addChild(TAG_VERSION);
        child.setAttribute(ATTR_VALUE, xl.getVersion());

        child                   = xn.addChild(TAG_USER_NAME);
        child.setAttribute(ATTR_VALUE, xl.getUserName());

        child                   = xn.addChild(TAG_EMAIL);
        child.setAttribute(ATTR_VALUE, xl.getEmail());

        child                   = xn.addChild(TAG_EXPIRE_DATE);
        // The expiry date is stored as an attribute, which parseKey reads back with
        // getLongAttribute.
        child.setAttribute(ATTR_VALUE, xl.getExpireDate());

        child                   = xn.addChild(TAG_DATA);
        byte[] key              = xl.getData();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        child.setText(new StreamEncoder(bos).encode(key));

        child                   = xn.addChild(TAG_HASH);
        child.setText(xl.getHash());

        doc.save(f);
    }

    /**
     * Returns one XML string per key in the same order.
     */
    public String[] toXmlStrings(LicenseKey[] keys) {
        String[] result         =
            new String[keys.length];
        for (int i=0;i<keys.length;i++)
            result[i]           =
                toXmlString(
                    keys[i]
                );
        return result;
    }
    
    /**
     * Builds the same tree as writeKeyFile, so any change to the layout must be made in both
     * methods, and in parseKey as well.
     */
    public String toXmlString(LicenseKey xl) {
        XmlDocument doc         = new XmlDocument();
        XmlNode xn              = doc.getRoot().addChild(ROOT_TAG);
        XmlNode child           = xn.addChild(TAG_KEY_ID);
        child.setAttribute(ATTR_VALUE, xl.getKeyId());

        child                   = xn.addChild(TAG_PRODUCT_NAME);
        child.setAttribute(ATTR_VALUE, xl.getProductName());

        child                   = xn.addChild(TAG_VERSION);
        child.setAttribute(ATTR_VALUE, xl.getVersion());

        child                   = xn.addChild(TAG_USER_NAME);
        child.setAttribute(ATTR_VALUE, xl.getUserName());

        child                   = xn.addChild(TAG_EMAIL);
        child.setAttribute(ATTR_VALUE, xl.getEmail());

        child                   = xn.addChild(TAG_EXPIRE_DATE);
        child.setAttribute(ATTR_VALUE, xl.getExpireDate());

        child                   = xn.addChild(TAG_DATA);
        byte[] key              = xl.getData();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        child.setText(new StreamEncoder(bos).encode(key));

        child                   = xn.addChild(TAG_HASH);
        child.setText(xl.getHash());

        return doc.toXmlString();
    }
}
