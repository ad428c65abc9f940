/*
 * Declares a permission check and an asynchronous request that reports its result.
 */
package pw.prirovik.chat.calls

interface CallPermissionManager {
    fun hasPermissions(): Boolean
    fun requestPermissions(onResult: (Boolean) -> Unit)
}
