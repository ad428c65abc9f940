/*
 * Holds the English text for every user-facing label, hint, confirmation and error message that
 * the AppStrings type exposes. Most members are fixed strings. A few are lambdas that take a
 * value, such as a user name, a file size, a version or a server error code, and return finished
 * text. Screens read this object only through the AppStrings members, so the text can change here
 * without touching the UI code. The object holds no mutable state, so members can be read in any
 * order and from any thread once the object is initialised.
 */
package pw.prirovik.localization

/**
 * A Kotlin object is a single instance that is created on first access. Every val below is
 * evaluated once at that point, including the large countries map, and is then shared by all
 * callers.
 */
object EnStrings : AppStrings {
    /**
     * This is the English word used to label the language choice, not a language code. Language
     * codes are handled by langCodes further down.
     */
    override val language = "language"

    // login activity
    override val loginTitle = "Login"
    /**
     * This placeholder tells the user that the login field accepts any of three identifiers. If
     * the accepted forms change, the wording here has to change with them.
     */
    override val loginVariants = "Email, username, or phone"
    /**
     * This hint shares the password field with the one-time recovery code, so it names both. It
     * ties in with recoverySuccess, which tells users to type the emailed code into this same
     * field.
     */
    override val passwordOrCode = "Password or single-use access code"
    override val connecting = "Connecting..."
    override val waitingForNetwork = "Waiting for network"
    override val loggingInLoad = "Logging in..."
    override val noAccount = "No account? Sign Up"
    override val forgotPassword = "Forgot password?"
    override val fillAllFields = "Please fill in all fields"
    /**
     * The given name is placed between the greeting and the "!" with no trimming or other changes.
     * For example, "user42" becomes "Welcome, user42!", and an empty name gives "Welcome, !".
     */
    override val authSuccess = { user: String -> "Welcome, $user!" }
    /**
     * The error is split at the first "::" only (limit = 2). The left part is the code and the
     * rest is an optional detail, and both are trimmed. For example, "server-error::disk::full"
     * gives "Server error: disk::full". "invalid-credentials" with no separator gives "Login
     * and/or password are wrong", because getOrElse supplies an empty detail. An unknown code such
     * as "timeout::slow" gives "Error: slow". An empty input gives just "Error". Codes here use
     * hyphens, unlike the underscore codes handled by signUpError.
     */
    override val authFail = { errStr: String ->
        val parts = errStr.split("::", limit = 2)
        val errCode = parts.getOrElse(0) { "" }.trim()
        val customMsg = parts.getOrElse(1) { "" }.trim()

        val baseErr = when (errCode) {
            "network-error" -> "Network error"
            "invalid-credentials" -> "Login and/or password are wrong"
            "bad-request" -> "Bad request"
            "server-error" -> "Server error"
            "fill-all-fields" -> "Fill all fields"
            else -> "Error"
        }
        if (customMsg.isNotBlank()) "$baseErr: $customMsg" else baseErr
    }

