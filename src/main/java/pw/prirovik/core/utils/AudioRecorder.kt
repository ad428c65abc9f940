package pw.prirovik.core.utils

import android.media.MediaRecorder
import android.os.Build
import java.io.File
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.PendingAttachment

/**
 * Records the microphone with android.media.MediaRecorder (AAC in MPEG-4) into a "record_…" file
 * in the cache, which is sent as an audio attachment.
 */
class AudioRecorder {
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startedAt = 0L

    fun startRecording() {
        cancelRecording()
        val context = AppContext.context
        val out = File(context.cacheDir, "record_${System.currentTimeMillis()}.m4a")
        try {
            @Suppress("DEPRECATION")
            val mr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
            recorder = mr
            file = out
            mr.setAudioSource(MediaRecorder.AudioSource.MIC)
            mr.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mr.setAudioEncodingBitRate(64_000)
            mr.setAudioSamplingRate(44_100)
            mr.setOutputFile(out.absolutePath)
            mr.prepare()
            mr.start()
            startedAt = System.currentTimeMillis()
        } catch (e: Exception) {
            e.printStackTrace()
            cancelRecording()
        }
    }

    /**
     * Null when nothing was recording or the recorder could not finish the file.
     */
    fun stopRecording(): PendingAttachment? {
        val mr = recorder ?: return null
        val out = file ?: return null
        recorder = null
        file = null
        return try {
            mr.stop()
            PendingAttachment(
                localPath = out.absolutePath,
                mimeType = "audio/mp4",
                name = out.name,
                category = AttachmentCategory.AUDIO,
                duration = ((System.currentTimeMillis() - startedAt) / 1000).toInt()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            out.delete()
            null
        } finally {
            mr.release()
        }
    }

    /**
     * Stops and drops the recording in progress, if any.
     */
    fun cancelRecording() {
        val mr = recorder
        val out = file
        recorder = null
        file = null
        if (mr != null) {
            try { mr.stop() } catch (e: Exception) { }
            mr.release()
        }
        out?.delete()
    }
}
