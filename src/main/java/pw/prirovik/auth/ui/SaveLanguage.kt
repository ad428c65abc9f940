/*
 * Persists the chosen language's code under the "lang" preference key.
 */
package pw.prirovik.auth.ui

import pw.prirovik.core.preferences.AppPreferences

suspend fun saveLanguage(prefs: AppPreferences, lang: Language) {
    prefs.setString("lang", lang.code)
}