    // contacts list / chat window
    override val today = "Today"
    /**
     * Together with today, this is a relative day label. It holds only the word, so any time shown
     * next to it is added by the caller.
     */
    override val yesterday = "Yesterday"
    /**
     * This is the search box placeholder for the contact list. The brackets hint that groups can
     * be found as well as people.
     */
    override val searchPlaceholder = "Search (people, groups...)"
    override val logOut = "Log Out"
    override val logOutAll = "Log out of all devices"
    override val tabAll = "All"
    override val tabContacts = "Contacts"
    override val tabGroups = "Groups"
    override val tabChannels = "Channels"
    override val tabOthers = "Others"
    override val attachments = "Attachments"
    override val edit = "Edit"
    override val status = "Status"
    override val selectChatPlaceholder = "Select a contact to start messaging"
    /**
     * Idle, online and offline are three separate presence labels. Each one is a plain word with
     * no timestamp.
     */
    override val idle = "Idle"
    override val online = "Online"
    override val offline = "Offline"
    /**
     * This contains only the phrase "Last seen". The time or date has to be appended by whoever
     * displays it.
     */
    override val lastSeen = "Last seen"
    override val back = "Back"
    override val backToChat = "Back to chat"
    override val profileSettings = "Profile settings"
    override val error = "Error"
    /**
     * The parameters are ordered as fileName and then mb, so a caller that swaps them will not
     * compile. The mb value is inserted as given, with no unit conversion or rounding. For
     * example, ("clip.mp4", 50) gives "...max size 50 MB (clip.mp4 is too big)".
     */
    override val attachmentMaxSize = { fileName: String, mb: Int -> "PriroVik is in alpha stage, temporary restriction of max size $mb MB ($fileName is too big)"}
    override val errorFetchingContacts = "Error fetching contacts"
    override val errorFetchingMessages = "Error fetching messages"
    /**
     * This is the message for when the per-conversation key cannot be decrypted. It is kept
     * separate from errorDecryptingContent on the next line, which covers failure on the message
     * body itself.
     */
    override val errorDecryptingKey = "Could not decrypt conversation key"
    override val errorDecryptingContent = "Decryption Error"
    /**
     * The two "Error:" messages here cover a key and content that are malformed rather than ones
     * that fail to decrypt. Each one already starts with "Error:", so a caller should not add
     * another prefix.
     */
    override val errorBadKey = "Error: Invalid Key"
    override val errorBadContent = "Error: Invalid Content"
    override val errorNoAuthToken = "Session expired or invalid token"
    /**
     * This message names the specific result of missing encryption keys, namely that contacts
     * cannot be decrypted. It should only be shown in that case.
     */
    override val errorUserDekMissing = "Encryption keys missing. Cannot decrypt contacts."
    override val criticalError = "Critical Error"
    override val dismiss = "Dismiss"
    override val appSettings = "App settings"
    override val menuShare = "Share link to my chat"
    /**
     * This is a confirmation shown after the username has been copied. Its text says "buffer",
     * while copiedToClipboard is the general copy confirmation.
     */
    override val usernameCopiedToBuffer = "Username copied to buffer"
    /**
     * The trailing space is needed because this text is meant to be followed directly by
     * updateBackupPartTwo. Without the space, the two parts would run together as "from our
     * website".
     */
    override val updateBackupPartOne = "In case self-update fails, please download a new version from "
    override val updateBackupPartTwo = "our website"
    override val blacklist = "Blocked"
    override val userAvatar = "User avatar"
    override val settingsTitle = "App Settings"
    override val btnClearCache = "Clear cached files"
    override val success = "Success"
    /**
     * This message and the next describe the one-message rule between non-contacts. notFriend is
     * for when no message has been sent yet, and friendRequest is for when one has already been
     * sent.
     */
    override val notFriend = "You are not in each other’s contacts list. You can send this user one message and wait for a reply."
    override val friendRequest = "You or the user already sent one message. Once a reply is received, you will become contacts."
    override val youBlockedUser = "You blocked this user"
    override val userBlockedYou = "The user blocked you"
    /**
     * Each of the four removal messages below describes who removed whom and what the other side
     * can still do. They refer to the "Others" folder, which matches the label in tabOthers.
     */
    override val youRemovedUser = "You removed this user. They can still send you one message and wait for a reply (in the “Others” folder). If you message them, they will be added to your contacts."
    override val userRemovedYou = "The user removed you. You can send them one message and wait for a reply (in the “Others” folder). Or delete them and the entire conversation."
    override val userRemovedYou2 = "You already sent one message – wait for a reply in the “Others” folder. This user removed you – you can delete them and the entire conversation."
    /**
     * These six room states are the group and channel counterparts of the user relationship
     * messages above. Each one describes a single membership or ban condition.
     */
    override val notMember = "You are not a member of the group/channel"
    override val requestedToRoom = "You sent a request to the group/channel"
    override val invitedToRoom = "You were invited to the group/channel"
    override val userBannedRoom = "User banned the group/channel"
    override val roomBannedUser = "Group/channel banned the user"
    /**
     * Silencing is explained in brackets as blocking messages, as opposed to roomBannedUser on the
     * line before.
     */
    override val roomSilencedUser = "Group/channel silenced the user (blocked messages from this user)"
    override val unblock = "Unblock"
    override val requestToJoin = "Request to join"
    override val cancelRequest = "Cancel join request"
    override val accept = "Accept"
    override val reject = "Reject"
    override val info = "Info"
    override val close = "Close"
    override val note = "Custom contact name"
    override val save = "Save"
    override val notifications = "Notifications"
    override val blockUser = "Block user"
    override val unblockUser = "Unblock user"
    override val clearHistory = "Clear History"
    override val removeContact = "Remove Contact"
    override val leaveRoom = "Leave group/channel"
    override val phone = "Phone"
    override val email = "Email"
    override val username = "Username"
    override val chat = "Chat"
    override val about = "About"
    override val commonGroups = "Common Groups"
    override val confirmRemoveContact = "Are you sure you want to remove this contact?"
    override val confirmClearHistory = "Are you sure you want to clear the message history?"
    /**
     * The block confirmation is shorter than confirmRemoveContact and confirmClearHistory, and it
     * ends in a question that needs a yes or no answer.
     */
    override val confirmBlock = "Block this user?"
    override val inviteNewMembers = "Invite new members"
    override val members = "Members"
    override val complain = "Complain"
    override val deleteRoom = "Delete group/channel"
    override val yes = "Yes"
    override val no = "No"
    override val areYouSure = "Are you sure?"
    override val reportTitle = "Report Content"
    override val reportReasonSpam = "Spam or Scam"
    override val reportReasonViolence = "Violence or Hate Speech"
    override val reportReasonSexual = "Sexual Content"
    override val reportReasonHarassment = "Harassment or Bullying"
    override val reportReasonImpersonation = "Impersonation"
    override val reportReasonPrivate = "Private Information"
    override val reportReasonOther = "Other"
    override val reportNext = "Next"
    /**
     * This has the same text as back, but it is a separate member. Changing one of them does not
     * change the other.
     */
    override val reportBack = "Back"
    override val reportSend = "Send Report"
    override val reportDescriptionHint = "Please describe the issue..."
    override val reportAddImage = "Add Image"
    override val reportSuccess = "Report sent. Thank you."
    /**
     * This is shown when an action has to wait before it can be tried again. The text says nothing
     * about how long the wait is.
     */
    override val pleaseWait = "Please wait for another attempt."
    override val reportFailed = "Failed to send report"
    override val actionFailed = "Action failed"
    override val serverError = "Server Error"
    /**
     * serverError is a generic server failure. This one is for a reply that arrived but could not
     * be used.
     */
    override val serverResponseError = "Invalid response from server"
    override val supportComplaintsSuggestions = "Support, complaints, suggestions"
    override val helpTheProject = "Help the project"
    override val supportTitle = "Support & Reports"
    override val newTicket = "New Ticket"
    override val noReports = "No reports found."
    override val retry = "Retry"
    override val tabTechSupport = "Tech Support"
    override val tabSuggestion = "Suggestion/Bug"
    override val reasonLabel = "Reason:"
    override val descriptionLabel = "Description"
    override val submitTicket = "Submit Ticket"
    override val syncSuccess = "Sync success"
    /**
     * Each ticket type has two texts: a longer label for choosing the type and a shorter one
     * (reportListType…) for lists. The idea type has only the longer label.
     */
    override val reportTypeBug = "Report bug/error"
    override val reportListTypeBug = "Bug/Error"
    override val reportTypeSupport = "Tech support"
    override val reportListTypeSupport = "Support"
    override val reportTypeIdea = "New idea"
    override val reportDetailsTitle = "Report Details"
    override val noAttachments = "No attachments"
    override val retryUpload = "Retry Upload"
    override val statusSending = "Sending..."
    override val statusFailed = "Failed"
    override val statusRead = "Read"
    override val statusSent = "Sent"
    override val refresh = "Refresh"
    /**
     * This is the prompt shown before an error report is sent. It states that personal data is not
     * included, so any change to what the report collects has to match this wording.
     */
    override val crashMessage = "The application encountered an error. Send a report to the developer so he can fix it? The report contains only technical system information related to the cause of the error and does not include personal data."
    override val sendReport = "Send"
    override val dontSend = "Don't send"
    override val createGroup = "Create group"
    override val createChannel = "Create channel"
    override val placeholderGroupName = "Group name"
    override val placeholderChannelName = "Channel name"
    /**
     * This note says a new group starts as private and a new channel starts as public, as the next
     * line also states. If those defaults ever change, both notes are wrong until they are edited.
     */
    override val noteCreateGroup = "Note: a private group will be created — this means that no one will see or find it without an invitation. You can change the group status to public (the group content will be visible to everyone) or convert the group to a channel in the group settings."
    override val noteCreateChannel = "Note: a public channel will be created - this means it will be visible to everyone. You can change the channel to private in the channel settings."
    override val btnCreate = "Create"
    override val errorNameRequired = "Name is required"
    override val noContacts = "No contacts"
    override val updateRoom = "Update room (group/channel)"
    /**
     * This placeholder gives an example of the username format for rooms. It does not check the
     * value.
     */
    override val roomUsername = "Room username (e.g. unique_link)"
    override val roomAbout = "About this room..."
    /**
     * The four status… texts below include a short explanation in brackets and are meant for
     * choosing a status. The plain privateGroup to publicChannel labels that follow are shorter
     * names of the same four states.
     */
    override val statusPrivateGroup = "Private Group (Hidden, Invite Only)"
    override val statusPublicGroup = "Public Group (Visible to everyone)"
    override val statusPrivateChannel = "Private Channel (Hidden, Invite Only)"
    override val statusPublicChannel = "Public Channel (Visible to everyone)"
    override val privateGroup = "Private Group"
    override val publicGroup = "Public Group"
    override val privateChannel = "Private Channel"
    override val publicChannel = "Public Channel"
    override val viewSocialProfile = "View profile in social network"
    override val btnUpdate = "Update"
    override val searchUsersToInvite = "Search users..."
    override val add = "Add"
    override val cancel = "Cancel"
    override val promoteToModOrAdmin = "Promote to Mod or Admin"
    override val silence = "Silence"
    override val unsilence = "Unsilence"
    override val remove = "Remove"
    override val demote = "Demote"
    override val searchMembers = "Search members..."
    override val invited = "Invited"
    /**
     * This is the label for members waiting for approval. It pairs with invited on the line
     * before.
     */
    override val pendingApproval = "Pending Approval"

