/*
 * Packs a message ID and contact ID into WorkManager input data and enqueues a one-time
 * MediaUploadWorker request with a connectivity constraint, and the worker reads the same two keys
 * back.
 */
package pw.prirovik.core.network

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import pw.prirovik.core.utils.AppContext

/**
 * Schedules a background `MediaUploadWorker` job for a pending attachment,
 * run once a network connection is available.
 */
class MediaUploadManager {
    fun enqueueUpload(messageId: String, contactId: String) {
        val context = AppContext.getContext()
        // These keys must match the strings MediaUploadWorker reads, or the worker returns failure
        // straight away.
        val data = workDataOf(
            "MESSAGE_ID" to messageId,
            "CONTACT_ID" to contactId
        )

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val uploadRequest = OneTimeWorkRequestBuilder<MediaUploadWorker>()
            .setInputData(data)
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(context).enqueue(uploadRequest)
    }
}
