/*
 * An empty singleton that serves as the receiver for avatar extension properties such as Av9.
 */
package pw.prirovik.theme.images.cuteAvatar

object CuteAvatars
