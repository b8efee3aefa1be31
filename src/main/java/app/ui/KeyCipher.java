/*
 * Turns a LicenseKey into a single text string. The key id, product name and version are
 * concatenated with the StreamEncoder text of the key data. The bytes of that text are then
 * scrambled in place by encrypt and encoded once more.
 */
package app.ui;

import java.io.ByteArrayOutputStream;

public class KeyCipher {

    int offset = (56 + 8);
    
    public String encodeKey(LicenseKey xl) {
        StringBuffer sb         = new StringBuffer();
        sb.append(xl.getKeyId());
        sb.append(xl.getProductName());
        sb.append(xl.getVersion());
        
        byte[] bytes = xl.getData();
        
        ByteArrayOutputStream bos= new ByteArrayOutputStream();
        sb.append(new StreamEncoder(bos).encode(bytes));

        // getBytes uses the platform default charset, and encrypt overwrites this array in place.
        return encrypt(sb.toString().getBytes());
    }

    private String encrypt(byte[] source){
        byte pre = (byte)0x38;
        for (int i=0; i < source.length ; i++){
            // Each output byte depends on the current and the previous input byte, with pre
            // seeding the first one. Java's % keeps a negative sum negative, and the byte cast
            // then keeps only the low eight bits.
            int ex = source[i] + pre;
            pre = source[i];
            source[i] = (byte)((ex + offset) % 0x100);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        return new StreamEncoder(bos).encode(source);
    }

    private String decrypt(byte[] source){
        int i=0;
        for (; i < source.length ; i++){
            int value = source[i] - offset;
            if(value < 0)
                value += 0x100;
            source[i] = (byte)value;
        }
        return new String(source, 0, i);
    }
}
