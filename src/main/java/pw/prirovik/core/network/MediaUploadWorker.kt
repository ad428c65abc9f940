/*
 * Runs a queued media upload on the IO dispatcher: it reads the message and contact IDs from the
 * input data, passes them to the chat repository's processPendingUpload, and maps the returned
 * boolean to WorkManager success or retry.
 */
package pw.prirovik.core.network

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pw.prirovik.chat.data.ChatRepositoryProvider

class MediaUploadWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        // A missing key returns failure rather than retry, because running again with the same
        // input cannot supply the key.
        val messageId = inputData.getString("MESSAGE_ID") ?: return@withContext ListenableWorker.Result.failure()
        val contactId = inputData.getString("CONTACT_ID") ?: return@withContext ListenableWorker.Result.failure()

        val repository = ChatRepositoryProvider.instance
        val success = repository.processPendingUpload(messageId, contactId)
        return@withContext if (success) {
            ListenableWorker.Result.success()
        } else {
            // Upload did not complete; let WorkManager run it again later
            ListenableWorker.Result.retry()
        }
    }
}
