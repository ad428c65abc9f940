/*
 * Pairs a language code, as stored by saveLanguage, with its display name.
 */
package pw.prirovik.auth.ui

data class Language(val code: String, val displayName: String)
