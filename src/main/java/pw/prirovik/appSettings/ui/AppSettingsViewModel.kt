/*
 * The view model backs an app settings screen: it reports local storage use, compacts the
 * database, clears downloaded media, messages or contacts, switches the Android push delivery
 * method, and logs out all devices. Each action launches on viewModelScope, mostly on
 * Dispatchers.IO, and publishes its state through StateFlows that the UI collects: storage stats,
 * an optimizing flag and the delivery method. Actions that change stored data call refresh
 * afterwards to recompute the stats. They report outcomes through SnackbarManager, using strings
 * localized from the "lang" preference.
 */
package pw.prirovik.appSettings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.chat.data.ContactDao
import pw.prirovik.chat.data.MessageDao
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.core.database.AppDatabaseProvider
import pw.prirovik.core.notifications.AndroidDeliveryMethod
import pw.prirovik.core.notifications.NotificationController
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.utils.FileCleaner
import pw.prirovik.core.utils.SnackbarDuration
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.localization.AppStrings
import pw.prirovik.localization.getLocalizedStrings

class AppSettingsViewModel : ViewModel() {
    private val messageDao: MessageDao = AppDatabaseProvider.getInstance().messageDao()
    private val contactDao: ContactDao = AppDatabaseProvider.getInstance().contactDao()

    /**
     * Holds a default StorageStats until the first refresh started in init finishes.
     */
    private val _storageStats = MutableStateFlow(StorageStats())
    val storageStats: StateFlow<StorageStats> = _storageStats.asStateFlow()

    /**
     * True only while optimizeDatabase runs; the finally block resets it even if the vacuum
     * throws.
     */
    private val _isOptimizingDb = MutableStateFlow(false)
    val isOptimizingDb: StateFlow<Boolean> = _isOptimizingDb.asStateFlow()

    /**
     * Starts as FCM and keeps that value until the stored preference has been read in init.
     */
    private val _deliveryMethod = MutableStateFlow(AndroidDeliveryMethod.FCM)
    val deliveryMethod: StateFlow<AndroidDeliveryMethod> = _deliveryMethod.asStateFlow()

