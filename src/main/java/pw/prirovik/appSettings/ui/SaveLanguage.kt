/*
 * Persists only the chosen language's code under the "lang" app preference key.
 */
package pw.prirovik.appSettings.ui

import pw.prirovik.core.preferences.getAppPreferences

suspend fun saveLanguage(lang: Language) {
    val appPrefs = getAppPreferences()
    appPrefs.setString("lang", lang.code)
}
