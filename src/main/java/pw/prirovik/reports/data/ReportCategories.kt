/*
 * Lists report category codes as compile-time string constants, so they can be used where
 * constants are required, such as `when` branches and annotations.
 */
package pw.prirovik.reports.data

object ReportCategories {
    const val HARASSMENT = "HARASSMENT"
    const val SPAM = "SPAM"
    const val SEXUAL = "SEXUAL"
    const val VIOLENCE = "VIOLENCE"
    const val IMPERSONATION = "IMPERSONATION"
    const val PRIVATE = "PRIVATE"
    /**
     * Each platform has a pair of constants, BUG and SUPPORT, and each constant's value equals its
     * own name.
     */
    const val LINUX_BUG = "LINUX_BUG"
    const val LINUX_SUPPORT = "LINUX_SUPPORT"
    const val MAC_BUG = "MAC_BUG"
    const val MAC_SUPPORT = "MAC_SUPPORT"
    const val ANDROID_BUG = "ANDROID_BUG"
    const val ANDROID_SUPPORT = "ANDROID_SUPPORT"
    const val IOS_BUG = "IOS_BUG"
    const val IOS_SUPPORT = "IOS_SUPPORT"
    const val WINDOWS_BUG = "WINDOWS_BUG"
    const val WINDOWS_SUPPORT = "WINDOWS_SUPPORT"
    const val NEW_IDEA = "NEW_IDEA"
    const val OTHER = "OTHER"
}