    init {
        refresh()
        viewModelScope.launch {
            // Takes the first stored value only. An absent value, or a name matching no enum
            // constant (valueOf throws), falls back to FCM.
            val method = getAppPreferences().getString("android_delivery_method")
                .firstOrNull()?.let {
                    try {
                        AndroidDeliveryMethod.valueOf(it)
                    } catch (e: Exception) {
                        AndroidDeliveryMethod.FCM
                    }
                } ?: AndroidDeliveryMethod.FCM
            _deliveryMethod.value = method
        }
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // update keeps the previous sizes visible and only raises the flag while the queries
            // run.
            _storageStats.update { it.copy(isCalculating = true) }
            try {
                val images = messageDao.getAttachmentStorageSize(listOf(AttachmentCategory.IMAGES.code))
                val videos = messageDao.getAttachmentStorageSize(listOf(AttachmentCategory.VIDEO.code))
                val audio = messageDao.getAttachmentStorageSize(listOf(AttachmentCategory.AUDIO.code))
                // Documents and archives are summed as one figure by passing both codes to a
                // single query.
                val files = messageDao.getAttachmentStorageSize(
                    listOf(
                        AttachmentCategory.DOCUMENTS.code,
                        AttachmentCategory.ARCHIVES.code
                    )
                )
                val database = messageDao.getMessagesStorageSize()

                // Positional arguments, so their order must match StorageStats; the last one
                // clears the calculating flag.
                _storageStats.value = StorageStats(images, videos, audio, files, database, false)
            } catch (e: Exception) {
                // On failure only the flag is cleared, so the old sizes stay on screen.
                _storageStats.update { it.copy(isCalculating = false) }
            }
        }
    }

    fun optimizeDatabase() {
        viewModelScope.launch(Dispatchers.IO) {
            val strings = getCurrentStrings()
            _isOptimizingDb.value = true
            try {
                val result = ChatRepositoryProvider.getInstance().vacuumDatabase()
                if (result) {
                    SnackbarManager.show(strings.success)
                } else {
                    SnackbarManager.show(strings.error)
                }
            } finally {
                _isOptimizingDb.value = false
                // Runs in finally, so stats are recomputed after a failed or throwing vacuum too.
                refresh()
            }
        }
    }

    // Only the given categories' downloaded files are removed; their messages stay and can fetch them again
    fun clearMediaCategory(categories: List<AttachmentCategory>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val categoryStrings = categories.map { it.code }
                // Paths must be read before they are cleared, because the rows hold the only
                // record of these files.
                val paths = messageDao.getAttachmentPathsForCategories(categoryStrings)
                paths.forEach { path ->
                    FileCleaner.deleteFile(path)
                }
                messageDao.nullifyAttachmentPathsForCategories(categoryStrings)
                // The vacuum's boolean result is not checked here; success is shown whenever no
                // exception escapes.
                ChatRepositoryProvider.getInstance().vacuumDatabase()
                refresh()
                val strings = getCurrentStrings()
                SnackbarManager.show(strings.success)
            } catch (e: Exception) {
                val strings = getCurrentStrings()
                // Appends the exception message to the localized error text, e.g. "Error: disk
                // full".
                SnackbarManager.show("${strings.error}: ${e.message}")
            }
        }
    }

    fun clearMessagesLocally() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Every category's code is passed, so the files of all attachments are deleted
                // while their paths can still be read from the rows. After that, deleteAllMessages
                // removes those rows.
                val allCategoryStrings = AttachmentCategory.entries.map { it.code }
                val paths = messageDao.getAttachmentPathsForCategories(allCategoryStrings)
                paths.forEach { path ->
                    FileCleaner.deleteFile(path)
                }
                messageDao.deleteAllMessages()
                refresh()
                val strings = getCurrentStrings()
                SnackbarManager.show(strings.success)
            } catch (e: Exception) {
                val strings = getCurrentStrings()
                SnackbarManager.show("${strings.error}: ${e.message}")
            }
        }
    }

    fun clearContactsLocally() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                contactDao.clearAll()
                // Both sync timestamps are zeroed in the same step as the contact table, so
                // neither marker survives the wipe.
                getAppPreferences().setLong("last_sync_ts", 0L)
                getAppPreferences().setLong("last_sync_blocked_ts", 0L)
                refresh()
                val strings = getCurrentStrings()
                SnackbarManager.show(strings.success)
            } catch (e: Exception) {
                val strings = getCurrentStrings()
                SnackbarManager.show("${strings.error}: ${e.message}")
            }
        }
    }

    /**
     * The new method is shown at once. FCM is persisted only if the controller accepts it, but any
     * other method is persisted even when setDeliveryMethod returns false. A rejected FCM switches
     * the flow, the preference and the controller to FOREGROUND_SERVICE and shows a long snackbar.
     * Example: picking FCM when the controller returns false leaves FOREGROUND_SERVICE stored.
     */
    fun updateDeliveryMethod(method: AndroidDeliveryMethod) {
        viewModelScope.launch {
            _deliveryMethod.value = method
            val result = NotificationController.setDeliveryMethod(method)
            if (result || method != AndroidDeliveryMethod.FCM) {
                getAppPreferences().setString("android_delivery_method", method.name)
            } else {
                val lang = getAppPreferences().getString("lang").firstOrNull() ?: "en"
                val strings = getLocalizedStrings(lang)
                val fallbackMethod = AndroidDeliveryMethod.FOREGROUND_SERVICE
                _deliveryMethod.value = fallbackMethod
                getAppPreferences().setString("android_delivery_method", fallbackMethod.name)
                // The result of applying the fallback is not checked.
                NotificationController.setDeliveryMethod(fallbackMethod)
                SnackbarManager.show(strings.fcmUnavailableBackgroundSync, duration = SnackbarDuration.Long)
            }
        }
    }

    fun logoutAllDevices(onComplete: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            AuthRepository.logoutAllDevices()
            // onComplete runs on the main thread and is reached only if logoutAllDevices returns
            // without throwing.
            withContext(Dispatchers.Main) {
                onComplete()
            }
        }
    }

    /**
     * Reads the first emitted "lang" value and uses "en" when none is stored.
     */
    private suspend fun getCurrentStrings(): AppStrings =
        getLocalizedStrings(getAppPreferences().getString("lang").firstOrNull() ?: "en")
}
