/*
 * Text scrambling and AES helpers, all static with no shared state: AES/CBC/PKCS5Padding
 * encryption and decryption with 16-byte keys, plus string wrappers that go between UTF-8 text and
 * Base64 through Base64Codec. The string methods delegate to encryptAes and decryptAes, which
 * check inputs and wrap cipher failures in RuntimeException.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    /**
     * Splits text longer than 26 characters at index 20, reverses each piece, puts the reversed
     * tail before the reversed head, then turns every "2" into "6". Example: 30 chars c0..c29
     * become c29..c20 followed by c19..c0. Null, empty or shorter input is returned unchanged.
     */
    public static String unscrambleText(String responseText) {
        try {
            String qr1;
            String qr2;
            // Requiring more than 26 characters keeps substring(0, 20) in range.
            if (!TextUtils.isEmpty(responseText) && responseText.length() > 26) {
                qr1 = responseText.substring(0, 20);
                if (!TextUtils.isEmpty(qr1)) {
                    char[] charArray = qr1.toCharArray();
                    if (charArray != null) {
                        String s = "";
                        for (int i = charArray.length - 1; i >= 0; i--)
                            s = s + charArray[i];
                        qr1 = s;
                    } else
                        qr1 = "";
                } else
                    qr1 = "";
                qr2 = responseText.substring(20);
                if (!TextUtils.isEmpty(qr2)) {
                    char[] charArray = qr2.toCharArray();
                    if (charArray != null) {
                        String s = "";
                        for (int i = charArray.length - 1; i >= 0; i--)
                            s = s + charArray[i];
                        qr2 = s;
                    } else
                        qr2 = "";
                } else
                    qr2 = "";
                // In this branch qr1 holds 20 characters and qr2 at least 7, so the swap always
                // happens.
                if (!TextUtils.isEmpty(qr1) && !TextUtils.isEmpty(qr2))
                    responseText = qr2 + qr1;
                if (!TextUtils.isEmpty(responseText))
                    responseText = responseText.replace("2", "6");
            }
        } catch (Exception e) {
            // Any exception is only printed, and the text as modified so far is returned.
            e.printStackTrace();
        }
        return responseText;
    }
    /**
     * The same key bytes serve as the IV, so the data must have been encrypted with an IV equal to
     * the key.
     */
    public static byte[] decryptAes(byte[] data, byte[] key) {
        ValidationUtils.checkNotEmpty(data, "data");
        ValidationUtils.checkNotEmpty(key, "key");
        // check key length
        if (key.length != 16) { // 16-byte (128-bit)
            // Checked up front so a wrong length gives this message instead of a cipher exception.
            throw new RuntimeException(
                    "Invalid AES key length (must be 16 bytes)");
        }
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(key));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            // Bad padding, a wrong key or a mismatched IV all surface as this unchecked exception
            // with the cause attached.
            throw new RuntimeException("decrypt fail!", e);
        }
    }
    public static String decryptString(String str, String key) {
        try {
            // getBytes() uses the platform default charset for the Base64 text, while the key and
            // the plaintext use UTF-8.
            byte[] data = str.getBytes();
            byte[] data2 = Base64Codec.decode(data);
            byte[] keyBytes = key.getBytes("UTF-8");
            byte[] decryptData = decryptAes(data2, keyBytes);
            return new String(decryptData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("decrypt fail!", e);
        }
    }
    /**
     * Same steps as decryptString, but returns the raw plaintext bytes and leaves
     * UnsupportedEncodingException to the caller.
     */
    public static byte[] decrypt(String str, String key) throws UnsupportedEncodingException {
        return decryptAes(Base64Codec.decode(str.getBytes()), key.getBytes("UTF-8"));
    }
    /**
     * Uses a caller-chosen transformation, key algorithm and IV string, each UTF-8 encoded, and
     * returns Base64 text; it makes no length checks and lets every exception escape.
     */
    public static String encryptPayload(byte[] data, String key, String algorithm, String transformation, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), algorithm), new IvParameterSpec(iv.getBytes("UTF-8")));
        return new String(Base64Codec.encode(cipher.doFinal(data)));
    }
    /**
     * The IV must be 16 bytes or Cipher.init fails, which is rethrown as "encrypt fail!".
     */
    public static byte[] encryptAes(byte[] content, byte[] keyBytes, byte[] initializationVectorBytes) {
        ValidationUtils.checkNotEmpty(content, "data");
        ValidationUtils.checkNotEmpty(keyBytes, "key");
        // check key length
        if (keyBytes.length != 16) { // 16-byte (128-bit)
            throw new RuntimeException(
                    "Invalid AES key length (must be 16 bytes)");
        }
        try {
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(initializationVectorBytes));
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("encrypt fail!", e);
        }
    }
    /**
     * Encrypts UTF-8 text with AES under the raw key and an IV built from it, returning Base64.
     * For keys longer than 12 characters, aa is the split index: with a 16-character key and aa =
     * 4, characters 4..15 reversed precede characters 0..3 reversed, then every bb becomes cc.
     * Shorter keys serve directly as the IV.
     */
    public static String encryptString(String str, String key, int aa, String bb, String cc) {
        try {
            // derive the IV from the key: reverse both halves, swap them and replace bb with cc
            String keyNew;
            if (!TextUtils.isEmpty(key) && key.length() > 12) {
                // An aa outside 0..key.length() throws StringIndexOutOfBoundsException, which the
                // catch below does not handle.
                String leftKeyPart = key.substring(0, aa);
                if (!TextUtils.isEmpty(leftKeyPart)) {
                    char[] charArray = leftKeyPart.toCharArray();
                    if (charArray != null) {
                        String rr = "";
                        for (int i = charArray.length - 1; i >= 0; i--)
                            rr = rr + charArray[i];
                        leftKeyPart = rr;
                    } else
                        leftKeyPart = "";
                } else
                    leftKeyPart = "";
                String re4 = key.substring(aa);
                if (!TextUtils.isEmpty(re4)) {
                    char[] charArray = re4.toCharArray();
                    if (charArray != null) {
                        String rr2 = "";
                        for (int i = charArray.length - 1; i >= 0; i--)
                            rr2 = rr2 + charArray[i];
                        re4 = rr2;
                    } else
                        re4 = "";
                } else
                    re4 = "";
                // An aa of 0 or key.length() leaves one part empty, so the key is used
                // unrearranged.
                if (!TextUtils.isEmpty(leftKeyPart) && !TextUtils.isEmpty(re4))
                    keyNew = re4 + leftKeyPart;
                else
                    keyNew = key;
                // A replacement that changes the UTF-8 byte length leaves an IV other than 16
                // bytes, making encryptAes throw.
                if (!TextUtils.isEmpty(keyNew))
                    keyNew = keyNew.replace(bb, cc);
            } else
                keyNew = key;
            byte[] data = str.getBytes("UTF-8");
            // The original key, not keyNew, is the cipher key; keyNew only supplies the IV.
            byte[] data2 = encryptAes(data, key.getBytes("UTF-8"), keyNew.getBytes("UTF-8"));
            return new String(Base64Codec.encode(data2));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("encrypt fail!", e);
        }
    }
}
