/*
 * Deletes directory trees from the bottom up and holds the context that FileCleaner clears; get
 * throws if init has not run.
 */
package pw.prirovik.core.utils

import android.content.Context
import java.io.File

internal fun File.deleteRecursively(): Boolean {
    // Children are deleted first so that the directory is empty when its own delete runs.
    if (isDirectory) {
        listFiles()?.forEach { it.deleteRecursively() }
    }
    return delete()
}

/**
 * The context FileCleaner clears, set once by PriroVikApplication.
 */
object AndroidFileCleanerContext {
    private lateinit var context: Context

    fun init(ctx: Context) {
        context = ctx.applicationContext ?: ctx
    }

    fun get(): Context = context
}
