package pw.prirovik.theme.colors

// Some callers read the colours capitalised; their own file keeps the JVM getters apart.
val BrandColor get() = brandColor
val CornflowerBlue get() = cornflowerBlue
val SoftWhite get() = softWhite