    // registration page
    override val countries = mapOf(
        22 to "Afghanistan", 8 to "Albania", 9 to "Algeria", 10 to "American Samoa", 14 to "Andorra", 13 to "Angola", 11 to "Anguilla", 15 to "Antarctica", 16 to "Antigua and Barbuda", 17 to "Antilles", 19 to "Argentina", 20 to "Armenia", 21 to "Aruba", 5 to "Australia", 6 to "Austria", 7 to "Azerbaijan", 23 to "Bahamas", 26 to "Bahrain", 24 to "Bangladesh", 25 to "Barbados", 27 to "Belarus", 29 to "Belgium", 28 to "Belize", 30 to "Benin", 31 to "Bermuda", 41 to "Bhutan", 33 to "Bolivia", 34 to "Bosnia and Herzegovina", 35 to "Botswana", 157 to "Bouvet Island", 36 to "Brazil", 37 to "British Indian Ocean Territory", 47 to "British Virgin Islands", 38 to "Brunei", 32 to "Bulgaria", 39 to "Burkina Faso", 40 to "Burundi", 92 to "Cambodia", 93 to "Cameroon", 94 to "Canada", 165 to "Cape Verde", 91 to "Cayman Islands", 234 to "Central African Republic", 235 to "Chad", 154 to "Channel Islands", 237 to "Chile", 161 to "Christmas Island", 100 to "Cocos (Keeling) Islands", 101 to "Colombia", 102 to "Comoros", 103 to "Congo", 166 to "Cook Islands", 106 to "Costa Rica", 233 to "Croatia", 108 to "Cuba", 97 to "Cyprus", 236 to "Czech Republic", 70 to "Democratic Republic of the Congo", 69 to "Denmark", 71 to "Djibouti", 72 to "Dominica", 73 to "Dominican Republic", 49 to "East Timor", 242 to "Ecuador", 74 to "Egypt", 184 to "El Salvador", 12 to "England", 243 to "Equatorial Guinea", 244 to "Eritrea", 245 to "Estonia", 188 to "Eswatini", 246 to "Ethiopia", 75 to "European Union", 228 to "Falkland Islands", 224 to "Faroe Islands", 225 to "Fiji", 227 to "Finland", 229 to "France", 230 to "French Guiana", 231 to "French Polynesia", 232 to "French Southern Territories", 51 to "Gabon", 54 to "Gambia", 67 to "Georgia", 60 to "Germany", 55 to "Ghana", 61 to "Gibraltar", 66 to "Greece", 65 to "Greenland", 64 to "Grenada", 56 to "Guadeloupe", 68 to "Guam", 57 to "Guatemala", 58 to "Guinea", 59 to "Guinea-Bissau", 52 to "Guyana", 53 to "Haiti", 164 to "Heard Island and McDonald Islands", 62 to "Honduras", 63 to "Hong Kong (China)", 45 to "Hungary", 87 to "Iceland", 81 to "India", 82 to "Indonesia", 85 to "Iran", 84 to "Iraq", 86 to "Ireland", 158 to "Isle of Man", 80 to "Israel", 89 to "Italy", 107 to "Ivory Coast", 250 to "Jamaica", 251 to "Japan", 83 to "Jordan", 90 to "Kazakhstan", 96 to "Kenya", 98 to "Kiribati", 109 to "Kuwait", 110 to "Kyrgyzstan", 111 to "Laos", 112 to "Latvia", 115 to "Lebanon", 113 to "Lesotho", 114 to "Liberia", 116 to "Libya", 118 to "Liechtenstein", 117 to "Lithuania", 119 to "Luxembourg", 124 to "Macau (China)", 122 to "Madagascar", 126 to "Malawi", 127 to "Malaysia", 129 to "Maldives", 128 to "Mali", 130 to "Malta", 134 to "Marshall Islands", 133 to "Martinique", 121 to "Mauritania", 120 to "Mauritius", 123 to "Mayotte", 135 to "Mexico", 136 to "Micronesia", 138 to "Moldova", 139 to "Monaco", 140 to "Mongolia", 141 to "Montserrat", 132 to "Morocco", 137 to "Mozambique", 142 to "Myanmar", 143 to "Namibia", 144 to "Nauru", 145 to "Nepal", 148 to "Netherlands", 152 to "New Caledonia", 151 to "New Zealand", 149 to "Nicaragua", 146 to "Niger", 147 to "Nigeria", 150 to "Niue", 159 to "Norfolk Island", 104 to "North Korea", 125 to "North Macedonia", 189 to "Northern Ireland", 131 to "Northern Mariana Islands", 153 to "Norway", 155 to "Oman", 2 to "PRC", 171 to "Pakistan", 172 to "Palau", 173 to "Palestine", 174 to "Panama", 175 to "Papua New Guinea", 176 to "Paraguay", 177 to "Peru", 226 to "Philippines", 160 to "Pitcairn Islands", 178 to "Poland", 179 to "Portugal", 180 to "Puerto Rico", 95 to "Qatar", 183 to "Romania", 1 to "Russia", 182 to "Rwanda", 181 to "Réunion", 162 to "Saint Helena", 194 to "Saint Kitts and Nevis", 195 to "Saint Lucia", 192 to "Saint Pierre and Miquelon", 193 to "Saint Vincent and the Grenadines", 167 to "Samoa", 185 to "San Marino", 187 to "Saudi Arabia", 240 to "Scotland", 191 to "Senegal", 190 to "Seychelles", 205 to "Sierra Leone", 196 to "Singapore", 198 to "Slovakia", 199 to "Slovenia", 201 to "Solomon Islands", 202 to "Somalia", 247 to "South Africa", 249 to "South Georgia and the South Sandwich Islands", 105 to "South Korea", 88 to "Spain", 241 to "Sri Lanka", 203 to "Sudan", 204 to "Suriname", 168 to "Svalbard and Jan Mayen", 239 to "Sweden", 238 to "Switzerland", 197 to "Syria", 186 to "São Tomé and Príncipe", 207 to "Taiwan (Republic of China)", 206 to "Tajikistan", 209 to "Tanzania", 208 to "Thailand", 210 to "Togo", 211 to "Tokelau", 212 to "Tonga", 213 to "Trinidad and Tobago", 215 to "Tunisia", 217 to "Turkey", 216 to "Turkmenistan", 169 to "Turks and Caicos Islands", 214 to "Tuvalu", 48 to "U.S. Virgin Islands", 218 to "Uganda", 220 to "Ukraine", 18 to "United Arab Emirates", 44 to "United Kingdom", 170 to "United States Minor Outlying Islands", 200 to "United States of America", 221 to "Uruguay", 219 to "Uzbekistan", 42 to "Vanuatu", 43 to "Vatican City", 46 to "Venezuela", 50 to "Vietnam", 222 to "Wales", 163 to "Wallis and Futuna", 77 to "Western Sahara", 79 to "Yemen", 76 to "Zambia", 78 to "Zimbabwe"
    )
    override val signUpTitle = "Sign Up"
    /**
     * The leading asterisk marks this as a footnote-style notice about required fields on the
     * sign-up form.
     */
    override val signUpPleaseFillAll = "* Please fill in all fields"
    override val signUpFirstName = "First Name"
    override val signUpEmailPlaceholder = "myemail@emailprovider.com"
    override val signUpSelectCountry = "Select a country"
    override val signUpPhone = "Your phone"
    /**
     * The escaped quotes make the text show "+" in quote marks. The phone placeholder on the next
     * line gives a matching example number.
     */
    override val signUpPhoneHint = "(Don't forget to include the country code starting with \"+\", and area code (if applicable))"
    override val signUpPhonePlaceholder = "+7 999 999 9999"
    override val signUpCreatePassword = "Create your password"
    override val signUpRepeatPassword = "Repeat password"
    override val signUpRegisterBtn = "Register"
    override val signUpBackToLogin = "Back to Login"
    override val signUpAgreementIntro = "I agree with the "
    override val signUpPrivacyPolicy = "Privacy policy"
    override val signUpAnd = " and "
    override val signUpUserAgreement = "User agreement"
    /**
     * Server sign-up codes use underscores and are matched exactly. Any code not listed is
     * returned unchanged, so a free-text server message is shown as it is. For example,
     * "email_taken" gives "This email is already registered.", while "Too many tries" comes back
     * as "Too many tries". The 6-character limit appears only in this text and is not checked
     * here.
     */
    override val signUpError = { err: String ->
        when (err) {
            "email_taken" -> "This email is already registered."
            "invalid_email" -> "Please enter a valid email address."
            "fill_all" -> "Fill all fields"
            "phone_taken" -> "This phone number is already registered."
            "short_password" -> "Password must be at least 6 characters."
            "password_mismatch" -> "Passwords do not match."
            "reg_failed" -> "Registration failed."
            else -> err
        }
    }

