/*
 * Writes a WAV file by putting a header built from the fixed format constants in front of an
 * unchanged copy of the PCM bytes, then optionally deleting the source.
 */
package com.garrilix.sleep.record

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Turns the raw recording (8 kHz, mono, 16-bit PCM) into a WAV file: the 44-byte header, then the
 * samples.
 */
object PcmWavConverter {
    private const val SAMPLE_RATE = 8000
    private const val CHANNELS = 1
    private const val BITS_PER_SAMPLE = 16

    fun convert(pcmPath: String, wavPath: String, deletePcm: Boolean) {
        val pcmFile = File(pcmPath)
        val dataSize = pcmFile.length().toInt()
        // Bytes per sample frame: 1 channel × 16 bits / 8 = 2.
        val blockAlign = CHANNELS * BITS_PER_SAMPLE / 8
        val header = WavHeader().apply {
            // The RIFF size counts everything after its own first 8 bytes, so a 16000-byte PCM
            // file gives 36 + 16000 = 16036, in a 44 + 16000-byte WAV.
            setChunkSize(36 + dataSize)
            setSubchunk1Size(16)
            setAudioFormat(1)
            setChannels(CHANNELS.toShort())
            setSampleRate(SAMPLE_RATE)
            // 8000 frames per second × 2 bytes = 16000 bytes per second.
            setByteRate(SAMPLE_RATE * blockAlign)
            setBlockAlign(blockAlign.toShort())
            setBitsPerSample(BITS_PER_SAMPLE.toShort())
            setSize(dataSize)
        }
        FileOutputStream(wavPath).use { out ->
            out.write(header.toByteArray())
            FileInputStream(pcmFile).use { it.copyTo(out) }
        }
        if (deletePcm) {
            // Reached only after use has closed both streams; if the copy throws, the PCM file is
            // left in place.
            pcmFile.delete()
        }
    }
}
