/*
 * Defines every piece of user-visible text as a property of the AppStrings interface and makes the
 * active set available to Compose through LocalStrings. The language sets EnStrings, ZhStrings,
 * FrStrings, FaStrings and RuStrings are chosen by a stored language code. LocalizationWrapper
 * provides one of them to the composition, and getLocalizedStrings returns one directly for code
 * that runs outside it. Screens read text as properties of the current set. A few members are
 * functions that take values and return finished text, so the wording around those values can
 * differ per language.
 */
package pw.prirovik.localization

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Every member is abstract and read-only, so each language set must supply all of them. Adding a
 * member here makes every implementing set fail to compile until it gets a value, and removing one
 * breaks any caller that reads it. The comment headings only group members for reading and mean
 * nothing to the compiler.
 */
interface AppStrings {
    // Main UI
    val selectChatPlaceholder: String
    val refresh: String
    val today: String
    val yesterday: String
    val statusSending: String
    val statusSent: String
    val statusFailed: String
    val statusRead: String
    val statusPublicGroup: String
    val statusPrivateGroup: String
    val statusPublicChannel: String
    val statusPrivateChannel: String
    val searchPlaceholder: String
    val tabAll: String
    val tabGroups: String
    val tabChannels: String
    val tabOthers: String
    val tabContacts: String
    val tabSuggestion: String
    val tabTechSupport: String
    val actionFailed: String
    val chat: String
    val online: String
    val lastSeen: String
    val unknown: String
    val idle: String
    val info: String
    val retry: String
    val save: String
    val saveFile: String
    val fileSavedSuccess: String
    val fileSaveFailed: String
    val serverError: String
    val syncSuccess: String
    
    // Menu
    val profileSettings: String
    val settingsTitle: String
    val appSettings: String
    val about: String
    val helpTheProject: String
    val newTicket: String
    val notifications: String
    val language: String

    // Login
    val loginTitle: String
    val username: String
    val passwordOrCode: String
    val loginVariants: String
    val recent: String
    val logOut: String
    val logOutAll: String
    val loggingInLoad: String
    val noAccount: String
    val forgotPassword: String
    val recoveryTitle: String
    val recoveryEmailSpecification: String
    /**
     * Typed as a function, so callers write strings.recoveryError(text) and the active language
     * set decides where the passed String appears in the resulting message; the other
     * function-typed members below work the same way.
     */
    val recoveryError: (String) -> String
    val email: String
    val phone: String
    val fillAllFields: String
    val signUpAgreementIntro: String
    val signUpUserAgreement: String
    val signUpAnd: String
    val signUpPrivacyPolicy: String
    val signUpTitle: String
    val signUpFirstName: String
    val signUpSelectCountry: String
    val signUpPhoneHint: String
    val signUpPhone: String
    val signUpPhonePlaceholder: String
    val signUpEmailPlaceholder: String
    val signUpRepeatPassword: String
    val signUpCreatePassword: String
    val signUpRegisterBtn: String
    val signUpBackToLogin: String
    val signUpPleaseFillAll: String
    /**
     * Like recoveryError, the caller passes one String and gets back complete text, so the sign-up
     * error sentence is composed inside the language set rather than by concatenation at the call
     * site.
     */
    val signUpError: (String) -> String
    /**
     * authSuccess and authFail share the shape (String) -> String, so both messages are built by
     * the active set from one argument; this interface does not fix which value the caller passes.
     */
    val authSuccess: (String) -> String
    val authFail: (String) -> String
    val errorNoAuthToken: String

    // Profile
    val profileEditTitle: String
    val profileLastName: String
    val profilePatronymic: String
    val profileCountry: String
    val calculating: String
    /**
     * Takes one String and returns one message text; what the argument contains is decided by the
     * caller, not by this declaration.
     */
    val settingsErrors: (String) -> String
    val profileNewPassword: String
    val profileRepeatPassword: String
    val profileAbout: String
    val profileBio: String
    val profileUsername: String
    val profileEmail: String
    val profilePhone: String
    val profileGender: String
    val profileGenderMale: String
    val profileGenderFemale: String
    val profileCity: String
    val profileBirthdate: String
    val profileRelationship: String
    val profileSingle: String
    val profileMarried: String
    val profileEmail2: String
    val profilePrivacyEmail: String
    val profilePrivacyRooms: String
    val privacyEveryone: String
    val privacyContacts: String
    val privacyNobody: String
    val profilePrivacyCalls: String
    val profilePrivacyOnline: String
    val profileSocial: String
    val profileSocialHidden: String
    val profileSocialVisible: String
    val viewSocialProfile: String
    val changed: String
    val profileSave: String
    val profilePrivacyTitle: String
    val profilePrivacyPhone: String
    val profileSplitCode: String
    val profileSplitCodeDesc: String
    val profileSplitCodeEnable: String
    val profileSplitCodeDisable: String
    val note: String
    val splitCodeDescIntro: String
    val splitCodeDescSmall: String
    val splitCodeDescExtra: String
    val splitCodeDescEnableTitle: String
    val splitCodeDescEnableText: String
    val splitCodeDescDisableTitle: String
    val splitCodeDescDisableText: String
    val success: String
    val newDataSaved: String
    val profileChangePhoto: String
    val profileDeletePhoto: String
    val profileFirstName: String
    val profileLanguage: String
    val back: String
    val userAvatar: String
    val btnDeleteProfile: String
    val deleteProfileTitle: String
    val deleteProfileConfirm: String

