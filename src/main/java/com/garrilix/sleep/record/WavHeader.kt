/*
 * Builds the 44-byte canonical RIFF/WAVE header for PCM audio. Callers set each field, and
 * toByteArray writes them in file order, with the four-byte IDs as ASCII and the numbers
 * little-endian. No field is derived from another, so the caller must keep them consistent. For
 * example, 16000 Hz mono 16-bit audio needs byteRate 32000 and blockAlign 2, and chunkSize should
 * be 36 plus dataSize.
 */
package com.garrilix.sleep.record

import java.io.ByteArrayOutputStream
import java.io.IOException

// WAV 文件头
class WavHeader {
    // RIFF header
    private val riffId =
        charArrayOf('R', 'I', 'F', 'F')  // RIFF ID
    private var chunkSize = 0 // RIFF Chunk Size
    private var waveId = charArrayOf('W', 'A', 'V', 'E')  // WAVE ID

    // fmt sub-chunk
    private var fmtId = charArrayOf('f', 'm', 't', ' ')  // FMT 子块
    /**
     * This is the size of the fmt body after its size field, which is 16 for plain PCM.
     */
    private var subchunk1Size = 0
    private var audioFormat =
        0.toShort() // Audio format (1 = PCM)
    private var channels =
        0.toShort() // Number of channels
    private var sampleRate = 0
    private var byteRate = 0
    private var blockAlign =
        0.toShort()
    private var bitsPerSample =
        0.toShort()

    // data sub-chunk
    private var dataId = charArrayOf('d', 'a', 't', 'a')  // Data ID
    private var dataSize = 0 // Data Size

    private fun writeChars(
        writer: ByteArrayOutputStream,
        chars: CharArray
    ) {
        for (c in chars) {
            // ByteArrayOutputStream.write keeps only the low 8 bits of the char code, which is
            // exact for these ASCII IDs.
            writer.write(c.code)
        }
    }

    private fun writeInt(
        writer: ByteArrayOutputStream,
        value: Int
    ) {
        // Each shl/shr pair isolates one byte, lowest byte first, so 0x12345678 is written as 78
        // 56 34 12. toByte drops the sign extension from shr, so negative values are written as
        // their two's-complement bits.
        val bytes = ByteArray(4)
        bytes[3] = (value shr 24).toByte()
        bytes[2] = (value shl 8 shr 24).toByte()
        bytes[1] = (value shl 16 shr 24).toByte()
        bytes[0] = (value shl 24 shr 24).toByte()
        writer.write(bytes)
    }

    private fun writeShort(
        writer: ByteArrayOutputStream,
        value: Int
    ) {
        // Only the low 16 bits are written, low byte first, so 0x0102 is written as 02 01.
        val bytes = ByteArray(2)
        bytes[1] = (value shl 16 shr 24).toByte()
        bytes[0] = (value shl 24 shr 24).toByte()
        writer.write(bytes)
    }

    fun setChunkSize(chunkSize: Int) {
        this.chunkSize = chunkSize
    }

    fun setSubchunk1Size(
        subchunk1Size: Int
    ) {
        this.subchunk1Size = subchunk1Size
    }

    fun setAudioFormat(audioFormat: Short) {
        this.audioFormat = audioFormat
    }

    fun setChannels(channels: Short) {
        this.channels = channels
    }

    fun getChannels(): Short {
        return channels
    }

    fun setSampleRate(sampleRate: Int) {
        this.sampleRate = sampleRate
    }

    fun getSampleRate(): Int {
        return sampleRate
    }

    fun setByteRate(byteRate: Int) {
        this.byteRate = byteRate
    }

    fun setBlockAlign(blockAlign: Short) {
        this.blockAlign = blockAlign
    }

    fun getBlockAlign(): Short {
        return blockAlign
    }

    fun setBitsPerSample(bit: Short) {
        bitsPerSample = bit
    }

    fun getBitsPerSample(): Short {
        return bitsPerSample
    }

    fun setSize(size: Int) {
        this.dataSize = size
    }

    @Throws(IOException::class)
    fun toByteArray(): ByteArray {
        // The write order here is the layout on disk: a 12-byte RIFF header, a 24-byte fmt chunk,
        // and an 8-byte data header, for 44 bytes in all.
        val writer = ByteArrayOutputStream()
        writeChars(writer, riffId)
        writeInt(writer, chunkSize)
        writeChars(writer, waveId)
        writeChars(writer, fmtId)
        writeInt(writer, subchunk1Size)
        writeShort(writer, audioFormat.toInt())
        writeShort(writer, channels.toInt())
        writeInt(writer, sampleRate)
        writeInt(writer, byteRate)
        writeShort(writer, blockAlign.toInt())
        writeShort(writer, bitsPerSample.toInt())
        writeChars(writer, dataId)
        writeInt(writer, dataSize)
        writer.flush()
        val array = writer.toByteArray()
        writer.close()
        return array
    }
}