    // settings page
    override val profileEditTitle = "Edit Profile"
    override val profileChangePhoto = "Change your photo"
    /**
     * This is a confirmation question shown before the profile photo is removed. It is not a label
     * for a button.
     */
    override val profileDeletePhoto = "Delete this photo?"
    override val profileFirstName = "Your first name"
    override val profileLastName = "Your last name"
    override val profilePatronymic = "Your patronymic / middle name"
    override val profileAbout = "About me"
    override val profileEmail = "Your email"
    override val profileEmail2 = "Backup / secondary email"
    override val profilePhone = "Your phone number"
    override val profileCountry = "Your country"
    override val profileLanguage = "Select your primary language"
    override val profileSocial = "PriroVik social network"
    override val profileSocialVisible = "Your profile will be visible"
    override val profileSocialHidden = "Your profile will be hidden"
    override val profileGender = "Gender"
    override val profileGenderMale = "Male"
    override val profileGenderFemale = "Female"
    override val profileBirthdate = "Date of birth"
    override val profileCity = "Your city"
    override val profileRelationship = "Relationship status"
    override val profileSingle = "Single"
    override val profileMarried = "Married / In a relationship"
    /**
     * This label states the allowed username characters, but nothing in this object enforces that
     * rule.
     */
    override val profileUsername = "Your username (only lowercase Latin, numbers, and -)"
    override val profileBio = "Biography"
    override val profilePrivacyTitle = "Privacy settings"
    override val profilePrivacyPhone = "Who can see my phone number"
    override val profilePrivacyEmail = "Who can see my email"
    override val profilePrivacyOnline = "Who can see my online status"
    override val profilePrivacyCalls = "Who can call me"
    override val profilePrivacyRooms = "Who can invite me to groups/channels"
    override val privacyEveryone = "Everyone"
    override val privacyContacts = "Only my contacts"
    override val privacyNobody = "Nobody"
    override val profileNewPassword = "New password (to change it)"
    override val profileRepeatPassword = "Repeat password (to change it)"
    /**
     * The trailing asterisk points to the footnote in profileSplitCodeDesc and in the
     * splitCodeDesc… texts.
     */
    override val profileSplitCode = "Split code *"
    override val profileSplitCodeEnable = "Enable"
    override val profileSplitCodeDisable = "Disable"
    /**
     * The embedded \n splits the text into an Enable line and a Disable line. This only shows as
     * two lines if the displaying view renders newlines.
     */
    override val profileSplitCodeDesc = "* Enable: Code is split in half (requires both emails).\nDisable: Full code sent to one email."
    override val profileSave = "Save settings"

