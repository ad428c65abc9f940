/*
 * Runs one time-bounded delta sync as a WorkManager job and maps the outcome to success, retry or
 * failure. Timeouts and other exceptions both request a retry until the attempt limit is passed.
 */
package pw.prirovik.core.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.core.utils.DevLogger

class ChatPollingWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Give up after 3 retries until the next scheduled run
        if (runAttemptCount > 3) {
            DevLogger.log("POLLING", "Max retries reached. Abandoning sync until next cycle.")
            // runAttemptCount starts at 0, so attempts 0 through 3 sync, four in all.
            return Result.failure()
        }

        return try {
            // Bound the sync to 45 seconds
            withTimeout(45_000L) {
                val repository = ChatRepositoryProvider.instance
                repository.performDeltaSync()
            }
            Result.success()
        } catch (e: TimeoutCancellationException) {
            DevLogger.log("POLLING", "Sync timed out. Retrying...")
            Result.retry()
        } catch (e: Exception) {
            DevLogger.log("POLLING", "Sync failed: ${e.message}")
            Result.retry()
        }
    }
}
