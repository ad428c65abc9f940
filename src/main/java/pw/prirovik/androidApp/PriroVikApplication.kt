/*
 * Process-wide set-up that runs before any activity. It first installs an uncaught-exception
 * handler that writes a crash log into the cache directory. It then fills the preference, database
 * and secure-storage providers, initialises the file-cleaner and app contexts, and registers the
 * image loader factory. The log's file name and its App Version header are what AppActivity looks
 * for on the next start. The handler passes each exception on afterwards, so the crash still ends
 * the process as before.
 */
package pw.prirovik.androidApp

import android.app.Application
import android.os.Build
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.network.ktor3.KtorNetworkFetcherFactory
import java.io.File
import java.io.FileOutputStream
import java.io.PrintStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pw.prirovik.BuildConfig
import pw.prirovik.core.database.AppDatabaseProvider
import pw.prirovik.core.database.createAndroidDatabase
import pw.prirovik.core.network.commonConfig
import pw.prirovik.core.network.httpClient
import pw.prirovik.core.preferences.AndroidAppPreferences
import pw.prirovik.core.preferences.AppPreferencesProvider
import pw.prirovik.core.preferences.createDataStore
import pw.prirovik.core.secureStorage.AndroidSecureStorage
import pw.prirovik.core.secureStorage.SecureStorageProvider
import pw.prirovik.core.utils.AndroidFileCleanerContext
import pw.prirovik.core.utils.AppContext

class PriroVikApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        
        // Глобальная система контроля ошибок и вылетов (Global Crash Logging)
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                // File names have one-second resolution, so two crashes in the same second go into
                // one file, because every write below appends.
                val timestampFile = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                val logFile = File(cacheDir, "prirovik_crash_$timestampFile.log")
                
                val timeStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
                val sdkInt = Build.VERSION.SDK_INT
                val deviceModel = Build.MODEL
                val manufacturer = Build.MANUFACTURER
                
                logFile.appendText("=== PRIROVIK CRASH REPORT ===\n")
                // AppActivity's version regex reads this line to decide whether to offer the
                // report or to discard the log.
                logFile.appendText("App Version: ${BuildConfig.APP_VERSION}\n")
                logFile.appendText("OS: Android API $sdkInt\n")
                logFile.appendText("Device: $manufacturer $deviceModel\n")
                logFile.appendText("Timestamp: $timeStr\n")
                logFile.appendText("==============================\n\n")
                logFile.appendText("[$timeStr] Uncaught Exception in thread ${thread.name}:\n")
                
                // The stream appends with auto-flush, and use closes it after the stack trace so
                // the footer lands after it.
                val printStream = PrintStream(FileOutputStream(logFile, true), true)
                printStream.use { throwable.printStackTrace(it) }
                
                logFile.appendText("\n--- END OF CRASH LOG ---\n")
            } catch (e: Exception) {
                // Ignore logging errors
            } finally {
                // Передаем исключение стандартному обработчику
                if (defaultHandler != null) {
                    // This runs even when writing failed, so a logging error never hides the
                    // crash; with no earlier handler, the process exits with status 1.
                    defaultHandler.uncaughtException(thread, throwable)
                } else {
                    System.exit(1)
                }
            }
        }

        // Инициализация контекста хранения текущей платформы (Android)
        AppPreferencesProvider.instance = AndroidAppPreferences(createDataStore(this))
        // The providers are assigned here, before any activity's onCreate, because AppActivity
        // reads preferences during start-up.
        AppDatabaseProvider.instance = createAndroidDatabase(this)
        SecureStorageProvider.instance = AndroidSecureStorage()
        AndroidFileCleanerContext.init(this)
        
        // Инициализация контекста приложения
        AppContext.init(this)

        // AsyncImage fetches URLs through the app's own client set-up, so the server setting
        // applies to pictures too.
        SingletonImageLoader.setSafe { context ->
            ImageLoader.Builder(context)
                .components { add(KtorNetworkFetcherFactory(httpClient = { httpClient().config { commonConfig() } })) }
                .build()
        }
    }
}
