package pw.prirovik.core.utils

import android.media.MediaPlayer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The local file that is playing anywhere in the app, so only one recording plays at a time.
 */
object ActiveAudioController {
    private val _currentPlayingPath = MutableStateFlow<String?>(null)
    val currentPlayingPath: StateFlow<String?> = _currentPlayingPath.asStateFlow()

    fun notifyPlaying(path: String) {
        _currentPlayingPath.value = path
    }

    /**
     * Clears the claim only if [path] holds it.
     */
    fun notifyStopped(path: String) {
        _currentPlayingPath.compareAndSet(path, null)
    }
}

/**
 * Plays one local audio file with android.media.MediaPlayer. play() on the file that is loaded
 * resumes it; on another file it starts that one from the beginning. The position is refreshed
 * every 200 ms while playing and returns to 0 at the end.
 */
class AudioPlayer(private val scope: CoroutineScope) {
    private var player: MediaPlayer? = null
    private var loadedPath: String? = null
    private var ticker: Job? = null

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()

    private val _currentPositionMs = MutableStateFlow(0L)
    val currentPositionMs: StateFlow<Long> = _currentPositionMs.asStateFlow()

    fun play(path: String) {
        try {
            val mp = player?.takeIf { loadedPath == path } ?: run {
                release()
                MediaPlayer().also { mp ->
                    player = mp
                    loadedPath = path
                    mp.setDataSource(path)
                    mp.prepare()
                    mp.setOnCompletionListener {
                        ticker?.cancel()
                        _isPlaying.value = false
                        _currentPositionMs.value = 0L
                    }
                }
            }
            mp.start()
            _isPlaying.value = true
            ticker?.cancel()
            ticker = scope.launch {
                while (isActive) {
                    _currentPositionMs.value = mp.currentPosition.toLong()
                    delay(200)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            release()
        }
    }

    fun pause() {
        ticker?.cancel()
        player?.let {
            if (it.isPlaying) it.pause()
            _currentPositionMs.value = it.currentPosition.toLong()
        }
        _isPlaying.value = false
    }

    fun seekTo(ms: Long) {
        player?.let {
            it.seekTo(ms.toInt())
            _currentPositionMs.value = ms
        }
    }

    fun release() {
        ticker?.cancel()
        player?.release()
        player = null
        loadedPath = null
        _isPlaying.value = false
        _currentPositionMs.value = 0L
    }
}

/**
 * The caller releases the player when it leaves composition.
 */
@Composable
fun rememberAudioPlayer(): AudioPlayer {
    val scope = rememberCoroutineScope()
    return remember { AudioPlayer(scope) }
}
