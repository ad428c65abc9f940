/*
 * Keeps user reports in a local database and sends them to a server as multipart forms, and pulls
 * the server's list of the user's reports back into that database. createReport writes images and
 * an optional crash log into a cache folder, inserts a SENDING row, then uploads on a background
 * IO coroutine. uploadReport re-reads those files, sets the row to SYNCED or FAILED and shows a
 * snackbar. retryReport repeats the upload with the stored paths, and fetchReportsFromServer
 * inserts or updates rows from the server. Both requests need a token stored under "cmpat" in
 * secureStorage.
 */
package pw.prirovik.reports.data

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlin.time.Clock
import kotlin.time.Instant
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer
import okio.use
import pw.prirovik.core.database.AppDatabaseProvider
import pw.prirovik.core.network.HttpClientProvider
import pw.prirovik.core.preferences.appPreferences
import pw.prirovik.core.secureStorage.secureStorage
import pw.prirovik.core.utils.DevLogger
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.core.utils.generateUUID
import pw.prirovik.core.utils.getCacheDir
import pw.prirovik.core.utils.getLogData
import pw.prirovik.localization.AppStrings
import pw.prirovik.localization.getLocalizedStrings

class ReportsRepository {
    private val dao = AppDatabaseProvider.instance.reportDao()
    private val client = HttpClientProvider.instance
    /**
     * createReport and retryReport launch their work here, so callers return before any disk,
     * database or network work has started.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val fileSystem = FileSystem.SYSTEM

    fun getReportsFlow(): Flow<List<Report>> = dao.getAllReportsFlow()

    fun createReport(
        category: String,
        description: String,
        version: String,
        targetId: Int = 0,
        targetType: Int = 0,
        imageBytesList: List<ByteArray>,
        crashLogBytes: ByteArray? = null
    ) {
        scope.launch {
            val reportId = generateUUID()

            // saveFilesToDisk stops at the first write error and returns only the paths written so
            // far, so a short list means an image was lost. For example, with 3 images where the
            // second write throws, 1 path comes back, 1 != 3, and the report is dropped before any
            // database row exists.
            val localPaths = saveFilesToDisk(reportId, imageBytesList, "jpg").toMutableList()
            if (localPaths.size != imageBytesList.size) {
                SnackbarManager.show(getCurrentStrings().reportFailed)
                return@launch
            }

            // The log shares the report id and index 0 but has the extension "log", so it is named
            // "<id>_0.log" and does not clash with "<id>_0.jpg". uploadReport later picks it out
            // by that suffix. If saving the log fails, the report goes on without it.
            if (crashLogBytes != null) {
                val logPathList = saveFilesToDisk(reportId, listOf(crashLogBytes), "log")
                localPaths.addAll(logPathList)
            }

            val report = Report(
                id = reportId,
                category = category,
                targetId = targetId,
                targetType = targetType,
                description = description,
                version = version,
                localImagePaths = localPaths,
                status = ReportStatus.SENDING,
                createdAt = Clock.System.now().toEpochMilliseconds(),
                isReadByAdmin = false
            )

            // The row must exist before uploading, because uploadReport only updates the status of
            // an existing id.
            dao.insert(report)

            uploadReport(report)
        }
    }

    /**
     * Reuses the passed report's localImagePaths, so the cached files must still exist. Missing
     * files are skipped without notice during the upload.
     */
    fun retryReport(report: Report) {
        scope.launch {
            dao.updateStatus(report.id, ReportStatus.SENDING)
            uploadReport(report)
        }
    }

    suspend fun fetchReportsFromServer(): Boolean {
        // Without a token no request is sent and the sync reports false.
        val token = secureStorage.get("cmpat") ?: return false

        return try {
            val response = client.request("https://pool.app-server.example/my-reports") {
                method = HttpMethod.Get
                headers {
                    append(HttpHeaders.Authorization, token)
                    append("Client-Type", "cmp")
                }
            }

            // A body that cannot be turned into a ReportResponse list throws, lands in the catch
            // below and yields false.
            val remoteReports = response.body<List<ReportResponse>>()

            // Rows are written one at a time, so if a later report fails, earlier inserts and
            // updates stay in place.
            remoteReports.forEach { remote ->
                val existing = dao.getReportById(remote.id)
                if (existing == null) {
                    // Reports known only to the server get no local paths, so a retry of such a
                    // row would send no attachments.
                    dao.insert(Report(
                        id = remote.id,
                        category = remote.category,
                        targetId = remote.targetId,
                        targetType = remote.targetType,
                        description = remote.description,
                        version = remote.version,
                        localImagePaths = emptyList(),
                        status = ReportStatus.SYNCED,
                        isReadByAdmin = remote.read,
                        createdAt = try {
                            // Instant.parse takes an ISO-8601 timestamp. An unparsable value falls
                            // back to the current time, so the row is still inserted.
                            Instant.parse(remote.createdAt).toEpochMilliseconds()
                        } catch (e: Exception) {
                            Clock.System.now().toEpochMilliseconds()
                        }
                    ))
                } else {
                    // Only values that differ are written. Any local report the server lists ends
                    // as SYNCED, even one still SENDING or FAILED locally.
                    if (existing.isReadByAdmin != remote.read) {
                        dao.updateReadStatus(existing.id, remote.read)
                    }
                    if (existing.status != ReportStatus.SYNCED) {
                        dao.updateStatus(existing.id, ReportStatus.SYNCED)
                    }
                }
            }
            true
        } catch (e: Exception) {
            DevLogger.log("Sync reports failed: ${e.message}")
            false
        }
    }

