/*
 * Immutable holder whose fields all default: no response, not downloading, zero progress and no
 * error.
 */
package pw.prirovik.updater.model

data class UpdateState(
    val updateInfo: UpdateResponse? = null,
    val isDownloading: Boolean = false,
    val downloadProgress: Float = 0f,
    val error: String? = null
)
