/*
 * Clears the image loader's memory and disk caches, then deletes the cache and files directories
 * of the context held by AndroidFileCleanerContext. Each step has its own try, so a failure is
 * printed and the next step still runs. deleteFile removes one path if it exists.
 */
package pw.prirovik.core.utils

import coil3.SingletonImageLoader
import java.io.File

object FileCleaner {
    suspend fun clearCacheAndFiles() {
        // This call is outside every try, so an exception from get propagates to the caller.
        val context = AndroidFileCleanerContext.get()

        try {
            val imageLoader = SingletonImageLoader.get(context)
            imageLoader.memoryCache?.clear()
            imageLoader.diskCache?.clear()
        } catch (e: Exception) { e.printStackTrace() }

        try {
            context.cacheDir?.deleteRecursively()
        } catch (e: Exception) { e.printStackTrace() }

        try {
            context.filesDir?.deleteRecursively()
        } catch (e: Exception) { e.printStackTrace() }
    }

    fun deleteFile(path: String) {
        try {
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
