/*
 * Manages the client side of a user session: logging in, keeping the access token fresh, syncing a
 * push token, requesting recovery codes and tearing local data down on logout. Login sends a
 * freshly made device key, receives a data key encrypted under it, and stores token, keys and
 * expiry in secureStorage while profile fields go to appPreferences. isTokenValid reads the stored
 * expiry and, close to the deadline, calls refreshToken, whose two-step exchange runs under a
 * mutex and rotates the stored token and device key. Both logout paths and a rejected refresh end
 * in clearAuthData, which wipes preferences but puts back a few settings and the device id.
 */
package pw.prirovik.auth.data

import com.ionspin.kotlin.crypto.LibsodiumInitializer
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import pw.prirovik.BuildConfig
import pw.prirovik.auth.model.EmailSendCodeRequest
import pw.prirovik.auth.model.ErrorMsgResponse
import pw.prirovik.auth.model.FcmTokenRequest
import pw.prirovik.auth.model.LoginRequest
import pw.prirovik.auth.model.LoginResponse
import pw.prirovik.auth.model.OsType
import pw.prirovik.auth.model.RefreshResponse
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.chat.data.WebSocketManager
import pw.prirovik.core.crypto.Crypto
import pw.prirovik.core.crypto.create32byteB64Key
import pw.prirovik.core.crypto.decodeBase64Url
import pw.prirovik.core.crypto.encodeBase64Url
import pw.prirovik.core.database.AppDatabaseProvider
import pw.prirovik.core.network.HttpClientProvider
import pw.prirovik.core.preferences.appPreferences
import pw.prirovik.core.secureStorage.secureStorage
import pw.prirovik.core.utils.ActiveChatTracker
import pw.prirovik.core.utils.DevLogger
import pw.prirovik.core.utils.FileCleaner
import pw.prirovik.core.utils.Platform
import pw.prirovik.core.utils.generateUUID

object AuthRepository {

    /**
     * client serves the FCM sync, recovery-code and public-IP calls; authClient is used for login
     * and for both refresh requests.
     */
    private val client: HttpClient = HttpClientProvider.instance
    internal val authClient: HttpClient = HttpClientProvider.authClient
    private val jsonParser = Json { ignoreUnknownKeys = true }
    /**
     * With a SupervisorJob, one failed job launched here, such as a background logout request,
     * does not cancel the other jobs in this scope.
     */
    val authScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Makes refreshToken run one caller at a time; each caller reads the stored token only after
     * taking the lock, so a later caller sees whatever an earlier one saved.
     */
    private val refreshMutex = Mutex()

    /**
     * Success means new credentials were stored; AuthFail means stored credentials are missing,
     * the server answered 401, or the refresh body was not valid base64url; NetworkFail covers
     * every other outcome and leaves stored credentials untouched.
     */
    enum class RefreshResult {
        Success,
        NetworkFail,
        AuthFail
    }

    /**
     * Preference key for the device id; clearAuthData puts this value back after wiping, so the id
     * outlives logouts.
     */
    private val deviceIdKey = "device_id"

    suspend fun ensureSodiumInitialized() {
        // Only one caller at a time checks and initializes; an exception is logged and swallowed,
        // so the library stays uninitialized and the next call tries again.
        sodiumInitMutex.withLock {
            if (!LibsodiumInitializer.isInitialized()) {
                try {
                    LibsodiumInitializer.initialize()
                } catch (e: Exception) {
                    DevLogger.log("CRYPTO", "Ignored Libsodium init exception: ${e.message}")
                }
            }
        }
    }

