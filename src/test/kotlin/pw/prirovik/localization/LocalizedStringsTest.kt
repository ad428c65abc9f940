package pw.prirovik.localization

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LocalizedStringsTest {
    private val byCode = mapOf("en" to EnStrings, "ru" to RuStrings, "cn" to ZhStrings, "fr" to FrStrings, "fa" to FaStrings)

    @Test
    fun eachStoredCodeGetsItsLanguageAndOthersFallBackToRussian() {
        byCode.forEach { (code, strings) -> assertSame(code, strings, getLocalizedStrings(code)) }
        assertSame(RuStrings, getLocalizedStrings("xx"))
        // The code that picks Chinese is the one the language names are given under.
        assertEquals("中文", ZhStrings.langCodes("cn"))
    }

    @Test
    fun mergedPersianStringsServeTheirCallers() {
        val fa = getLocalizedStrings("fa")
        // Country ids are the server's, as in every other language.
        assertEquals(EnStrings.countries.keys, fa.countries.keys)
        // Call texts are used as they are: no placeholder left unformatted, and the call marker
        // that the push service checks.
        listOf(fa.callOutgoing, fa.callIncoming, fa.callBusy, fa.ongoingCall).forEach { assertFalse(it, "%s" in it) }
        assertTrue(fa.callOutgoing.startsWith("📞"))
        assertTrue(fa.updateBackupPartTwo.isNotBlank())
    }

    @Test
    fun attachmentLimitNamesTheFileAndTheLimitInMegabytes() {
        val unit = mapOf("en" to "MB", "ru" to "МБ", "cn" to "MB", "fr" to "Mo", "fa" to "مگابایت")
        byCode.forEach { (code, strings) ->
            val text = strings.attachmentMaxSize("big.mp4", 25)
            assertTrue("$code: $text", "big.mp4" in text && "25 ${unit[code]}" in text)
        }
    }
}