    /**
     * Codes are matched exactly and are case-sensitive, so "EN" or an empty string gives "???".
     * For the key "ru", the name is returned in Russian, while the other four keys return English
     * names.
     */
    override val langCodes = {lang:String -> when (lang) {
        "cn" -> "Chinese"
        "fr" -> "French"
        "fa" -> "Persian"
        "en" -> "English"
        "ru" -> "Русский"
        else -> "???"
    }}
    /**
     * These seven pieces make up the split-code explanation when put together. The …Title and
     * …Text pairs rely on the leading space in each …Text, for example "Enable:" + " The code is
     * split...".
     */
    override val splitCodeDescIntro = "* When you forget your password and request a one-time login code:"
    override val splitCodeDescEnableTitle = "Enable:"
    override val splitCodeDescEnableText = " The code is split in half — one half sent to each verified email. You must combine both halves to get the full code."
    override val splitCodeDescDisableTitle = "Disable:"
    /**
     * This text states the trade-off of the single-email option. It has to stay consistent with
     * profileSplitCodeDesc, which describes the same choice more briefly.
     */
    override val splitCodeDescDisableText = " The full code is sent to the single email you choose — faster and simpler, but only one email needs to be compromised."
    override val splitCodeDescExtra = "Enable for extra security that requires access to both emails."
    override val splitCodeDescSmall = "For checking email delivery, you can try to log out and send the code in \"Forgot password\""