    /**
     * Returns the trimmed response body, or an empty string on any exception; login treats an
     * empty result as no IP.
     */
    private suspend fun getPublicIp(): String {
        return try {
            client.get("https://api.ipify.org").bodyAsText().trim()
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * Returns the stored id, or on first use (missing or blank) generates a UUID and saves it, so
     * login, refresh and FCM sync send the same id.
     */
    private suspend fun getDeviceId(): String {
        var id = appPreferences.getString(deviceIdKey).firstOrNull() ?: ""
        if (id.isBlank()) {
            id = generateUUID()
            appPreferences.setString(deviceIdKey, id)
        }
        return id
    }

    /**
     * Declared after ensureSodiumInitialized, but only read when that function runs, which is
     * after the object has been initialized.
     */
    private val sodiumInitMutex = Mutex()

    suspend fun updateFcmToken(fcmToken: String): Boolean {
        ensureSodiumInitialized()
        val deviceId = getDeviceId()

        var attempt = 0
        var delayMs = 2000L

        val httpClient = client

        // Up to five POSTs; a non-200 status retries without logging, and after every failed
        // attempt, including the last, it waits 2, 4, 8, 16, then 32 seconds, so a full failure
        // returns false after about 62 seconds.
        while (attempt < 5) {
            try {
                val statement = httpClient.preparePost {
                    url("/update-fcm")
                    setBody(FcmTokenRequest(fcmToken, deviceId))
                }

                if (statement.execute().status == HttpStatusCode.OK) {
                    return true
                }
            } catch (_: Exception) {
                DevLogger.log("FCM", "Failed to sync token, retrying in ${delayMs}ms...")
            }

            delay(delayMs)
            delayMs *= 2
            attempt++
        }

        return false
    }

    suspend fun login(username: String, password: String): Result<String> {
        // Fails before any network call, so no IP lookup or device id is created for empty input.
        if (username.isBlank() || password.isBlank()) {
            return Result.failure(Exception("fill-all-fields::"))
        }

        val pubIp = getPublicIp()

        // Sends the base64url form of the IP's UTF-8 bytes; a failed lookup sends an empty string.
        val pubIpEnc = if (pubIp.isNotBlank()) encodeBase64Url(pubIp.encodeToByteArray()) else ""


        val deviceId = getDeviceId()
        // The checks run in order and the first matching platform wins.
        val osType = when {
            Platform.isAndroid() -> OsType.ANDROID.id
            Platform.isIos() -> OsType.IOS.id
            Platform.isWindows() -> OsType.WINDOWS.id
            Platform.isMac() -> OsType.MACOS.id
            Platform.isLinux() -> OsType.LINUX.id
            else -> OsType.UNKNOWN.id
        }

        // App version without dots, parsed to Int
        val appVer = BuildConfig.APP_VERSION.replace(".", "").toIntOrNull() ?: 0

        return try {
            // A new 32-byte key per login; the server returns the user's data key encrypted with
            // it, and it is then stored as devicekey to decrypt the next refresh response.
            val deviceKey = create32byteB64Key()
            val httpClient = authClient

            val response = httpClient.preparePost {
                url("/login")
                setBody(LoginRequest(username, password, pubIpEnc, deviceKey, deviceId, osType, appVer))
            }.execute()

            when (response.status) {
                HttpStatusCode.OK -> {
                    val loginResponse: LoginResponse = response.body()

                    // A null decode, a failed decryption or a body that will not parse throws
                    // inside this try and surfaces as a network-error:: failure, not a
                    // server-error.
                    val encDEK = decodeBase64Url(loginResponse.encDEKB64)
                        ?: throw Exception("ciphertextWithNonce can not be null")
                    val decDEK = Crypto.xChaDecrypt(deviceKey, encDEK)

                    val dek = encodeBase64Url(decDEK)

                    // These four secure keys are the ones refreshToken and isTokenValid read and
                    // clearAuthData removes.
                    secureStorage.set("userdek", dek)
                    secureStorage.set("cmpat", loginResponse.token)
                    secureStorage.set("devicekey", deviceKey)
                    secureStorage.set("atexp", loginResponse.expire.toString())

                    appPreferences.setInt("userID", loginResponse.id)
                    appPreferences.setInt("userLevel", loginResponse.level)
                    appPreferences.setString("username", loginResponse.username)
                    appPreferences.setString("firstName", loginResponse.firstName)
                    appPreferences.setString("lang", loginResponse.lang)
                    appPreferences.setString("image", loginResponse.image)

                    Result.success(loginResponse.firstName)
                }

                HttpStatusCode.Unauthorized -> Result.failure(Exception("invalid-credentials::"))

                HttpStatusCode.BadRequest -> Result.failure(Exception("bad-request::"))

                else -> {
                    // Example: a 503 with body "down" yields "server-error::(503) down"; an empty
                    // or unreadable body yields just "server-error::(503)".
                    val errorBody = try {
                        response.bodyAsText()
                    } catch (_: Exception) {
                        ""
                    }.takeIf { it.isNotBlank() }
                    val details = if (errorBody != null) " $errorBody" else ""
                    Result.failure(Exception("server-error::(${response.status.value})$details"))
                }
            }
        } catch (e: Exception) {
            // Catches connection and parsing errors alike; a null message gives
            // "network-error::unable-to-connect::".
            Result.failure(Exception("network-error::${e.message ?: "unable-to-connect::"}"))
        }
    }

    /**
     * Posts both addresses and returns success only on 200; any other status is turned into a
     * message read from the error body.
     */
    suspend fun sendRecoveryCode(email1: String, email2: String): Result<Unit> {
        return try {
            val response = client.preparePost {
                url("/email-send-code")
                setBody(EmailSendCodeRequest(email1, email2))
            }.execute()

            when (response.status) {
                HttpStatusCode.OK -> {
                    Result.success(Unit)
                }

                else -> {

                    val rawBody = try {
                        response.bodyAsText()
                    } catch (_: Exception) {
                        ""
                    }

                    try {
                        // The returns inside this try leave the function directly; error_msg wins
                        // over error, and a body that does not parse as ErrorMsgResponse,
                        // including the empty fallback, yields the HTTP status description
                        // instead.
                        val err = jsonParser.decodeFromString<ErrorMsgResponse>(rawBody)

                        if (err.error_msg.isNotBlank()) {
                            return Result.failure(Exception(err.error_msg))
                        }

                        if (err.error.isNotBlank()) {
                            return Result.failure(Exception(err.error))
                        }

                        Result.failure(Exception("Unknown Server Error"))

                    } catch (e: Exception) {
                        Result.failure(Exception(response.status.description))
                    }
                }
            }

        } catch (e: Exception) {
            // A null exception message gives "network-error::null".
            Result.failure(Exception("network-error::${e.message}"))
        }
    }

    /**
     * Returns 0 when there is no usable session (no or unparsable expiry, or the refresh was
     * rejected and data cleared), 1 when the token has expired and refresh could not reach the
     * server, and 2 when the token is still within its expiry or was refreshed.
     */
    suspend fun isTokenValid(): Int {
        ensureSodiumInitialized()
        val expStr = secureStorage.get("atexp") ?: return 0
        val exp = expStr.toLongOrNull() ?: return 0
        val currentTime = Clock.System.now().epochSeconds

        val isExpired = currentTime >= exp
        // Refresh starts 180 seconds early. With exp 1000: at 800 it returns 2 with no refresh; at
        // 900 a NetworkFail still returns 2; at 1000 a NetworkFail returns 1.
        val isNearExpiry = currentTime >= (exp - 180)


        // if token is almost expiring
        if (isNearExpiry) {

            if (isExpired) {
                DevLogger.log("AUTH TOKEN EXPIRED", "Token is past its strict expiration time.")
            }

            DevLogger.log("ATTEMPTING TO REFRESH AUTH TOKEN", "Starting refresh flow.")

            when (refreshToken()) {
                RefreshResult.Success -> {}
                RefreshResult.AuthFail -> {
                    // Clearing removes the expiry as well, so later calls return 0 at once without
                    // trying another refresh.
                    clearAuthData()
                    return 0
                }

                RefreshResult.NetworkFail -> {
                    if (isExpired) return 1
                }
            }
        }

        return 2
    }

    suspend fun refreshToken(): RefreshResult {
        ensureSodiumInitialized()

        // The lock spans both phases, including up to 15 seconds of confirm backoff, so other
        // callers wait that long.
        return refreshMutex.withLock {
            val currentToken = secureStorage.get("cmpat")
            val deviceKey = secureStorage.get("devicekey")
            val deviceId = getDeviceId()

            // Missing credentials give AuthFail without a request; through isTokenValid this leads
            // to clearAuthData.
            if (currentToken.isNullOrBlank() || deviceKey.isNullOrBlank()) {
                return@withLock RefreshResult.AuthFail
            }

            try {
                // --- PHASE 1: GET THE NEW TOKEN ---
                val stage1Response = authClient.preparePost("/refresh") {
                    headers {
                        append(HttpHeaders.Authorization, "Bearer $currentToken")
                        append("Device-ID", deviceId)
                    }
                }.execute()

                // Only Auth Fail (401) means we should force logout.
                if (stage1Response.status == HttpStatusCode.Unauthorized) {
                    DevLogger.log("AUTH TOKEN REFRESH", "SERVER REJECTED: ${stage1Response.status.value} ${stage1Response.status.description}")
                    return@withLock RefreshResult.AuthFail
                }

                if (stage1Response.status != HttpStatusCode.OK) {
                    DevLogger.log("AUTH TOKEN REFRESH", "TEMPORARY SERVER ISSUE: ${stage1Response.status.value} ${stage1Response.status.description}")
                    return@withLock RefreshResult.NetworkFail
                }
                // -----------------------------------------------------------------

                // --- PARSE RESPONSE ---
                val encryptedData = decodeBase64Url(stage1Response.bodyAsText()) ?: return@withLock RefreshResult.AuthFail
                // The body is base64url ciphertext under the current device key; the decrypted
                // JSON holds the new token, the next device key (ref) and the expiry. A failed
                // decryption or parse throws to the outer catch and returns NetworkFail.
                val plainJson = Crypto.xChaDecrypt(deviceKey, encryptedData).decodeToString()
                val data = jsonParser.decodeFromString<RefreshResponse>(plainJson)

                // --- PHASE 2: CONFIRM THE NEW TOKEN WITH RETRY ---
                var confirmed = false
                var attempts = 0
                var confirmDelay = 1000L // Start with 1s delay

                // Five confirm attempts with four waits totalling 15 seconds; only a 401 stops
                // early, and any other non-200 status simply retries.
                while (attempts < 5) {

                    try {
                        val stage2Response = authClient.preparePost("/refresh-confirm") {
                            headers {
                                append(HttpHeaders.Authorization, "Bearer ${data.token}")
                                append("Device-ID", deviceId)
                            }
                        }.execute()

                        if (stage2Response.status == HttpStatusCode.OK) {
                            confirmed = true
                            break // Success! Exit loop.
                        }

                        // If specifically 401 (Unauthorized), the new token was rejected immediately.
                        // This is worth failing fast on, no need to retry 5 times if rejected.
                        if (stage2Response.status == HttpStatusCode.Unauthorized) {
                            return@withLock RefreshResult.AuthFail
                        }

                    } catch (e: Exception) {
                        // Log network errors during confirm, but catch/ignore to retry
                        DevLogger.log("AUTH TOKEN REFRESH", "tryTokenRefresh network error: ${e.message}")
                    }

                    // Wait before retrying, except on the last attempt
                    if (attempts < 4) {
                        delay(confirmDelay)
                        confirmDelay *= 2 // Exponential backoff: 1s, 2s, 4s, 8s
                    }

                    attempts++
                }

                if (confirmed) {
                    // Nothing is written until the confirm succeeds, so on any failure the
                    // previous token, key and expiry remain; data.ref replaces the device key used
                    // to decrypt the next refresh.
                    secureStorage.set("cmpat", data.token)
                    secureStorage.set("devicekey", data.ref)
                    secureStorage.set("atexp", data.expire.toString())

                    DevLogger.log("AUTH TOKEN REFRESH", "SUCCESS")
                    return@withLock RefreshResult.Success
                } else {
                    // All confirm retries failed due to network/server.
                    // DO NOT LOGOUT. Return NetworkFail.
                    DevLogger.log("AUTH TOKEN REFRESH", "NETWORK FAIL AFTER CONFIRM RETRIES")
                    return@withLock RefreshResult.NetworkFail
                }
            } catch (e: Exception) {
                // CRITICAL NETWORK FAILURE: DO NOT LOGOUT, return NetworkFail
                DevLogger.log("AUTH TOKEN REFRESH", "CRITICAL NETWORK ERROR: ${e.message}")
                return@withLock RefreshResult.NetworkFail
            }
        }
    }

    suspend fun logout() {
        // The token is read before clearAuthData removes it, so the background request can still
        // send it.
        val token = secureStorage.get("cmpat")
        val deviceId = appPreferences.getString(deviceIdKey).firstOrNull() ?: ""

        try {
            WebSocketManager.disconnect()
            ActiveChatTracker.setActiveChat(null)
        } catch (e: Exception) {
            DevLogger.log("LOGOUT", "WS Disconnect error: ${e.message}")
        }

        if (!token.isNullOrBlank()) {
            // The request is launched in authScope and not awaited, so it may still be running
            // while local data is wiped and after this function returns.
            authScope.launch {
                sendLogoutRequest(token, deviceId)
            }
        }

        try {
            val db = AppDatabaseProvider.instance
            // Each step below has its own try, so a failure in the database or file wipe does not
            // stop clearAuthData from running.
            db.messageDao().clearAll()
            db.contactDao().clearAll()
            db.reportDao().clearAll()

            // Vacuum the database after wiping the tables
            ChatRepositoryProvider.instance.vacuumDatabase()

        } catch (e: Exception) {
            DevLogger.log("LOGOUT", "DB Wipe error: ${e.message}")
        }

        try {
            FileCleaner.clearCacheAndFiles()
        } catch (_: Exception) {
        }

        clearAuthData()

        // Returns after a fixed 500 ms pause once local data is cleared.
        delay(500)
    }

    /**
     * Follows the same order as logout but sends the all-devices request with the token only, and
     * swallows every local error without logging.
     */
    suspend fun logoutAllDevices() {
        val token = secureStorage.get("cmpat")

        try {
            WebSocketManager.disconnect()
            ActiveChatTracker.setActiveChat(null)
        } catch (_: Exception) {
        }

        if (!token.isNullOrBlank()) {
            authScope.launch {
                sendLogoutAllDevicesRequest(token)
            }
        }

        try {
            val db = AppDatabaseProvider.instance
            db.messageDao().clearAll()
            db.contactDao().clearAll()
            db.reportDao().clearAll()

            ChatRepositoryProvider.instance.vacuumDatabase()

        } catch (_: Exception) {
        }

        try {
            FileCleaner.clearCacheAndFiles()
        } catch (_: Exception) {
        }

        clearAuthData()
        delay(500)
    }

    /**
     * Used by both logout paths and by isTokenValid after a rejected refresh.
     */
    internal suspend fun clearAuthData() {
        // Read the preferences to preserve BEFORE wiping.
        val lang = appPreferences.getString("lang").firstOrNull()
        val osDeliveryMethod = appPreferences.getString("android_delivery_method").firstOrNull()
        val globalMute = appPreferences.getInt("global_mute").firstOrNull()

        // Keep the device id across the wipe
        val deviceId = appPreferences.getString(deviceIdKey).firstOrNull()

        // clearAll drops every preference, including userID and profile fields; only the four
        // values read above are written back, each only if it was present.
        appPreferences.clearAll()

        // --- RESTORE THE PREFERENCES ---
        if (lang != null) appPreferences.setString("lang", lang)
        if (osDeliveryMethod != null) appPreferences.setString("android_delivery_method", osDeliveryMethod)
        if (globalMute != null) appPreferences.setInt("global_mute", globalMute)

        if (deviceId != null) {
            appPreferences.setString(deviceIdKey, deviceId)
        }

        // Only these four secure entries, the ones written by login and refreshToken, are removed.
        secureStorage.remove("userdek")
        secureStorage.remove("cmpat")
        secureStorage.remove("devicekey")
        secureStorage.remove("atexp")
    }

}
