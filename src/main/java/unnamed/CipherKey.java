/*
 * Holds one key set that is fixed at construction, with seven strings each returned exactly as
 * given. Request encryption uses sessionKeySource, algorithm, transformation and iv together,
 * signing uses signKey, and tokenKey and key handle the tokens of the two directions.
 */
package unnamed;

/**
 * One key set of the request/response envelope. The values come from the app's config; none is
 * built in. key and tokenKey are 3DES keys (24 characters); the session keys are 16 characters, so
 * algorithm/transformation must take a 16-byte key (AES) and iv must fit its block (16 bytes).
 */
public class CipherKey {
    private final String key;
    private final String signKey;
    private final String sessionKeySource;
    private final String algorithm;
    private final String transformation;
    private final String iv;
    private final String tokenKey;

    /**
     * All seven parameters are Strings, so the order key, signKey, sessionKeySource, algorithm,
     * transformation, iv, tokenKey matters, and a swap still compiles.
     */
    public CipherKey(String key, String signKey, String sessionKeySource, String algorithm,
                     String transformation, String iv, String tokenKey) {
        this.key = key;
        this.signKey = signKey;
        this.sessionKeySource = sessionKeySource;
        this.algorithm = algorithm;
        this.transformation = transformation;
        this.iv = iv;
        this.tokenKey = tokenKey;
    }

    /** Unwraps a response's server_token. */
    public String getKey() {
        return key;
    }

    /** Appended to the request params before they are signed. */
    public String getSignKey() {
        return signKey;
    }

    /** Characters the request session key is drawn from (ASCII). */
    public String getSessionKeySource() {
        return sessionKeySource;
    }

    /** Key algorithm of the request data, e.g. "AES". */
    public String getAlgorithm() {
        return algorithm;
    }

    /** Cipher of the request data, e.g. "AES/CBC/PKCS5Padding". */
    public String getTransformation() {
        return transformation;
    }

    /** IV of the request data. */
    public String getIv() {
        return iv;
    }

    /** Wraps the request session key into token. */
    public String getTokenKey() {
        return tokenKey;
    }
}
