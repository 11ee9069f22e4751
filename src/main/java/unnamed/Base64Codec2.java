/*
 * Standard Base64 encoder and decoder (A–Z, a–z, 0–9, '+', '/', '=' padding) driven by two lookup
 * tables filled in the static block. encode turns each 3 bytes into 4 characters and pads the last
 * group; decode strips whitespace, requires a multiple of four characters, and returns null on any
 * character outside the alphabet or padding with leftover bits set.
 */
package unnamed;

public final class Base64Codec2 {
    public static final char[] encodeTable = new char[64];
    /**
     * -1 marks every character outside the alphabet, '=' included; isBase64Char relies on that.
     */
    public static final byte[] decodeTable = new byte[128];

    public static String encode(byte[] data) {
        int oLen;
        if (data == null) {
            return null;
        }
        if ((data.length * 8) == 0) {
            return "";
        }
        int i = data.length;
        // Bits left after whole 3-byte groups: 0, 8 or 16 for lengths with remainder 0, 1 or 2 mod
        // 3, and a partial group still takes four characters. Example: 4 bytes give 1 group,
        // remainder 8, 8 characters.
        int remainder = (i * 8) % 24;
        int combinedGroups = (i * 8) / 24;
        int oDataLen = combinedGroups * 4;
        if (remainder != 0) {
            oLen = (combinedGroups + 1) * 4;
        } else {
            oLen = oDataLen;
        }
        char[] out = new char[oLen];
        int op = 0;
        int ip = 0;
        int group = 0;
        while (group < combinedGroups) {
            int first = data[ip];
            byte second = data[ip + 1];
            byte third = data[ip + 2];
            byte b1 = (byte) (first & 3);
            // Shifting a negative byte sign-extends, so the XOR clears the copied sign bits: 0xFF
            // gives -1 >> 2 = -1, and ^192 with the byte cast leaves 63. Example "Man" (77, 97,
            // 110) yields indexes 19, 22, 5, 46, which is "TWFu".
            byte b2 = (byte) ((first & Byte.MIN_VALUE) == 0 ? first >> 2 : (first >> 2) ^ 192);
            byte b3 = (byte) ((second & Byte.MIN_VALUE) == 0 ? second >> 4 : (second >> 4) ^ 240);
            byte b4 = (byte) ((third & Byte.MIN_VALUE) == 0 ? third >> 6 : (third >> 6) ^ 252);
            out[op++] = encodeTable[b2];
            out[op++] = encodeTable[(b1 << 4) | b3];
            out[op++] = encodeTable[(second & 15) << 2 | b4];
            out[op++] = encodeTable[third & 63];
            group++;
            ip += 3;
        }
        // One byte left: its 6 high bits and 2 low bits make two characters, followed by two '='.
        if (remainder == 8) {
            int first = data[ip];
            byte b1 = (byte) (first & 3);
            byte b2 = (byte) ((first & Byte.MIN_VALUE) == 0 ? first >> 2 : (first >> 2) ^ 192);
            out[op++] = encodeTable[b2];
            out[op++] = encodeTable[b1 << 4];
            out[op++] = '=';
            out[op] = '=';
        } else if (remainder == 16) {
            int first = data[ip];
            byte second = data[ip + 1];
            byte b1 = (byte) (second & 15);
            byte b2 = (byte) (first & 3);
            byte b3 = (byte) ((first & Byte.MIN_VALUE) == 0 ? first >> 2 : (first >> 2) ^ 192);
            byte b4 = (byte) ((second & Byte.MIN_VALUE) == 0 ? second >> 4 : (second >> 4) ^ 240);
            out[op++] = encodeTable[b3];
            out[op++] = encodeTable[(b2 << 4) | b4];
            out[op++] = encodeTable[b1 << 2];
            out[op] = '=';
        }
        return new String(out);
    }

