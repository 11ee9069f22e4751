/*
 * Hashes strings to lowercase hex MD5 and builds or opens encrypted request payloads.
 * buildSignedParams signs the caller's parameters, serializes them as JSON and encrypts the JSON
 * with a fresh session key. It then encrypts the session key itself and returns a map with data,
 * token, app_id and version. buildEncryptedData decrypts a payload with a key derived from two
 * keys and encodes the resulting bytes.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.TreeMap;

public class Md5SignUtils {

    /***
     * md5加密
     * @param content 待加密内容
     * @return md5加密结果
     */
    public static String md5(String content) {
        // Any failure, including null content, is caught and turned into an empty string.
        try {
            //获取md5加密对象
            MessageDigest instance = MessageDigest.getInstance("MD5");
            //对传入的字符串进行加密
            instance.update(content.getBytes());
            //获取密文
            byte[] digest = instance.digest();
            return toHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }


    }

    /**
     * 将字节数组转换为十六进制字符串
     */
    public static String toHex(byte[] content) {
        StringBuilder sb = new StringBuilder();
        for (byte b : content) {
            // Each byte becomes exactly two digits, with negative bytes read as unsigned: -1 gives
            // ff and 10 gives 0a, so a 16-byte digest yields 32 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /***
     * 对传入的数据进行解密
     */
    public static String buildEncryptedData(String data, String cipherKey, String globalKey) throws Exception {
        byte[] params = CryptoUtils.decrypt(
                data,
                KeyCipher.deriveKey(cipherKey, globalKey));

        return ByteCodec.encode(params);
    }

    /**
     * app构建出请求数据
     */
    public static TreeMap<String, String> buildSignedParams(TreeMap<String, String> waitKeys,
                                                            String version, String app_id, CipherKey cipherKey) throws Exception {
        TreeMap<String, String> requestParam = new TreeMap<>();
        //进行签名
        String sign = SignUtils.sign(waitKeys, cipherKey.getSignKey());

        // The signature covers the parameters as they were before sign is added, and the caller's
        // map is modified in place.
        waitKeys.put("sign", sign);

        String data = com.alibaba.fastjson.JSON.toJSONString(waitKeys);

        String sKey = SessionKeyUtils.create(cipherKey.getSessionKeySource());

        String encryData = CryptoUtils.encryptPayload(
                ByteCodec.fromString(data),
                sKey,
                cipherKey.getAlgorithm(),
                cipherKey.getTransformation(),
                cipherKey.getIv()
        );

        String skeyEncrydata = KeyCipher.encryptKey(
                sKey,
                cipherKey.getTokenKey());


        requestParam.put("data", encryData);
        requestParam.put("token", skeyEncrydata);

        //回写版本，app_id等
        requestParam.put("app_id", app_id);
        requestParam.put("version", version);

        return requestParam;

    }


}
