/*
 * Checks a server for a newer app build and, on request, downloads and hands it to the platform
 * installer, reporting progress through one shared state flow. checkForUpdates must run first,
 * because it stores the update info that downloadAndInstall reads. Checks are throttled to one per
 * three minutes unless forced. Downloads stream into a cache file on an IO coroutine, and
 * progress, completion or an error message is published through updateState.
 */
package pw.prirovik.updater.data

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer
import pw.prirovik.BuildConfig
import pw.prirovik.core.network.HttpClientProvider
import pw.prirovik.core.utils.Platform
import pw.prirovik.core.utils.getCacheDir
import pw.prirovik.updater.model.UpdateResponse
import pw.prirovik.updater.model.UpdateState
import pw.prirovik.updater.utils.AppUpdater

object UpdateRepository {
    private var lastCheckTime: Long = 0L // 0 means force check on first open

    private val client = HttpClientProvider.instance
    private val scope = CoroutineScope(Dispatchers.IO)
    private val updater = AppUpdater()

    /**
     * Holds the update info found by the last successful check, plus download progress and any
     * error; only this object writes it, and callers observe the read-only updateState.
     */
    private val _updateState = MutableStateFlow(UpdateState())
    val updateState: StateFlow<UpdateState> = _updateState.asStateFlow()

    /**
     * Keeps the part of the base address before "/static" and appends the check-update script
     * path.
     */
    val checkUpdateEndpoint = "https://updates.example/static/uploads/"
        .substringBefore("/static") + "/scripts/check-update"

    suspend fun checkForUpdates(force: Boolean = false): Boolean {
        val now = Clock.System.now().toEpochMilliseconds()

        // 3 mins = 180000ms
        if (!force && now - lastCheckTime < 180000) {
            return false
        }

        // The timestamp is set before the request, so a failed check still blocks unforced checks
        // for the next three minutes.
        lastCheckTime = now

        return try {
            val platform = updater.getPlatformParam()

            val response = client.get(checkUpdateEndpoint) {
                parameter("platform", platform)
                parameter("version", BuildConfig.APP_VERSION)
            }

            // A non-success status is thrown and then caught below, so the caller gets false and
            // the reason is only printed.
            if (!response.status.isSuccess())
                throw Exception(
                    "checkForUpdates returned ${response.status.value}:" +
                            response.bodyAsText()
                )

            val updateData: UpdateResponse = response.body()

            // State is replaced only when an update exists, so a "no update" reply leaves any
            // earlier update info in place.
            if (updateData.hasUpdate) {
                _updateState.value = UpdateState(updateInfo = updateData)
            }
            updateData.hasUpdate
        } catch (e: Exception) {
            println("Update check failed: ${e.message}")
            false
        }
    }

    fun downloadAndInstall() {
        // Without a prior successful check there is no update info and nothing happens.
        val updateInfo = _updateState.value.updateInfo ?: return

        // On iOS nothing is downloaded; the installer gets an empty path and only the download
        // URL.
        if (Platform.isIos()) {
            updater.installUpdate("", updateInfo.downloadUrl)
            return
        }

        // Returns at once, and the download continues on the IO scope.
        scope.launch {
            _updateState.update {
                it.copy(
                    isDownloading = true,
                    downloadProgress = 0f,
                    error = null
                )
            }

            try {
                val type = if (Platform.isAndroid()) "apk" else "zip"
                // The file name is fixed, so each download overwrites the previous one.
                val destPath = "${getCacheDir()}/PriroVik_Update.$type"
                val fileSystem = FileSystem.SYSTEM
                val file = destPath.toPath()

                client.prepareGet(updateInfo.downloadUrl) {
                    timeout {
                        // The total request time is unlimited so large files are not cut off,
                        // while connecting may take at most 30 seconds.
                        requestTimeoutMillis = Long.MAX_VALUE
                        connectTimeoutMillis = 30000
                    }
                }.execute { response ->
                    if (!response.status.isSuccess())
                        throw Exception(
                            "downloadAndInstall returned ${response.status.value}:" +
                                    response.bodyAsText()
                        )

                    val channel: ByteReadChannel = response.bodyAsChannel()
                    // If the header is missing, totalBytes is -1, and progress stays at 0 until
                    // the download finishes.
                    val totalBytes = response.headers["Content-Length"]?.toLong() ?: -1L
                    var downloadedBytes = 0L

                    val buffer = ByteArray(8 * 1024)

                    fileSystem.sink(file).buffer().use { sink ->
                        while (!channel.isClosedForRead) {
                            val bytesRead = channel.readAvailable(buffer)
                            if (bytesRead <= 0) break
                            sink.write(buffer, 0, bytesRead)
                            downloadedBytes += bytesRead

                            if (totalBytes > 0) {
                                // For example, 4096 of 16384 bytes gives 0.25.
                                val progress = (downloadedBytes.toFloat() / totalBytes).coerceIn(0f, 1f)
                                _updateState.update { it.copy(downloadProgress = progress) }
                            }
                        }
                    }
                    // A stream that closes before the advertised length is treated as a failure
                    // instead of installing a truncated file.
                    if (totalBytes > 0 && downloadedBytes < totalBytes)
                        throw Exception("downloadAndInstall ended after $downloadedBytes of $totalBytes bytes")
                }

                _updateState.update { it.copy(isDownloading = false, downloadProgress = 1f) }
                updater.installUpdate(destPath, updateInfo.downloadUrl)

            } catch (e: Exception) {
                // Any failure, including a non-success status, clears isDownloading and stores the
                // message for the UI.
                _updateState.update {
                    it.copy(isDownloading = false, error = e.message)
                }
            }
        }
    }
}
