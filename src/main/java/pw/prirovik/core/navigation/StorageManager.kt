/*
 * Navigation destination for the storage manager screen, with no arguments.
 */
package pw.prirovik.core.navigation

object StorageManager : Screen
