package unnamed;

/**
 * Built byte packet.
 */
public class BytePacket extends Packet {

    /**
     * Instantiates a new Byte packet.
     *
     * @param bytes the bytes
     */
    public BytePacket(byte[] bytes) {
        super(bytes);
    }

    /**
     * Build byte packet.
     *
     * @param type         the type
     * @param id           the id
     * @param body         the body
     * @param seqIndex     the seq index
     * @param resetInfo the reset info
     * @return the byte packet
     */
    public static BytePacket build(String type, long id, BinaryTask body,
                                   short seqIndex, ResettableBase resetInfo) throws Exception {
        // 版本号，一个字节，值为1
        byte[] verBytes = ByteUtils.byteToBytes((byte) 1);
        // Java assert statements are skipped unless assertions are enabled, so these length checks
        // are not guaranteed at runtime.
        assert verBytes.length == 1;

        // 数据包类型，共两个字节
        byte[] typeBytes = ByteUtils.charsToBytes(type.charAt(0), type.charAt(1));
        assert typeBytes.length == 2;

        // id，八个字节
        byte[] tsBytes = ByteUtils.longToBytes(id);
        assert tsBytes.length == 8;

        // 两个字节
        byte[] randomBytes1 = ByteUtils.randomTwoBytes();
        assert randomBytes1.length == 2;

        // execute must run before command, length and bytes are read.
        body.execute();
        // 命令号，占一字节
        byte[] command = ByteUtils.byteToBytes(body.command);
        assert command.length == 1;
        // 报文长度，一个字节
        byte[] length = ByteUtils.byteToBytes(body.status);
        assert length.length == 1;
        // 实际报文，长度等于报文长度
        byte[] bodyBytes = body.payload.clone();
        // The length byte is read unsigned, so a body of up to 255 bytes fits.
        assert bodyBytes.length == (body.status & 0xFF);

        // 序列号，两个字节
        byte[] randomVal = ByteUtils.shortToBytes(seqIndex);
        assert randomVal.length == 2;

        // 两个字节
        byte[] randomBytes2 = ByteUtils.randomTwoBytes();
        assert randomBytes2.length == 2;

        // 重置长度，一个字节
        resetInfo.reset();
        byte[] resetLengthBytes = ByteUtils.byteToBytes(resetInfo.length);
        assert resetLengthBytes.length == 1;

        // 重置内容，长度等于重置长度
        byte[] path = resetInfo.bytes.clone();
        assert path.length == (resetInfo.length & 0xFF);

        // 四个字节
        byte[] randomBytes3 = ByteUtils.randomFourBytes();
        assert randomBytes3.length == 4;

        return new BytePacket(ByteUtils.concat(verBytes, typeBytes, tsBytes, randomBytes1,
                command, length, bodyBytes, randomVal, randomBytes2, resetLengthBytes, path, randomBytes3));
    }

    /**
     * Create default byte packet.
     *
     * @return the byte packet
     */
    public static BytePacket createDefault() {
        // Any exception yields null, so callers must handle a null packet.
        try {
            return build("EX", 0, new Utf8EncodeTask(""), (short)0, new ResettableBytes());
        } catch (Exception e) {
            return null;
        }
    }
}
