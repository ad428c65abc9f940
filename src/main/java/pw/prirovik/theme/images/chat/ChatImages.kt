/*
 * Declares one empty object that serves only as a receiver, so images are written as
 * ChatImages.Name. It also adds alias properties under another letter case; each alias rereads its
 * target property on every access, so any caching the target does applies to the alias as well.
 */
package pw.prirovik.theme.images.chat

/**
 * Has no members; the images are attached to it from outside as extension properties.
 */
object ChatImages

// Callers read these images under another letter case.
val ChatImages.audio get() = Audio
val ChatImages.back get() = Back
val ChatImages.bellDefault get() = BellDefault
val ChatImages.bellMute get() = BellMute
val ChatImages.blockedUser get() = BlockedUser
val ChatImages.check get() = Check
val ChatImages.clock get() = Clock
val ChatImages.close get() = Close
val ChatImages.document get() = Document
val ChatImages.doubleCheck get() = DoubleCheck
val ChatImages.download get() = Download
val ChatImages.edit get() = Edit
val ChatImages.exit get() = Exit
val ChatImages.flag get() = Flag
val ChatImages.heart get() = Heart
val ChatImages.image get() = Image
val ChatImages.settings get() = Settings
val ChatImages.share get() = Share
val ChatImages.smileyMelt get() = SmileyMelt
val ChatImages.smileyWink get() = SmileyWink
val ChatImages.zip get() = Zip
val ChatImages.phone get() = Phone
val ChatImages.pin get() = Pin
val ChatImages.trash get() = Trash
/**
 * Here the direction is reversed: the capitalized name forwards to the lowercase select property.
 */
val ChatImages.Select get() = select
