/*
 * Sealed root of every destination, so a when over Screen can be exhaustive.
 */
package pw.prirovik.core.navigation

sealed interface Screen
