/*
 * Plays call audio from one shared singleton. startRinging plays the default system ringtone, and
 * startRingback plays a telephone ringback tone through a ToneGenerator that is created only when
 * needed. stopRinging stops both sounds and clears both fields, so it is the single stop for
 * either one.
 */
package pw.prirovik.chat.calls

import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.media.ToneGenerator
import pw.prirovik.core.utils.AppContext

object CallSoundManager {

    private var ringtone: Ringtone? = null
    private var toneGenerator: ToneGenerator? = null

    fun startRinging() {
        // Clears any earlier ringtone or tone first, so repeated calls never leave two players
        // running.
        stopRinging()
        try {
            // Default system ringtone
            val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            ringtone = RingtoneManager.getRingtone(AppContext.context, notification)
            ringtone?.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startRingback() {
        try {
            if (toneGenerator == null) {
                toneGenerator = ToneGenerator(AudioManager.STREAM_VOICE_CALL, 100)
            }
            // Standard telephone ringback tone
            toneGenerator?.startTone(ToneGenerator.TONE_SUP_RINGTONE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopRinging() {
        try {
            ringtone?.stop()
            ringtone = null
            
            // The generator is released and set to null here, so the next startRingback creates a
            // fresh one.
            toneGenerator?.stopTone()
            toneGenerator?.release()
            toneGenerator = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
