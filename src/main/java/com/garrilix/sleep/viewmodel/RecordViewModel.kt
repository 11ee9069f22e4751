/*
 * Records microphone audio as 16-bit PCM at 8000 Hz, measures each buffer's level in dB, and
 * writes buffers to PCM files in the cache only while the level is above a threshold, starting a
 * new file after a long enough quiet gap. startNoiseWatch runs this loop on the IO dispatcher and
 * keeps publishing the level to dbLiveData. stopNoiseWatch clears the volatile isRecording flag.
 * The loop then closes the open file, releases the recorder and converts each PCM file to WAV,
 * collecting the paths in wavFilePaths. The loop also ends when audioRecord no longer refers to
 * its own recorder.
 */
package com.garrilix.sleep.viewmodel

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.sleep.record.PcmWavConverter
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class RecordViewModel : BaseViewModel() {

    companion object {
        /**
         * Lazily created with synchronized initialization, so concurrent first accesses get the
         * same object.
         */
        val instance: RecordViewModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            return@lazy RecordViewModel()
        }

        private const val SAMPLE_RATE = 8000

        /**
         * Computed once on first use, and reused for both the recorder's buffer and the read
         * buffer, which is twice this size.
         */
        private val bufferMinSize: Int by lazy {
            AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT)
        }

        fun logError(content: String?) {
            Log.e(tag, content.toString())
        }

        private val tag: String = this.javaClass.simpleName
    }

    val volumeLiveData = MutableLiveData<Int>()
    val recordingLiveData = MutableLiveData(false)
    var lastSoundTime = 0L
    var lastUpdateTime = 0L
    val dbLiveData = MutableLiveData(0.0)

    /**
     * Replaced with a new list each time a session ends and filled during WAV conversion, which
     * finishes before recordingLiveData is posted false.
     */
    var wavFilePaths: MutableList<String> = mutableListOf()
        private set

    private var audioRecord: AudioRecord? = null

    @Volatile
    private var isRecording = false

    /**
     * Close errors are logged and not rethrown, so shutdown and conversion continue.
     */
    private fun closeQuietly(closeable: Closeable?) {
        if (closeable == null) {
            return
        }
        try {
            closeable.close()
        } catch (e: Throwable) {
            e.printStackTrace()
            logError(e.message.toString())
        }
    }

    /**
     * Creates the directory if needed and adds ".pcm" unless the name already has it, so "123" and
     * "123.pcm" both give "123.pcm".
     */
    private fun pcmFile(context: Context, name: String): File {
        val cacheDir = File(context.cacheDir, "/record/pcm/")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return if (name.endsWith(".pcm")) {
            File(cacheDir, name)
        } else {
            File(cacheDir, "$name.pcm")
        }
    }

    fun isRecording(): Boolean {
        return isRecording
    }

    fun stopNoiseWatch() {
        isRecording = false
    }

    fun startNoiseWatch(
        context: Context,
        thresholdDb: Int = 45,
        slowCloseTime: Long = 10 * 1000L,
    ) {
        // A call made while a session is running is ignored.
        if (isRecording()) {
            return
        }
        val recorder = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, bufferMinSize)
        audioRecord = recorder
        audioRecord ?: return
        val paths: MutableList<String> = mutableListOf()
        isRecording = true
        recordingLiveData.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    try {
                        // Earlier PCM and WAV files are cleared before recording, and a failure
                        // here does not stop the session.
                        deleteRecordFiles(context)
                    } catch (ignored: Throwable) {
                    }
                    recorder.startRecording()
                    val bufferSize = bufferMinSize * 2
                    val audioData = ByteArray(bufferSize)
                    var fos: FileOutputStream? = null
                    var lastUpdateTime = 0L
                    // Ends when the flag is cleared, or when audioRecord has been set to another
                    // recorder or to null.
                    while (isRecording() && audioRecord === recorder) {
                        val readSize = if (audioRecord != null) {
                            recorder.read(audioData, 0, bufferSize)
                        } else {
                            1
                        }
                        if (AudioRecord.ERROR_INVALID_OPERATION != readSize) {
                            val db = calculateDecibels(audioData, readSize)
                            dbLiveData.postValue(db)
                            // A loud buffer refreshes the quiet timer and opens a new file named
                            // after the current time in milliseconds if none is open.
                            if (db > thresholdDb) {
                                lastUpdateTime = System.currentTimeMillis()
                                if (fos == null) {
                                    val file =
                                        pcmFile(context, System.currentTimeMillis().toString())
                                    paths.add(file.absolutePath)
                                    if (file.exists()) {
                                        file.delete()
                                    }
                                    fos = FileOutputStream(file)
                                }
                            } else {
                                // Close the current file once it has been quiet for long enough
                                if (fos != null && System.currentTimeMillis() - lastUpdateTime > slowCloseTime) {
                                    closeQuietly(fos)
                                    fos = null
                                }
                            }
                            try {
                                // With the default 10000 ms, a quiet buffer read 3 s after the
                                // last loud one is still written, so each file keeps a quiet tail
                                // before it is closed.
                                fos?.write(audioData)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                logError(e.message.toString())
                            }
                        }
                    }
                    closeQuietly(fos)
                    recorder.stop()
                    recorder.release()
                    // audioRecord is cleared only if no other session has replaced it.
                    if (audioRecord === recorder) {
                        audioRecord = null
                    }
                    wavFilePaths = mutableListOf()
                    if (paths.isNotEmpty()) {
                        for (i in 0 until paths.size) {
                            // Removes ".pcm" so the WAV file takes the same name, for example
                            // "123.pcm" gives "123.wav".
                            val wavFilePath = File(paths[i]).name.replace(".pcm", "")

                            val wavFile = wavFile(context, wavFilePath)

                            PcmWavConverter.convert(paths[i], wavFile.absolutePath, true)

                            wavFilePaths.add(wavFile.absolutePath)
                        }
                    }
                    recordingLiveData.postValue(false)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    logError(e.message.toString())
                    // On any failure the shared flag and recorder are reset only if this session
                    // still owns them, and the recorder is released either way.
                    if (audioRecord === recorder) {
                        isRecording = false
                        audioRecord = null
                    }
                    recorder.release()
                    recordingLiveData.postValue(false)
                }
            }
        }
    }

    // Power of the 16-bit samples in dB, summed squares divided by the byte count
    private fun calculateDecibels(buffer: ByteArray, bytesRead: Int): Double {
        // For example, 4 bytes holding the samples 100 and -100 give sum 20000, divided by 4 gives
        // 5000, and 10·log10(5000) ≈ 37 dB. An all-zero buffer gives negative infinity, which is
        // below any threshold.
        val samples = bytesRead / 2
        val bb = ByteBuffer.wrap(buffer)
        bb.order(ByteOrder.nativeOrder())
        var sum: Long = 0
        for (i in 0 until samples) {
            // Each read advances the buffer position by two bytes.
            val sample = bb.short
            sum += (sample * sample).toLong()
        }
        return 10 * Math.log10(sum.toDouble() / bytesRead)
    }

    /**
     * Works like pcmFile for the WAV directory and the ".wav" suffix.
     */
    private fun wavFile(context: Context, name: String): File {
        val cacheDir = File(context.cacheDir, "/record/wav/")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return if (name.endsWith(".wav")) {
            File(cacheDir, name)
        } else {
            File(cacheDir, "$name.wav")
        }
    }

    /**
     * Deletes only plain files in the two record directories, and a failure on one file does not
     * stop deletion of the others.
     */
    private fun deleteRecordFiles(context: Context) {
        val dirs = listOf(File(context.cacheDir, "/record/wav/"), File(context.cacheDir, "/record/pcm/"))
        for (dir in dirs) {
            if (dir.exists()) {
                val list: Array<File> = dir.listFiles()
                for (f in list) {
                    try {
                        if (f.exists() && f.isFile) {
                            f.delete()
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

}
