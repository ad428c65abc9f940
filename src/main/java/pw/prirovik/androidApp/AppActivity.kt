/*
 * Entry activity that first looks in the cache directory for crash logs from an earlier run. If
 * the newest one matches the current version, it shows only a crash-report screen, which deletes
 * the logs and relaunches the activity. Otherwise it passes the launching intent to handleIntent.
 * That method turns chat links, chat ids, incoming calls and shared content into DeepLinkManager
 * publications and strips the consumed parts from the intent. onNewIntent sends later intents
 * through the same handler. Lock-screen visibility is chosen from the call extras, so they are
 * read before handleIntent removes them, and then App() is drawn edge to edge.
 */
package pw.prirovik.androidApp

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import pw.prirovik.BuildConfig
import pw.prirovik.core.notifications.NotificationController
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.utils.DeepLinkManager
import pw.prirovik.localization.getLocalizedStrings
import pw.prirovik.reports.data.ReportsRepositoryProvider
import pw.prirovik.reports.ui.CrashReportScreen
import unnamed.App

class AppActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Проверка на наличие краш-логов предыдущей сессии
        val crashFiles = cacheDir.listFiles { _, name -> name.startsWith("prirovik_crash") && name.endsWith(".log") }
            ?.sortedByDescending { it.lastModified() }
            
        // The filter matches names of the form prirovik_crash_<timestamp>.log written by the
        // application's crash handler, and the list is sorted newest first so first() is the
        // latest log. If listFiles returns null because the directory can't be read, start-up goes
        // on as if there were no logs.
        if (!crashFiles.isNullOrEmpty()) {
            val latestCrash = crashFiles.first()
            // An unreadable log becomes empty text, which has no version line and so still leads
            // to the report screen.
            val content = try { latestCrash.readText() } catch (_: Exception) { "" }
            
            // Сверяем версии, чтобы не показывать логи старых версий после успешного обновления
            val versionRegex = Regex("App Version: ([0-9.]+)")
            // Takes the digits and dots after "App Version: ". For a header of App Version: 0.7.89
            // this gives 0.7.89, which differs from 0.7.90 and sends control to the else branch.
            val logVersion = versionRegex.find(content)?.groupValues?.get(1)
            
            if (logVersion == null || logVersion == BuildConfig.APP_VERSION) {
                // super.onCreate must run before setContent. This branch returns early, so the
                // normal start-up below, including handleIntent and the window flags, is skipped
                // for this launch.
                super.onCreate(savedInstanceState)
                // The language is read synchronously from preferences and falls back to "ru" when
                // unset. The preferences provider is assigned in the Application's onCreate, which
                // runs before any activity.
                val strings = getLocalizedStrings(runBlocking { 
                    getAppPreferences().getString("lang").firstOrNull() ?: "ru" 
                })
                
                setContent {
                    MaterialTheme {
                        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                            // In onSend, only a non-empty log is submitted. Both callbacks then
                            // delete every matched crash file, finish, and start the activity
                            // again with its own intent; with no logs left, the new instance takes
                            // the normal path.
                            CrashReportScreen(
                                strings = strings,
                                onSend = {
                                    val logBytes = try { latestCrash.readBytes() } catch (_: Exception) { ByteArray(0) }
                                    if (logBytes.isNotEmpty()) {
                                        ReportsRepositoryProvider.instance.createReport(
                                            "ANDROID_BUG", "Crash report", BuildConfig.APP_VERSION, 0, 0, emptyList(), logBytes
                                        )
                                    }
                                    crashFiles.forEach { it.delete() }
                                    finish()
                                    startActivity(intent)
                                },
                                onDismiss = {
                                    crashFiles.forEach { it.delete() }
                                    finish()
                                    startActivity(intent)
                                }
                            )
                        }
                    }
                }
                return
            } else {
                // Logs from another version are dropped without asking, and start-up continues
                // below.
                crashFiles.forEach { it.delete() }
            }
        }

        // Only in debuggable builds does StrictMode log Closeable objects that are
        // garbage-collected without being closed.
        if ((applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .detectLeakedClosableObjects()
                    .penaltyLog()
                    .build()
            )
        }
        // Read before handleIntent, which removes the call extras once consumed.
        val isIncomingCall = intent?.getIntExtra(NotificationController.EXTRA_CALLER_ID, -1) != -1 || intent == null
        handleIntent(intent)
        super.onCreate(savedInstanceState)
        // A null intent also counts as a call here, because the safe call yields null, which is
        // not equal to -1.
        if (isIncomingCall) {
            // Для входящего звонка показываем экран поверх блокировки и включаем его
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                // On API 27 and up the activity methods are used; older versions set the
                // equivalent window flags instead.
                setShowWhenLocked(true)
                setTurnScreenOn(true)
            } else {
                @Suppress("DEPRECATION")
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            }
        } else {
            // Launches that are not calls switch both lock-screen settings off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(false)
                setTurnScreenOn(false)
            } else {
                @Suppress("DEPRECATION")
                window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            }
        }
        // Both bars become transparent. The icon appearance set here is overridden by the
        // SideEffect below, which follows the system theme.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        setContent {
            val useDarkIcons = !isSystemInDarkTheme()
            // SideEffect runs after every successful composition, so when the system theme changes
            // the bar icons switch too: dark icons on a light theme, light icons on a dark one.
            SideEffect {
                val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
                windowInsetsController.isAppearanceLightStatusBars = useDarkIcons
                windowInsetsController.isAppearanceLightNavigationBars = useDarkIcons
            }
            App()
        }
    }

    /**
     * Intents delivered to the running instance go through the same handler; the lock-screen
     * settings are not revisited here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Each branch is checked independently, so one intent can publish several things. Consumed
     * parts are removed so that handling the same Intent object again publishes nothing twice.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent?.action == Intent.ACTION_VIEW) {
            val data = intent.data
            // Only ACTION_VIEW links to the chat host whose path starts with /chat/ match; for
            // /chat/alice the last segment gives the username alice. A blank segment publishes
            // nothing, but action and data are still cleared.
            if (data != null && data.host == "messenger.example" && data.path?.startsWith("/chat/") == true) {
                val nickname = data.lastPathSegment
                if (!nickname.isNullOrBlank()) {
                    DeepLinkManager.publishUsername(nickname)
                }
                intent.action = null
                intent.data = null
            }
        }

        // A chatId extra is published once and then removed.
        val chatId = intent?.getStringExtra("chatId")
        if (chatId != null) {
            DeepLinkManager.publishChatId(chatId)
            intent?.removeExtra("chatId")
        }

        // -1 marks an absent caller id, both when the extra is missing and when the intent is
        // null.
        val callId = intent?.getIntExtra(NotificationController.EXTRA_CALLER_ID, -1) ?: -1
        if (callId != -1) {
            // autoAccept is true only when call_action is exactly accept; without a name extra,
            // the caller is shown as Incoming Call.
            val autoAccept = intent?.getStringExtra("call_action") == "accept"
            val remoteName = intent?.getStringExtra("incoming_call_name") ?: "Incoming Call"
            DeepLinkManager.publishIncomingCall(callId, remoteName, autoAccept)
            
            // Clean up after consuming
            intent?.removeExtra("call_action")
            intent?.removeExtra(NotificationController.EXTRA_CALLER_ID)
            intent?.removeExtra("incoming_call_name")
        }

        // For a single share, the text and one stream Uri are read, using the typed
        // getParcelableExtra on API 33 and up. Nothing is published when both are missing, and the
        // action is cleared only after publishing.
        if (intent?.action == Intent.ACTION_SEND) {
            val text = intent.getStringExtra(Intent.EXTRA_TEXT)
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            }
            val uris = uri?.let { listOf(it.toString()) } ?: emptyList<String>()
            if (text != null || uris.isNotEmpty()) {
                DeepLinkManager.publishSharedContent(text, uris)
                intent.action = null
            }
        } else if (intent?.action == Intent.ACTION_SEND_MULTIPLE) {
            // For a multiple share, every stream Uri is turned into a string, and a missing list
            // becomes empty.
            val text = intent.getStringExtra(Intent.EXTRA_TEXT)
            val uris = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
            }?.map { it.toString() } ?: emptyList()
            if (text != null || uris.isNotEmpty()) {
                DeepLinkManager.publishSharedContent(text, uris)
                intent.action = null
            }
        }
    }
}
