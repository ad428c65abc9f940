/*
 * Implements CallPermissionManager by handing both the permission check and the asynchronous
 * request to lambdas supplied by the caller.
 */
package pw.prirovik.chat.calls

class AndroidCallPermissionManager(
    private val checkPermissions: () -> Boolean,
    private val requestPermissionsAction: (onResult: (Boolean) -> Unit) -> Unit
) : CallPermissionManager {

    override fun hasPermissions(): Boolean = checkPermissions()

    override fun requestPermissions(onResult: (Boolean) -> Unit) {
        requestPermissionsAction(onResult)
    }
}
