/*
 * Contract for opening a video given its local file path.
 */
package pw.prirovik.core.utils

interface VideoOpener {
    fun openVideo(localPath: String)
}
