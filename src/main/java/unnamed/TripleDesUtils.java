/*
 * Triple DES in CBC mode with PKCS5 padding, in byte and Base64 string forms, with the IV taken
 * from CipherIvUtil.generateIv for the new cipher. Every method swallows exceptions, so a null
 * return is the only failure signal.
 */
package unnamed;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesUtils {
	/**
	 * Public and non-final: reassigning it changes the transformation for all four methods.
	 */
	public static String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

	public static byte[] encryptBytes(String key, byte[] text, String ivStr) {
		byte[] encryptedData = null;
		try {
			// key.getBytes() uses the platform default charset; a key whose length DESede rejects
			// fails at init and yields null.
			Key desKey = new SecretKeySpec(key.getBytes(), "DESede");
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			byte[] ivBytes = CipherIvUtil.generateIv(cipher, ivStr);
			cipher.init(Cipher.ENCRYPT_MODE, desKey, new IvParameterSpec(ivBytes));
			encryptedData = cipher.doFinal(text);
		} catch (Exception e) {
		}

		return encryptedData;
	}

	public static String encryptToString(String key, String text, String ivStr) {
		String ret = null;
		try {
			// Non-ASCII text depends on the platform default charset, which must match the one
			// used when decrypting.
			byte[] bb = encryptBytes(key, text.getBytes(), ivStr);
			ret = Base64Codec2.encode(bb);
		} catch (Exception e) {
		}
		return ret;
	}

	public static byte[] decryptBytes(String key, byte[] cipherText, String ivStr) {
		byte[] decryptedData = null;
		try {
			Key desKey = new SecretKeySpec(key.getBytes(), "DESede");
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			byte[] ivBytes = CipherIvUtil.generateIv(cipher, ivStr);
			cipher.init(Cipher.DECRYPT_MODE, desKey, new IvParameterSpec(ivBytes));
			decryptedData = cipher.doFinal(cipherText);
		} catch (Exception e) {
		}

		return decryptedData;
	}

	public static String decryptToString(String key, String text, String ivStr) {
		String ret = null;
		try {
			byte[] bb = Base64Codec2.decode(text);
			bb = decryptBytes(key, bb, ivStr);
			// A failed decrypt leaves bb null, so new String throws and the method returns null.
			ret = new String(bb);
		} catch (Exception e) {
		}
		return ret;
	}

}
