package pw.prirovik.updater.utils

import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import pw.prirovik.core.utils.AppContext

/**
 * Android side of the self-update: names the platform to the update server and hands the
 * downloaded APK to the system installer.
 */
class AppUpdater {

    fun getPlatformParam(): String = "android"

    /**
     * The APK lies in the app's cache, which the installer can't read directly, so it is shared
     * through the app's FileProvider with a read grant. downloadUrl is not needed on Android: the
     * file is already downloaded.
     */
    fun installUpdate(localPath: String, downloadUrl: String) {
        val context = AppContext.context
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(localPath))
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
