/*
 * Compile-time constants; APP_VERSION is stamped into crash logs and compared on launch.
 */
package pw.prirovik

object BuildConfig {
    const val APP_VERSION = "0.7.90"

    const val IS_PLAY_STORE_BUILD = false
}