    // Contacts & Dialogs
    val addAComment: String
    val attachments: String
    val blockUser: String
    val unblockUser: String
    val usernameCopiedToBuffer: String
    val updateButton: String
    val proceedWithoutUpdate: String
    val downloadingUpdate: String
    val cantBeSavedOffline: String
    val confirmBlock: String
    val unblock: String
    val youBlockedUser: String
    val youRemovedUser: String
    val confirmClearHistory: String
    val clearHistory: String
    val offline: String
    val confirmDeleteUploads: String
    val select: String
    val categories: String
    /**
     * emojiCategory must return a non-null String for any input, because the function type has no
     * nullable result; how an unexpected input is labelled is left to each language set.
     */
    val emojiCategory: (String) -> String
    val cancel: String
    val blacklist: String
    val connecting: String
    val noAttachments: String
    val confirmRemoveContact: String
    val removeContact: String
    val noContacts: String
    val friendRequest: String
    val commonGroups: String
    val sharedMediaTitle: String
    val complain: String
    val error: String
    val close: String
    val errorFetchingContacts: String
    val noReports: String
    val noConnection: String
    val errorFetchingMessages: String
    val failedDownloadCheckConn: String
    val retryUpload: String
    val uploadDeletedSuccess: String
    val manageStorage: String
    val optimizeDatabase: String 
    val btnClearCache: String
    val myUploads: String
    val clearAllData: String
    val totalQuotaUsed: String
    val sortBy: String
    val sortNewest: String
    val sortOldest: String
    val sortLargest: String
    val sortSmallest: String
    val deleteForAllQuestion: String
    val deleteForMe: String
    val deleteForEveryone: String
    val deleteSelected: String
    val notMember: String
    val userRemovedYou2: String
    val errorBadKey: String
    val errorDecryptingKey: String
    val errorUserDekMissing: String
    val errorBadContent: String
    val errorDecryptingContent: String
    val quotaExceededTitle: String
    val quotaExceededMessage: String
    val clearAll: String
    val videoThumbnail: String
    val playVideo: String
    val noThumbnail: String
    val notLoadedLocally: String
    val downloadVideo: String
    val waitingVideo: String
    val waitHighResDownload: String
    /**
     * Receives a String and returns the full prompt, so no number formatting happens at this level
     * because the argument is already text.
     */
    val updateAppToVersion: (String) -> String
    /**
     * Read by rememberVideoOpener and passed into AndroidVideoOpener when the opener is created;
     * because strings is a remember key, a language change yields a new opener carrying the new
     * text.
     */
    val noVideoPlayer: String
    val pinMessage: String
    val unpinMessage: String
    val pinnedMessage: String
    val pinGlobal: String
    /**
     * pinForBoth takes one String and returns the whole label, so each language can place the
     * argument anywhere in its sentence.
     */
    val pinForBoth: (String) -> String
    val returnToCall: String
    val areYouSure: String
    val yes: String
    val no: String


    // Attachment notice
    val attachmentMaxSize: (String, Int) -> String
    /**
     * attachmentMaxSize just above is the only member taking two arguments, a String then an Int.
     * Calls through a function-typed property accept only positional arguments, so callers must
     * keep that order.
     */
    val attachmentSingular: String
    val pasteImageOrFile: String

    // Message context menu
    val forwardMessage: String
    val editMessageTitle: String
    val originalMessageDeleted: String
    /**
     * forwardedFrom builds the forwarding header from one String argument: the caller supplies
     * that value and the language set supplies the surrounding words.
     */
    val forwardedFrom: (String) -> String
    val recording: String
    val holdMicButton: String
    val cancelRequest: String
    val reportTitle: String
    val reportTypeBug: String
    val reportTypeIdea: String
    val reportTypeSupport: String
    val reportListTypeBug: String
    val reportListTypeSupport: String
    val reportBack: String
    val reportNext: String
    val reportDetailsTitle: String
    val reportReasonSpam: String
    val reportReasonSexual: String
    val reportReasonPrivate: String
    val reportReasonImpersonation: String
    val reportReasonHarassment: String
    val reportReasonViolence: String
    val reportReasonOther: String
    val reportDescriptionHint: String
    val reportAddImage: String
    val reportSend: String
    val sendReport: String
    val dismiss: String
    val reportSuccess: String
    val reportFailed: String