    public static byte[] decode(String s) {
        if (s == null) {
            return null;
        }
        char[] data = s.toCharArray();
        // Compacts the char copy in place; only the first len characters are read afterwards, and
        // s itself is untouched.
        int len = stripWhitespace(data);
        if (len % 4 != 0) {
            return null;
        }
        int numberQuadruple = len / 4;
        if (numberQuadruple == 0) {
            return new byte[0];
        }
        byte[] decodedData = new byte[numberQuadruple * 3];
        int i = 0;
        int ip = 0;
        // Every quadruple except the last must be four alphabet characters, so '=' anywhere before
        // the end returns null.
        for (; i < numberQuadruple - 1; i++) {
            char c1 = data[ip++];
            if (!isBase64Char(c1)) {
                return null;
            }
            char c2 = data[ip++];
            if (!isBase64Char(c2)) {
                return null;
            }
            char c3 = data[ip++];
            if (!isBase64Char(c3)) {
                return null;
            }
            char c4 = data[ip++];
            if (!isBase64Char(c4)) {
                return null;
            }
            byte b1 = decodeTable[c1];
            byte b2 = decodeTable[c2];
            byte b3 = decodeTable[c3];
            byte b4 = decodeTable[c4];
            int dp = i * 3;
            decodedData[dp] = (byte) ((b1 << 2) | (b2 >> 4));
            decodedData[dp + 1] = (byte) (((b2 & 15) << 4) | ((b3 >> 2) & 15));
            decodedData[dp + 2] = (byte) ((b3 << 6) | b4);
        }
        // the last quadruple may carry padding
        char c1 = data[ip++];
        if (!isBase64Char(c1)) {
            return null;
        }
        char c2 = data[ip++];
        if (!isBase64Char(c2)) {
            return null;
        }
        byte b1 = decodeTable[c1];
        byte b2 = decodeTable[c2];
        char c3 = data[ip++];
        char c4 = data[ip];
        int dp = i * 3;
        // The last quadruple decides the output length: four characters give 3 bytes, "xx==" gives
        // 1, "xxx=" gives 2; any other mix returns null.
        if (isBase64Char(c3) && isBase64Char(c4)) {
            byte b3 = decodeTable[c3];
            byte b4 = decodeTable[c4];
            decodedData[dp] = (byte) ((b1 << 2) | (b2 >> 4));
            decodedData[dp + 1] = (byte) (((b2 & 15) << 4) | ((b3 >> 2) & 15));
            decodedData[dp + 2] = (byte) ((b3 << 6) | b4);
        } else if (isPadChar(c3) && isPadChar(c4)) {
            // With "==" the low four bits of the second character must be zero: "TQ==" has b2 = 16
            // and decodes to 77, while "TR==" has b2 = 17 and returns null.
            if ((b2 & 15) != 0) {
                return null;
            }
            // Shrinks the output to the full groups plus the single decoded byte.
            byte[] tmp = new byte[dp + 1];
            System.arraycopy(decodedData, 0, tmp, 0, dp);
            decodedData = tmp;
            decodedData[dp] = (byte) ((b1 << 2) | (b2 >> 4));
        } else if (isBase64Char(c3) && isPadChar(c4)) {
            byte b3 = decodeTable[c3];
            // With one '=' the low two bits of the third character must be zero: "TWE=" has b3 = 4
            // and decodes to 77, 97.
            if ((b3 & 3) != 0) {
                return null;
            }
            byte[] tmp = new byte[dp + 2];
            System.arraycopy(decodedData, 0, tmp, 0, dp);
            decodedData = tmp;
            decodedData[dp] = (byte) ((b1 << 2) | (b2 >> 4));
            decodedData[dp + 1] = (byte) (((b3 >> 2) & 15) | ((b2 & 15) << 4));
        } else {
            return null;
        }
        return decodedData;
    }

    static {
        // Tables are filled when the class loads, so they are ready before any encode or decode
        // call.
        for (int i = 0; i < 128; i++) {
            decodeTable[i] = -1;
        }
        for (char c = 'Z'; c >= 'A'; c = (char) (c - 1)) {
            decodeTable[c] = (byte) (c - 'A');
        }
        for (int i = 122; i >= 97; i--) {
            decodeTable[i] = (byte) ((i - 97) + 26);
        }
        for (char c = '9'; c >= '0'; c = (char) (c - 1)) {
            decodeTable[c] = (byte) ((c - '0') + 52);
        }
        decodeTable[43] = 62;
        decodeTable[47] = 63;
        for (char i = 0; i <= 25; i = (char) (i + 1)) {
            encodeTable[i] = (char) (i + 'A');
        }
        char lowerOffset = 0;
        for (int i = 26; i <= 51; i++) {
            encodeTable[i] = (char) (lowerOffset + 'a');
            lowerOffset = (char) (lowerOffset + 1);
        }
        char digitOffset = 0;
        for (int i = 52; i <= 61; i++) {
            encodeTable[i] = (char) (digitOffset + '0');
            digitOffset = (char) (digitOffset + 1);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    public static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    public static boolean isPadChar(char c) {
        return c == '=';
    }

    public static boolean isBase64Char(char c) {
        // The < 128 check keeps the decodeTable index in range for non-ASCII characters.
        return c < 128 && decodeTable[c] != -1;
    }

    /**
     * Moves non-whitespace characters to the front of data and returns their count; positions past
     * that count keep stale characters, and null gives 0.
     */
    public static int stripWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }
        int pos = 0;
        for (char c : data) {
            if (!isWhitespace(c)) {
                data[pos] = c;
                pos++;
            }
        }
        return pos;
    }
}