    /**
     * Settings save errors use hyphenated codes, and unknown codes are returned as they are, the
     * same way signUpError works. For example, "email2-exists" gives "Email (2) is taken by
     * another user".
     */
    override val settingsErrors = { err: String ->
        when (err) {
            "email-exists" -> "Email (1) is taken by another user"
            "username-exists" -> "Username is already taken by another user"
            "email2-exists" -> "Email (2) is taken by another user"
            "phone-exists" -> "This phone is already taken by another user"
            else -> err
        }
    }
    /**
     * This explains why saving was refused while offline. noConnection on the next line is the
     * more general message for a lost server connection.
     */
    override val cantBeSavedOffline = "Changes cannot be saved while offline."
    override val noConnection = "No connection to server"
    override val btnDeleteProfile = "Delete Profile"
    override val deleteProfileTitle = "Delete Profile"
    override val deleteProfileConfirm = "Are you sure you want to delete your profile?"

    // message area
    override val typeMessagePlaceholder = "Type a message..."
    /**
     * The name is inserted with no quoting. For example, "News" gives "Forwarded from News".
     */
    override val forwardedFrom = { name: String -> "Forwarded from $name" }
    override val attachmentSingular = "Attachment"
    override val changed = "Changed"
    override val react = "React"
    override val reply = "Reply"
    override val replyTo = "Reply to"
    override val forward = "Forward"
    override val delete = "Delete"
    override val copy = "Copy"
    override val select = "Select"

    // forwarding message
    override val send = "Send"
    override val forwardMessage = "Forward Message"
    override val addAComment = "Add a comment..."

    /**
     * This question leads to exactly two choices, deleteForEveryone and deleteForMe.
     * deleteForAllQuestion asks the question, and those two members are the answers.
     */
    override val deleteForAllQuestion = "Delete for receiver/others as well?"
    override val deleteForEveryone = "Delete for everyone"
    override val deleteForMe = "Delete for me only"
    override val copiedToClipboard = "Copied to clipboard"
    override val editMessageTitle = "Edit message"

