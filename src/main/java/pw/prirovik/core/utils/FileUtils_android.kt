/*
 * Returns the absolute path of AppContext's cache directory.
 */
package pw.prirovik.core.utils

fun getCacheDir(): String = AppContext.context.cacheDir.absolutePath