    suspend fun getReportById(id: String): Report? {
        return dao.getReportById(id)
    }

    private suspend fun uploadReport(report: Report) {
        // Loaded before the try so that the catch branch can also build its message.
        val strings = getCurrentStrings()
        // A missing token marks the report FAILED without showing a snackbar.
        val token = secureStorage.get("cmpat") ?: run {
            dao.updateStatus(report.id, ReportStatus.FAILED)
            return
        }

        try {
            // Only these eight categories start with fresh log data from getLogData.
            val isBugReport = listOf(
                "ANDROID_BUG", "IOS_BUG", "WINDOWS_BUG", "LINUX_BUG",
                "ANDROID_SUPPORT", "IOS_SUPPORT", "WINDOWS_SUPPORT", "LINUX_SUPPORT"
            ).contains(report.category)

            // Kept as a var because a stored ".log" file found below replaces this value. If
            // several such paths exist, the last one read wins.
            var crashLogBytes = if (isBugReport) getLogData() else null

            // Stored ".log" files are not sent as images
            val imagesBytesList = report.localImagePaths.mapNotNull { path ->
                try {
                    // A missing or unreadable file maps to null and is dropped, so the upload can
                    // carry fewer images than were saved.
                    val osPath = path.toPath()
                    if (fileSystem.exists(osPath)) {
                        val bytes = fileSystem.source(osPath).buffer().use { it.readByteArray() }
                        if (path.endsWith(".log")) {
                            crashLogBytes = bytes
                            null
                        } else bytes
                    } else null
                } catch (e: Exception) { null }
            }

            // Copied into a val so the formData builder reads one fixed value and the null check
            // below can smart-cast it.
            val logBytes = crashLogBytes

            val formData = formData {
                append("id", report.id)
                append("category", report.category)
                append("target_id", report.targetId)
                append("target_type", report.targetType)
                append("description", report.description)
                append("version", report.version)

                // Each attachment gets a fresh id appended just before its file part, so ids and
                // attachments pair up by their order in the form.
                imagesBytesList.forEach { bytes ->
                    val attachmentId = generateUUID()
                    append("attachment_ids", attachmentId)
                    append("attachments", bytes, Headers.build {
                        append(HttpHeaders.ContentDisposition, "filename=\"$attachmentId.jpg\"")
                        append(HttpHeaders.ContentType, "image/jpeg")
                    })
                }

                // An empty log is not attached.
                if (logBytes != null && logBytes.isNotEmpty()) {
                    val attachmentId = generateUUID()
                    append("attachment_ids", attachmentId)
                    append("attachments", logBytes, Headers.build {
                        append(HttpHeaders.ContentDisposition, "filename=\"device_logs.log\"")
                        append(HttpHeaders.ContentType, "text/plain")
                    })
                }
            }

            val response = client.submitFormWithBinaryData("https://pool.app-server.example/create-report", formData) {
                headers { append(HttpHeaders.Authorization, token) }
                headers { append("Client-Type", "cmp") }
            }

            // Only 201 or 200 count as success. Any other code, such as 400, marks the report
            // FAILED and shows the code in the snackbar.
            if (response.status == HttpStatusCode.Created || response.status == HttpStatusCode.OK) {
                dao.updateStatus(report.id, ReportStatus.SYNCED)
                SnackbarManager.show(strings.reportSuccess)
            } else {
                dao.updateStatus(report.id, ReportStatus.FAILED)
                SnackbarManager.show("${strings.reportFailed}: ${response.status}")
            }

        } catch (e: Exception) {
            // Network or form errors also leave the row FAILED, which retryReport can later reset
            // to SENDING.
            dao.updateStatus(report.id, ReportStatus.FAILED)
            SnackbarManager.show(strings.reportFailed + ": ${e.message}")
        }
    }

    /**
     * Writes each array to reports_cache/<reportId>_<index>.<extension> under the cache directory
     * and returns their paths in order. createDirectory makes only this last folder, so its parent
     * must already exist.
     */
    private fun saveFilesToDisk(reportId: String, files: List<ByteArray>, extension: String): List<String> {
        val paths = mutableListOf<String>()
        // With no files, returns an empty list without touching the disk, so a report with zero
        // images still passes the size check.
        if (files.isEmpty()) return paths
        try {
            val cacheDir = getCacheDir().toPath() / "reports_cache"
            if (!fileSystem.exists(cacheDir)) fileSystem.createDirectory(cacheDir)
            files.forEachIndexed { index, bytes ->
                val filePath = cacheDir / "${reportId}_$index.$extension"
                fileSystem.sink(filePath).buffer().use { it.write(bytes) }
                paths.add(filePath.toString())
            }
        } catch (e: Exception) { DevLogger.log("Error saving files locally: ${e.message}") }
        return paths
    }

    private suspend fun getCurrentStrings(): AppStrings {
        // Takes the first value of the "lang" preference, and falls back to English strings when
        // none is stored.
        val langCode = appPreferences.getString("lang").firstOrNull()
        return getLocalizedStrings(langCode ?: "en")
    }
}
