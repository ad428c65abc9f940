/*
 * Reads, saves and deletes the signed-in user's profile settings through the settings API and
 * reports each outcome as a Result with string error codes. Every call first reads the session
 * token from secure storage and fails with "no_auth_token" before any request if it is missing.
 * Fetching decrypts the email, email2 and phone fields with the user key held in secure storage.
 * Saving sends a multipart form with device, platform and version metadata and may replace the
 * stored session token. Deleting clears local auth data only after the server answers OK.
 */
package pw.prirovik.profileSettings.data

import io.ktor.client.call.body
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.firstOrNull
import pw.prirovik.BuildConfig
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.auth.model.OsType
import pw.prirovik.core.crypto.Crypto
import pw.prirovik.core.crypto.decodeBase64Url
import pw.prirovik.core.network.HttpClientProvider
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.secureStorage.getSecureStorage
import pw.prirovik.core.utils.Platform
import pw.prirovik.profileSettings.model.ProfileSettingsData

/**
 * A singleton, so every call shares the one client taken from HttpClientProvider.
 */
object ProfileSettingsRepository {

    private const val API_URL = "https://api.messenger.example"

    private val client = HttpClientProvider.instance

    /**
     * Returns an empty string for blank input, for text that decodeBase64Url cannot decode, or
     * when decryption throws, so one unreadable field never fails the whole fetch. The key string
     * is passed unchanged to Crypto.xChaDecrypt, and the plaintext bytes are read as UTF-8.
     */
    private fun decryptField(encryptedBase64: String, userDekB64: String): String {
        if (encryptedBase64.isBlank()) return ""
        val encryptedBytes = decodeBase64Url(encryptedBase64) ?: return ""
        return try {
            Crypto.xChaDecrypt(userDekB64, encryptedBytes).decodeToString()
        } catch (e: Exception) {
            println("Error decrypting field: ${e.message}")
            ""
        }
    }

    /**
     * Needs both the token and the user key, so a missing key fails with "missing_user_dek"
     * without a request. A non-OK status becomes "server_error::" plus the numeric code, e.g. 401
     * gives "server_error::401". Any exception while sending or parsing becomes "network_error".
     */
    suspend fun fetchSettings(): Result<ProfileSettingsData> {
        val sessionToken = getSecureStorage().get("cmpat") ?: return Result.failure(Exception("no_auth_token"))
        val userDekB64 = getSecureStorage().get("userdek") ?: return Result.failure(Exception("missing_user_dek"))

        return try {
            val response = client.get("$API_URL/user-settings") {
                header("Authorization", sessionToken)
                header("Client-type", "cmp")
            }
            if (response.status == HttpStatusCode.OK) {
                // Only email, email2 and phone are decrypted below; every other field is returned
                // as the server sent it.
                val data = response.body<ProfileSettingsData>()

                // Расшифровка полученных полей ключом пользователя
                val decrypted = data.copy(
                    email = decryptField(data.email, userDekB64),
                    email2 = decryptField(data.email2, userDekB64),
                    phone = decryptField(data.phone, userDekB64)
                )
                Result.success(decrypted)
            } else {
                Result.failure(Exception("server_error::${response.status.value}"))
            }
        }catch (e: Exception) {
            println("DEBUG-REPO: Actual network/parsing error:")
            e.printStackTrace() // Это выведет полный стек ошибки
            Result.failure(Exception("network_error"))
        }
    }

