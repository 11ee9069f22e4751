package unnamed;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

/**
 * Creates initialization vectors for a Cipher.
 */
public class CipherIvUtil {

    /**
     * Initialize Iv with class SecureRandom and Cipher instance.
     *
     * @param cipher - Cipher whose block size sets the iv length.
     * @param ivParams - seed text; a random one is used when empty.
     * @return byte[] iv - initialized iv.
     */
    public static byte[] generateIv(Cipher cipher, String ivParams) {
        SecureRandom random = new SecureRandom();
        // The IV length follows the cipher's block size. A cipher reporting 0 yields an empty
        // array.
        int ivSize = cipher.getBlockSize();
        // A null or empty seed is replaced by the text of a random double.
        if (TextUtils.isEmpty(ivParams)) {
            ivParams = String.valueOf(random.nextDouble());
        }
        byte[] ivBytes = new byte[ivSize * 2];
        byte[] iv = new byte[ivSize];
        random.nextBytes(iv);
        for (int i = 0; i < ivSize * 2; i++) {
            ivBytes[i] = (byte) (ivParams.codePointAt(i % ivParams.length()) & 127);
            if (i >= ivSize) {
                ivBytes[i] = (byte) (ivBytes[0] & ivBytes[i]);
            }
        }
        System.arraycopy(ivBytes, ivSize, iv, 0, ivSize);
        return iv;
    }

}