    override val saveFile = "Save file"
    override val fileSavedSuccess = "File/image saved successfully."
    override val fileSaveFailed = "Failed to save file/image"
    /**
     * This is shown when saving is attempted before a large file or full-resolution image has
     * finished downloading. The failure case is covered by failedDownloadCheckConn.
     */
    override val waitHighResDownload = "Please wait for the big file/high-res image to finish downloading."
    override val failedDownloadCheckConn = "Failed to download attachment. Please check your connection."

    override val videoThumbnail = "Video Thumbnail"
    override val playVideo = "Play Video"
    override val downloadVideo = "Download Video"
    override val noThumbnail = "No Thumbnail"
    /**
     * This is shown when no installed app can play the video. The text asks the user for no other
     * action.
     */
    override val noVideoPlayer = "No app found to play video."

    // emoji
    override val recent = "Recent"
    /**
     * Known category keys map to fixed titles. Any other key has its first character title-cased
     * and the rest left alone. For example, "plants" gives "Plants", "Misc" stays "Misc", and an
     * empty key gives "", because replaceFirstChar leaves an empty string unchanged.
     */
    override val emojiCategory = { key:String -> when(key) {
        "smileys" -> "Smileys & Emotion"
        "symbols" -> "Symbols"
        "objects" -> "Objects"
        "nature" -> "Nature & Weather"
        "people" -> "People"
        "travel" -> "Travel & Places"
        "animals" -> "Animals"
        "food" -> "Food & Drink"
        "flags" -> "Flags"
        "gestures" -> "Hand Gestures & Body"
        "activities" -> "Activities & Sports"
        else -> key.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
        }
    }

    override val allowedReactions = "Allowed reactions"
    /**
     * The limit of 20 reactions appears only in this text and in maximumReactionsReached, so the
     * number in both has to change together with the code that enforces it.
     */
    override val reactionsAdminInfo = "Click on +1 and add a single new reaction. You may delete older reactions by clicking on them. 20 max allowed."
    override val ifEmptyEmojiList = "If empty, default reactions are used"
    override val maximumReactionsReached = "20 reactions limit reached"
    override val recording = "Recording..."
    override val newMessage = "New message"
    override val pasteImageOrFile = "Paste Image / File"
    /**
     * This is a hint for when the mic button is tapped instead of held. recording, two lines
     * above, is the label shown while recording is in progress.
     */
    override val holdMicButton = "Hold button to record audio"

    // app settings
    override val storageUsage = "Storage Usage"
    override val storageImages = "Images"
    override val storageVideos = "Videos"
    override val storageAudio = "Voice & Audio"
    override val storageDocuments = "Files & Documents"
    override val storageArchives = "Archives"
    override val storageMessages = "Text Messages"
    override val calculating = "Calculating..."
    override val sharedMediaTitle = "Shared media"
    override val optimizeDatabase = "Optimize database"
    override val clearAllData = "Clear All Local Data"
    /**
     * This is the short label for clearing one media category. clearAllData is the label for
     * wiping all local data.
     */
    override val clearMediaData = "Clear"
    override val manageStorage = "Manage Remote Storage"
    override val myUploads = "My Uploads"
    override val sortBy = "Sort by"
    override val sortNewest = "Newest first"
    override val sortOldest = "Oldest first"
    override val sortLargest = "Largest first"
    override val sortSmallest = "Smallest first"
    override val quotaExceededTitle = "Storage Full"
    /**
     * This explains how to free quota by deleting attachments in the storage manager, which ties
     * it to the manageStorage and myUploads screens.
     */
    override val quotaExceededMessage = "You have reached your max quota of uploaded files. To clear it, please delete old attachments from the Storage Manager. This is a temporary measure during the testing of Alpha version."
    override val totalQuotaUsed = "Total Quota Used"
    override val deleteSelected = "Delete Selected"
    override val confirmDeleteUploads = "Are you sure you want to permanently delete these files from the server?"
    override val uploadDeletedSuccess = "Files successfully deleted."
    /**
     * The three delivery options below are labelled by their trade-off. The polling option
     * includes its 20-minute interval in the text.
     */
    override val backgroundDeliveryStrategy = "Background Delivery Strategy"
    override val callNotifications = "Additional permissions for phone-wake up on calls"
    override val deliveryFcm = "Battery Optimized (Firebase Cloud Messaging (Google))"
    override val deliveryForegroundService = "Instant & Private (Foreground Service)"
    override val deliveryPolling = "Balanced (20 min Polling)"
    override val notificationPermissionDenied = "Permission denied. Please enable Notifications in OS Settings."
    override val categories = "Categories"
    /**
     * This is shown when push notifications from Google fail to resolve. It suggests logging in
     * again or using another delivery method.
     */
    override val fcmPlayStoreError = "Push notifications from Google are failing to resolve. You may try and re-login later or try an alternate solution from our website chatapp.example."
    /**
     * These two notices report an automatic switch of delivery method. The first names background
     * sync and the second names the foreground service.
     */
    override val fcmUnavailableBackgroundSync = "FCM unavailable. Switched to Background Sync Service for reliable delivery."
    override val pushNotSupportedForeground = "Push notifications are not supported on this device. Automatically switched to Foreground Service for reliable delivery."