    /**
     * Only the token is required here: the device key and device id fall back to empty strings and
     * are still sent.
     */
    suspend fun saveSettings(data: ProfileSettingsData, newPassword: String?): Result<Unit> {
        val sessionToken = getSecureStorage().get("cmpat") ?: return Result.failure(Exception("no_auth_token"))
        val refKey = getSecureStorage().get("devicekey") ?: ""
        val deviceId = getAppPreferences().getString("device_id").firstOrNull() ?: ""

        // The first matching platform check wins; a platform none of them matches is reported as
        // UNKNOWN.
        val osId = when {
            Platform.isAndroid() -> OsType.ANDROID.id
            Platform.isIos() -> OsType.IOS.id
            Platform.isWindows() -> OsType.WINDOWS.id
            Platform.isMac() -> OsType.MACOS.id
            Platform.isLinux() -> OsType.LINUX.id
            else -> OsType.UNKNOWN.id
        }
        // Номер версии: строка версии без точек
        val versionCode = BuildConfig.APP_VERSION.replace(".", "").toIntOrNull() ?: 0

        // Worked example for versionCode: "1.2.3" becomes 123, while "1.2.3-beta" becomes
        // "123-beta", which toIntOrNull rejects, so 0 is sent.
        return try {
            val response = client.submitFormWithBinaryData(
                url = "$API_URL/save-user-settings",
                formData = formData {
                    append("firstName", data.firstName)
                    append("lastName", data.lastName)
                    append("patronymic", data.patronymic)
                    append("about", data.about)
                    append("email", data.email)
                    append("email2", data.email2)
                    append("phone", data.phone)
                    // Form values are strings, so numbers and booleans are sent through toString,
                    // e.g. a true flag is sent as "true".
                    append("countryId", data.countryId.toString())
                    append("lang", data.lang)
                    append("social", data.social.toString())
                    append("sex", data.sex)
                    append("birthdate", data.birthdate)
                    append("town", data.town)
                    append("single", data.single.toString())
                    append("username", data.username)
                    append("bio", data.bio)
                    append("phonePrivacy", data.phonePrivacy.toString())
                    append("emailPrivacy", data.emailPrivacy.toString())
                    append("onlinePrivacy", data.onlinePrivacy.toString())
                    append("callsPrivacy", data.callsPrivacy.toString())
                    append("roomsPrivacy", data.roomsPrivacy.toString())
                    append("splitCode", data.splitCode.toString())
                    append("refKey", refKey)
                    append("os", osId.toString())
                    append("version", versionCode.toString())

                    // A null or blank newPassword leaves both password fields out of the form;
                    // otherwise the same value fills both fields.
                    if (!newPassword.isNullOrBlank()) {
                        append("password", newPassword)
                        append("passwordRepeat", newPassword)
                    }

                    // The flag is added only when true and is absent otherwise; it can be sent
                    // together with a new image.
                    if (data.deleteExistingImage) {
                        append("delete_picture", "true")
                    }

                    // The image part is added only when new bytes exist and is always labelled
                    // JPEG with the fixed filename, whatever format the bytes hold.
                    data.newImageBytes?.let { bytes ->
                        append("image", bytes, Headers.build {
                            append(HttpHeaders.ContentType, "image/jpeg")
                            append(HttpHeaders.ContentDisposition, "filename=\"avatar.jpg\"")
                        })
                    }
                }
            ) {
                header("Authorization", sessionToken)
                header("Client-type", "cmp")
                header("Device-ID", deviceId)
            }

            // An OK status still fails if the response's err text is non-empty; that text becomes
            // the exception message.
            if (response.status == HttpStatusCode.OK) {
                val textResponse = response.body<SaveSettingsResponse>()
                if (textResponse.err.isNotEmpty()) {
                    Result.failure(Exception(textResponse.err))
                } else {
                    // Если сервер прислал новый токен - обновляем сессию на клиенте
                    if (textResponse.token.isNotEmpty()) {
                        // Overwriting the stored token means later calls in this object authorize
                        // with the new one.
                        getSecureStorage().set("cmpat", textResponse.token)
                    }
                    Result.success(Unit)
                }
            } else {
                // If the error body cannot be read, the message is just "server_error::" with
                // nothing after it.
                val errBody = try {
                    response.bodyAsText()
                } catch (e: Exception) {
                    ""
                }
                Result.failure(Exception("server_error::$errBody"))
            }
        } catch (e: Exception) {
            // Only the message is printed; callers see the generic "network_error" code.
            println("Save Settings Error: ${e.message}")
            Result.failure(Exception("network_error"))
        }
    }

    /**
     * Sends a POST with no body. Auth data is cleared only on OK; on any failure it stays stored.
     */
    suspend fun deleteProfile(): Result<Unit> {
        val sessionToken = getSecureStorage().get("cmpat") ?: return Result.failure(Exception("no_auth_token"))
        return try {
            val response = client.post("$API_URL/delete-profile") {
                header("Authorization", sessionToken)
                header("Client-type", "cmp")
            }
            if (response.status == HttpStatusCode.OK) {
                AuthRepository.clearAuthData()
                Result.success(Unit)
            } else {
                val errBody = try {
                    response.bodyAsText()
                } catch (e: Exception) {
                    ""
                }
                Result.failure(Exception("server_error::$errBody"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("network_error"))
        }
    }
}
