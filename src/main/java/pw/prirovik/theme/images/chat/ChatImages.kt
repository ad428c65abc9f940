package pw.prirovik.theme.images.chat

/**
 * Empty receiver that scopes the image extension properties, such as ChatImages.Check.
 */
object ChatImages
