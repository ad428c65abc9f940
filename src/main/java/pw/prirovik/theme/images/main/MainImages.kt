package pw.prirovik.theme.images.main

/**
 * Receiver for icon extension properties, read as MainImages.Langicon.
 */
object MainImages
