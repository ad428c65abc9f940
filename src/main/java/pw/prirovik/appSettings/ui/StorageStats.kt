/*
 * Groups five per-category storage sizes with a flag that marks a calculation still in progress.
 */
package pw.prirovik.appSettings.ui

data class StorageStats(
    val images: Long = 0,
    val videos: Long = 0,
    val audio: Long = 0,
    val documents: Long = 0,
    val messages: Long = 0,
    val isCalculating: Boolean = true
) {
    /**
     * Recomputed on every read; isCalculating plays no part in the sum.
     */
    val total: Long get() = images + videos + audio + documents + messages
}
