package pw.prirovik.core.utils

import java.io.File

/**
 * Children go first because File.delete fails on a non-empty directory; only the top-level result
 * is returned.
 */
internal fun File.deleteRecursively(): Boolean {
    if (isDirectory) {
        listFiles()?.forEach { it.deleteRecursively() }
    }
    return delete()
}
