package pw.prirovik.core.utils

import java.util.UUID

/**
 * The platform this build runs on: always Android.
 */
object Platform {
    fun isAndroid(): Boolean = true
    fun isIos(): Boolean = false
    fun isWindows(): Boolean = false
    fun isMac(): Boolean = false
    fun isLinux(): Boolean = false
    fun isDesktop(): Boolean = isWindows() || isMac() || isLinux()
}

fun generateUUID(): String = UUID.randomUUID().toString()
