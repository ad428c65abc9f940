/*
 * Maps each operating system kind to a fixed short id.
 */
package pw.prirovik.auth.model

/**
 * Different os types
 */
enum class OsType(val id: Short) {
    /**
     * Id zero belongs to UNKNOWN.
     */
    UNKNOWN(0),
    ANDROID(1),
    IOS(2),
    WINDOWS(3),
    MACOS(4),
    LINUX(5)
}
