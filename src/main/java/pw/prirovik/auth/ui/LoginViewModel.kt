/*
 * Holds the login screen's state in a StateFlow and runs a sign-in attempt in the ViewModel's
 * coroutine scope. On success, login refreshes contacts, sets the notification delivery method
 * from preferences (switching to a foreground service when FCM setup fails), checks for an app
 * update, and shows snackbars as needed. On failure, it records the error. clearMessages lets the
 * UI drop one-shot messages after showing them. runDiagnosticCheck only logs a snapshot of the
 * database, preferences, secure storage and socket state, and changes no state.
 */
package pw.prirovik.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.auth.model.LoginUiState
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.chat.data.WebSocketManager
import pw.prirovik.core.database.AppDatabaseProvider
import pw.prirovik.core.notifications.AndroidDeliveryMethod
import pw.prirovik.core.notifications.NotificationController
import pw.prirovik.core.preferences.appPreferences
import pw.prirovik.core.secureStorage.secureStorage
import pw.prirovik.core.utils.DevLogger
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.localization.getLocalizedStrings
import pw.prirovik.updater.data.UpdateRepository

class LoginViewModel : ViewModel() {

    /**
     * Only this class writes the mutable flow, and the UI observes the read-only uiState view of
     * it.
     */
    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    fun login(username: String, password: String) {
        viewModelScope.launch {
            // Replaces the whole state, so a name or error from an earlier attempt is dropped.
            _uiState.value = LoginUiState(loading = true)
            val result = AuthRepository.login(username, password)
            result.onSuccess { firstName ->
                _uiState.value = LoginUiState(loading = true, successMessage = firstName)
                ChatRepositoryProvider.instance.refreshContacts()
                
                // Set delivery method
                val stored = appPreferences.getString("android_delivery_method").firstOrNull() ?: "FCM"
                val method = try {
                    // valueOf throws for any string that does not exactly match a constant name,
                    // for example "fcm" in lower case, and the catch then uses FCM.
                    AndroidDeliveryMethod.valueOf(stored)
                } catch (e: Exception) {
                    AndroidDeliveryMethod.FCM
                }
                val fcmSuccess = NotificationController.setDeliveryMethod(method)
                
                // The fallback applies only when FCM was the chosen method and setDeliveryMethod
                // returned false, so a failed foreground-service choice gets no fallback.
                if (!fcmSuccess && method == AndroidDeliveryMethod.FCM) {
                    val strings = getLocalizedStrings(appPreferences.getString("lang").firstOrNull() ?: "en")
                    DevLogger.log("LOGIN", "FCM failed on APK build. Falling back to Foreground Service.")
                    val fallback = AndroidDeliveryMethod.FOREGROUND_SERVICE
                    // Saving the fallback means later logins read FOREGROUND_SERVICE from
                    // preferences and no longer try FCM first.
                    appPreferences.setString("android_delivery_method", fallback.name)
                    NotificationController.setDeliveryMethod(fallback)
                    SnackbarManager.show(strings.fcmUnavailableBackgroundSync)
                }

                // Check for updates
                val hasUpdate = UpdateRepository.checkForUpdates()
                if (hasUpdate) {
                    val lang = appPreferences.getString("lang").firstOrNull()
                    val strings = getLocalizedStrings(lang ?: "en")
                    SnackbarManager.show(strings.updateAvailableSnackbar)
                }
            }.onFailure { error ->
                _uiState.value = LoginUiState(errorMessage = error.message ?: "Unknown error")
            }
            // Runs after either branch, so loading ends only once the whole success path,
            // including the update check, has finished. The copy keeps the name or error set
            // above.
            _uiState.value = _uiState.value.copy(loading = false)
        }
    }

    /**
     * Clears the one-shot success and error messages and leaves loading unchanged.
     */
    fun clearMessages() {
        _uiState.value = _uiState.value.copy(successMessage = null, errorMessage = null)
    }

    fun runDiagnosticCheck() {
        // Runs on Dispatchers.IO, off the main thread, and is not awaited, so the log lines appear
        // some time after the call returns.
        viewModelScope.launch(Dispatchers.IO) {
            DevLogger.log("DIAGNOSTIC", "=== STARTING 5-SECOND POST-LOGOUT DIAGNOSTIC ===")
            
            // 1. Room DB Contact Count
            try {
                val db = AppDatabaseProvider.instance
                val contacts = db.contactDao().getContactCount()
                DevLogger.log("DIAGNOSTIC", "Room DB Contact Count: $contacts")
            } catch (e: Exception) {
                DevLogger.log("DIAGNOSTIC", "Room DB Check Failed: ${e.message}")
            }

            // 2. DataStore USER_ID & LAST_SYNC_TS
            try {
                // These are one-time reads of the current stored values, and a missing key is
                // logged as null.
                val uid = appPreferences.getInt("userID").firstOrNull()
                val sync = appPreferences.getLong("last_sync_ts").firstOrNull()
                DevLogger.log("DIAGNOSTIC", "DataStore USER_ID: $uid")
                DevLogger.log("DIAGNOSTIC", "DataStore LAST_SYNC: $sync")
            } catch (e: Exception) {
                DevLogger.log("DIAGNOSTIC", "DataStore Check Failed: ${e.message}")
            }

            // 3. SecureStorage Keys (cmpat and userdek)
            try {
                val token = secureStorage.get("cmpat")
                val dek = secureStorage.get("userdek")
                // Only whether each value is present is logged, never the value itself, and a
                // blank string counts the same as null.
                val tokenMsg = if (token.isNullOrBlank()) "NULL/EMPTY" else "EXISTS"
                val dekMsg = if (dek.isNullOrBlank()) "NULL/EMPTY" else "EXISTS"
                DevLogger.log("DIAGNOSTIC", "SecureStorage Token: $tokenMsg")
                DevLogger.log("DIAGNOSTIC", "SecureStorage DEK: $dekMsg")
            } catch (e: Exception) {
                DevLogger.log("DIAGNOSTIC", "SecureStorage Check Failed: ${e.message}")
            }

            // 4. WebSocketManager Connection State
            try {
                // Reads the connection state flow's value once, so the log holds a snapshot rather
                // than following later changes.
                val wsState = WebSocketManager.connectionState.value
                DevLogger.log("DIAGNOSTIC", "WebSocket State: $wsState")
            } catch (e: Exception) {
                DevLogger.log("DIAGNOSTIC", "WebSocket Check Failed: ${e.message}")
            }

            DevLogger.log("DIAGNOSTIC", "=== END DIAGNOSTIC ===")
        }
    }
}
