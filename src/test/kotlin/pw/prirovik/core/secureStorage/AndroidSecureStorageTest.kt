/*
 * Checks AndroidSecureStorage against a stub Android keystore, which is reinstalled before each
 * test. A value written by one instance must be readable by another and stay encrypted in shared
 * preferences. The health check must report a lost key or a missing provider.
 */
package pw.prirovik.core.secureStorage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.security.Security
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.keystore.AndroidKeyStoreStub

@RunWith(RobolectricTestRunner::class)
class AndroidSecureStorageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun installKeystore() = AndroidKeyStoreStub.install()

    @Test
    fun secretsRoundTripEncryptedOnDisk() = runBlocking {
        SecureStorageProvider.instance = AndroidSecureStorage()
        secureStorage.set("cmpat", "token-secret-123")
        // Reading through getSecureStorage and through a new instance shows the value is
        // persisted, not just held by the instance that wrote it.
        assertEquals("token-secret-123", getSecureStorage().get("cmpat"))
        assertEquals("token-secret-123", AndroidSecureStorage().get("cmpat"))
        assertEquals(StorageHealth.Healthy, secureStorage.checkHealth())

        // Joins the text of every shared-preferences file: the key name appears in plain text, but
        // no part of the secret does.
        val onDisk = File(context.dataDir, "shared_prefs").listFiles().orEmpty().joinToString { it.readText() }
        assertTrue(onDisk.contains("cmpat"))
        assertFalse(onDisk.contains("token-secret"))

        secureStorage.remove("cmpat")
        assertNull(secureStorage.get("cmpat"))
    }

    @Test
    fun healthReportsLostKeyAndMissingKeystore() = runBlocking {
        AndroidSecureStorage().set("userdek", "dek")
        // Installing the stub again drops the key that sealed userdek. A new instance then reports
        // a Warning and returns null for that entry instead of throwing.
        AndroidKeyStoreStub.install() // the device's keystore was reset: the old key is gone
        val storage = AndroidSecureStorage()
        assertTrue(storage.checkHealth() is StorageHealth.Warning)
        assertNull(storage.get("userdek"))

        // With the keystore provider removed entirely, the health check escalates to Critical.
        Security.removeProvider(AndroidKeyStoreStub.NAME)
        assertTrue(AndroidSecureStorage().checkHealth() is StorageHealth.Critical)
    }
}
