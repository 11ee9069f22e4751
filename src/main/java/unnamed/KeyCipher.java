/*
 * Static pass-throughs to TripleDesUtils that place the key argument both first and last, around
 * the data. The same key string must be used to wrap a value and to unwrap it.
 */
package unnamed;

/**
 * Wraps and unwraps session keys with 3DES (TripleDesUtils); the wrapping key also seeds the IV.
 */
public class KeyCipher {

    /**
     * Unwraps cipherKey (a response's server_token) with globalKey into the key of its data.
     */
    public static String deriveKey(String cipherKey, String globalKey) {
        return TripleDesUtils.decryptToString(globalKey, cipherKey, globalKey);
    }

    /**
     * Wraps a request's session key with tokenKey; the result is sent as token.
     */
    public static String encryptKey(String sKey, String tokenKey) {
        return TripleDesUtils.encryptToString(tokenKey, sKey, tokenKey);
    }
}
