/*
 * Stores a String, an Int and a Long under separate keys and reads each back through its typed
 * Flow. It then removes one entry by name and clears the rest.
 */
package pw.prirovik.core.preferences

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    @Test
    fun valuesRoundTripAndRemoveByName() = runBlocking {
        // As PriroVikApplication joins it.
        val prefs = getAppPreferences()
        prefs.setString("username", "alice")
        prefs.setInt("userID", 7)
        prefs.setLong("last_sync_ts", 1_700_000_000_000)
        // Read through appPreferences instead of prefs: a value written through one must be
        // visible through the other.
        assertEquals("alice", appPreferences.getString("username").first())
        assertEquals(7, prefs.getInt("userID").first())
        assertEquals(1_700_000_000_000, prefs.getLong("last_sync_ts").first())

        prefs.remove("userID") // an Int entry, removed through its name
        // After removal the typed read yields null rather than a default.
        assertNull(prefs.getInt("userID").first())
        prefs.clearAll()
        // clearAll also drops the String entry, which remove left in place.
        assertNull(prefs.getString("username").first())
    }
}
