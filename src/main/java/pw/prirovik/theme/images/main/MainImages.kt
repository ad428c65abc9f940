package pw.prirovik.theme.images.main

/**
 * Receiver for icon extension properties, read as MainImages.Langicon.
 */
object MainImages

// StartupScreen reads the white logo in lower camel case.
val MainImages.prirovikLogoWhite get() = PrirovikLogoWhite