    // password recovery
    override val recoveryTitle = "Profile Access Recovery"
    override val recoveryEmail1 = "Email"
    /**
     * The escaped quotes mark "Split Code" as the name of a setting. This ties the second email
     * field to profileSplitCode.
     */
    override val recoveryEmail2Text = "If you have enabled \"Split Code\" in settings — enter the second email to receive the second half of the access code"
    /**
     * This tells users to enter the email exactly as they registered it, including any dots.
     */
    override val recoveryEmailSpecification = "* Enter the email exactly as you specified during registration or in settings — i.e. if the email contains a dot (e.g. info.dot@chatapp.example) you must include that dot"
    override val recoverySend = "Send"
    override val recoverySuccess = "Email sent. Once you receive the access code, enter it in the password field. After logging into your profile, you can set a new password in the settings."
    /**
     * Known keys map to fixed messages. Any other key is shown after "Error: ", so "rate-limited"
     * gives "Error: rate-limited" and an empty key gives "Error: ".
     */
    override val recoveryError = { key:String -> when (key) {
        "user-not-found" -> "User with this email not found"
        "one-of-two-emails-is-wrong" -> "One of the email addresses is incorrect"
        "no-email-provided" -> "No email provided"
        "need-to-write-both-emails" -> "You must specify both email addresses that you specified in the settings to receive both halves of the access code"
        else -> "Error: $key"
    }}

    override val pinMessage = "Pin"
    override val unpinMessage = "Unpin"
    /**
     * The other person's name is inserted as given. For example, "Sam" gives "Also pin for Sam".
     * pinGlobal on the next line is the wording for groups, where no single name applies.
     */
    override val pinForBoth = { name: String -> "Also pin for $name" }
    override val pinGlobal = "Also pin for others"
    override val pinnedMessage = "Pinned Message"
    /**
     * This is shown when a pinned or replied-to message is not stored on the device.
     * originalMessageDeleted on the next line covers a message that no longer exists.
     */
    override val notLoadedLocally = "Message not loaded locally. Scroll up to fetch more history."
    override val originalMessageDeleted = "Message deleted"

    override val updateAvailableSnackbar = "Newer release available! Open menu to update"
    override val updateButton = "Click here to Update!"
    override val downloadingUpdate = "Downloading..."
    override val newDataSaved = "New data saved"
    /**
     * The version text is inserted as it is. For example, "1.2.0" gives "Update to version 1.2.0",
     * and an empty string gives "Update to version ".
     */
    override val updateAppToVersion = { version:String -> "Update to version $version" }
    override val proceedWithoutUpdate = "Proceed without update"
    override val clearAll = "Clear all"

    override val cameraAndMicRequired = "Camera and Microphone permissions are required for calls."
    override val youAreSharingScreen = "You are sharing your screen"
    override val waitingVideo = "Waiting for video..."
    override val startingCamera = "Starting camera..."
    override val toggleVideo = "Toggle Video"
    override val endCall = "End call"
    /**
     * This has the same text as connecting on the login screen, but it is a separate member for
     * call state. Changing one does not change the other.
     */
    override val callStateConnecting = "Connecting..."
    override val callStateRinging = "Ringing..."
    override val callStateConnected = "Connected"
    override val callStateEnded = "Call Ended"
    override val callStateFailed = "Call Failed"
    /**
     * The outgoing, incoming and missed call labels each start with a phone emoji. Code that
     * compares or trims these strings has to account for that character.
     */
    override val callOutgoing = "📞 Outgoing Call"
    override val callIncoming = "📞 Incoming Call"
    override val callBusy = "User is busy on another call"
    override val returnToCall = "Tap to return to call"
    override val unknown = "Unknown"
    override val callMissed = "📞 Missed Call"
    override val ongoingCall = "Ongoing Call"
    /**
     * This describes the purpose of the channel that holds the hardware connection during active
     * calls. ongoingCall, just before it, is that channel's title.
     */
    override val callChannelDesc = "Maintains hardware connection for active audio and video calls"
    override val shareTo = "Share to..."
    override val search = "Search"

    /**
     * This is shown when deleting a pinned message is refused. The user has to unpin the message
     * first.
     */
    override val unpinBeforeDeleting = "Unpin before deleting"
    /**
     * This is a short label that stands for the signed-in user.
     */
    override val authMe = "Me"
    override val deleteMessagesTitle = "Delete messages"
    override val deleteMessagesConfirmation = "Delete the selected messages?"
    /**
     * photo and file are short single-word labels for one attachment kind each. attachmentSingular
     * is the generic word.
     */
    override val photo = "Photo"
    override val file = "File"
}
