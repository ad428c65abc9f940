/*
 * Turns the stored "lang" preference into state and provides the matching language set through
 * LocalStrings to everything composed in content.
 */
package pw.prirovik.localization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import pw.prirovik.core.preferences.getAppPreferences

@Composable
fun LocalizationWrapper(content: @Composable () -> Unit) {
    val langCode by getAppPreferences().getString("lang").collectAsState(initial = "en")
    val strings = remember(langCode) {
        // Until the preference emits, langCode is "en". Any unrecognised code falls back to
        // EnStrings here, while getLocalizedStrings falls back to RuStrings.
        when (langCode) {
            "cn" -> ZhStrings
            "ru" -> RuStrings
            "fr" -> FrStrings
            "fa" -> FaStrings
            "en" -> EnStrings
            else -> EnStrings
        }
    }

    CompositionLocalProvider(LocalStrings provides strings) {
        content()
    }
}
