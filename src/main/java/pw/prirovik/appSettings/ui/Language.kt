/*
 * Pairs a language code with the name shown to the user.
 */
package pw.prirovik.appSettings.ui

data class Language(
    val code: String,
    val displayName: String
)