    // Reactions & Pins
    val react: String
    val maximumReactionsReached: String
    val dontSend: String         
    val edit: String
    val reply: String
    val replyTo: String
    val copy: String
    val forward: String
    val serverResponseError: String
    val crashMessage: String
    val deliveryPolling: String
    val deliveryForegroundService: String
    val pleaseWait: String
    val deliveryFcm: String
    val notificationPermissionDenied: String
    val fcmPlayStoreError: String
    val fcmUnavailableBackgroundSync: String
    val pushNotSupportedForeground: String
    val copiedToClipboard: String
    val typeMessagePlaceholder: String
    val waitingForNetwork: String
    val send: String
    val ongoingCall: String
    val backToChat: String
    val unpinBeforeDeleting: String
    val ifEmptyEmojiList: String
    val reactionsAdminInfo: String
    val allowedReactions: String
    val delete: String
    val userBlockedYou: String
    val userRemovedYou: String
    val status: String

    // Dialogs & Call
    val search: String
    val accept: String
    val reject: String
    val shareTo: String
    val menuShare: String
    val notFriend: String
    val userBannedRoom: String
    val newMessage: String      
    val endCall: String         
    val callIncoming: String    
    val callOutgoing: String
    val callMissed: String
    val callBusy: String
    val callStateConnecting: String
    val callStateRinging: String
    val callStateConnected: String
    val callStateEnded: String
    val callStateFailed: String
    val toggleVideo: String
    val youAreSharingScreen: String
    val startingCamera: String 
    val recoverySuccess: String  
    val recoverySend: String     
    val recoveryEmail1: String   
    val recoveryEmail2Text: String 
    val backgroundDeliveryStrategy: String 
    val requestedToRoom: String

    // Room & Channel
    val add: String
    val remove: String
    val createChannel: String
    val createGroup: String
    val btnCreate: String
    val btnUpdate: String
    val updateRoom: String
    val placeholderGroupName: String
    val placeholderChannelName: String
    val descriptionLabel: String
    val reasonLabel: String
    val errorNameRequired: String
    val noteCreateGroup: String
    val noteCreateChannel: String
    val callChannelDesc: String
    val roomSilencedUser: String
    val roomBannedUser: String
    val roomAbout: String
    val roomUsername: String
    val publicGroup: String
    val privateGroup: String
    val publicChannel: String
    val privateChannel: String
    val members: String
    val searchMembers: String
    val inviteNewMembers: String
    val searchUsersToInvite: String
    val invited: String
    val invitedToRoom: String
    val requestToJoin: String
    val pendingApproval: String
    val promoteToModOrAdmin: String
    val demote: String
    val silence: String
    val unsilence: String
    val leaveRoom: String
    val deleteRoom: String

    // Notifications
    val callNotifications: String

    // Storage
    val criticalError: String
    val submitTicket: String
    val supportTitle: String
    val supportComplaintsSuggestions: String
    val storageUsage: String
    val storageArchives: String
    val storageDocuments: String
    val storageVideos: String
    val storageAudio: String
    val storageMessages: String
    val storageImages: String
    val clearMediaData: String

    val cameraAndMicRequired: String

    // Update
    val updateAvailableSnackbar: String
    val updateBackupPartOne: String
    val updateBackupPartTwo: String

    val authMe: String
    val deleteMessagesTitle: String
    val deleteMessagesConfirmation: String
    val photo: String
    val file: String

    // Localized lists
    val countries: Map<Int, String>
    /**
     * langCodes turns a String into display text through a function, so it returns a String for
     * every input. countries above, by contrast, is a Map whose lookup yields null for any Int key
     * it does not contain.
     */
    val langCodes: (String) -> String

}

/**
 * As a static local, replacing the provided set recomposes all content under the provider instead
 * of tracking individual reads. With no provider above a reader, the default lambda runs and
 * error() throws IllegalStateException("No strings found"), so any composable reading LocalStrings
 * must sit inside LocalizationWrapper or another provider.
 */
val LocalStrings = staticCompositionLocalOf<AppStrings> { error("No strings found") }

// Most screens read it in lower camel case.
@get:JvmName("localStrings")
val localStrings get() = LocalStrings

/**
 * The strings of a stored language code, for code outside composition; any other code yields
 * RuStrings.
 */
fun getLocalizedStrings(langCode: String): AppStrings = when (langCode) {
    "en" -> EnStrings
    "cn" -> ZhStrings
    "fr" -> FrStrings
    "fa" -> FaStrings
    else -> RuStrings
}
