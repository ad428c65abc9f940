/*
 * Abstracts checking and requesting the notification permission behind callbacks.
 */
package pw.prirovik.core.notifications

interface NotificationPermissionManager {
    fun hasPermission(): Boolean
    fun requestPermission(onResult: (Boolean) -> Unit)
}
