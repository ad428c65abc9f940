/*
 * Supplies the Persian wording for the AppStrings contract as one singleton object, so any code
 * holding an AppStrings reference set to it gets Persian text. Most members are fixed strings. A
 * handful are lambdas that place a runtime value into a Persian sentence: a user name, an error
 * message, a file name with a size limit, or a version. countries maps numeric country ids to
 * Persian names, and langCodes turns a language code into a Persian language name, falling back
 * for codes it does not know. Nothing here holds mutable state, so members can be read in any
 * order once Kotlin has initialized the object on first access.
 */
package pw.prirovik.localization

// Persian-language strings.
object FaStrings : AppStrings {
    /**
     * Unlike the other fixed values, this one is English in Latin script, so it reads the same
     * whoever views it and does not depend on the Persian text around it.
     */
    override val language = "Persian"

    // --- Login Screen ---
    override val loginTitle = "ورود به اینترچت"
    override val loginVariants = "پست الکترونیک، نام کاربری یا شماره تلفن خود را وارد کنید."
    override val passwordOrCode = "رمز عبور یا کد امنیتی یکبار مصرف"
    /**
     * callStateConnecting further down holds identical text; the two are separate members, so
     * changing one leaves the other as it is.
     */
    override val connecting = "در حال اتصال..."
    override val waitingForNetwork = "در انتظار شبکه..."
    override val loggingInLoad = "در حال ورود..."
    override val noAccount = "حساب کاربری ندارید?"
    override val forgotPassword = "گذرواژه را فراموش کرده اید?"
    override val fillAllFields = "لطفا تمام ورودی های میدان را پر کنید."
    /**
     * A lambda rather than a plain string because the user value goes inside the sentence:
     * authSuccess("user42") returns the welcome text with user42 after the final comma. The
     * argument is inserted exactly as given, with no trimming or escaping. When Latin text sits
     * inside this right-to-left sentence, its visual position follows the Unicode bidirectional
     * algorithm, not the character order.
     */
    override val authSuccess = { user: String -> "احراز هویت موفقیت آمیز بود! به خوش آمدید، $user" }
    /**
     * Works like authSuccess: the message follows the colon unchanged, so authFail("timeout")
     * yields the Persian failure phrase, a colon, a space and timeout. An empty message leaves the
     * result ending in a colon and a space.
     */
    override val authFail = { msg: String -> "احراز هویت شکست خورد: $msg" }

    /**
     * Only supplies the words for relative day labels; this object holds no date logic that picks
     * between them and a full date.
     */
    override val today = "امروز"
    override val yesterday = "دیروز"

    // --- Sidebar & Chat List ---
    override val searchPlaceholder = "جستجو"
    override val logOut = "خروج"
    override val logOutAll = "خروج از مجموع"
    /**
     * The tab labels are independent strings; declaring them in this order does not decide the
     * order tabs appear in.
     */
    override val tabAll = "همه"
    override val tabContacts = "مخاطبین"
    override val tabGroups = "گروه ها"
    override val tabChannels = "کانال ها"
    override val tabOthers = "دیگران"
    override val attachments = "ضمایم"
    override val edit = "ویرایش"
    override val status = "ٌحالت"
    override val selectChatPlaceholder = "یک گپ را برای شروع مکالمه زنده انتخاب کنید"
    override val idle = "بیکار"
    override val online = "آنلاین"
    override val offline = "آفلاین"
    /**
     * Ends with a colon and no trailing space, so anything appended after it, such as a time,
     * needs its own leading space.
     */
    override val lastSeen = "آخرین بار بازدید شده:"
    override val back = "بازگشت"
    override val backToChat = "بازگشت به چت"
    override val profileSettings = "تنظیمات نمایه"
    override val error = "خطا"
    /**
     * Takes the file name first and the size limit second, although the sentence shows the limit
     * before the name. attachmentMaxSize("clip.mp4", 25) gives a sentence with 25 before the
     * megabyte word and clip.mp4 inside the parentheses. The string template turns the Int into
     * ASCII digits, not Persian digits, and nothing checks that the number is positive.
     */
    override val attachmentMaxSize = { fileName: String, maxMb: Int ->
        "PriroVik در مرحله آلفا است، محدودیت موقتی حداکثر اندازه $maxMb مگابایت (${fileName} خیلی بزرگ است)"
    }

    // --- Activity Feedback ---
    override val errorFetchingContacts = "خطای واکشی مخاطبین"
    override val errorFetchingMessages = "خطا در واکشی پیام ها"
    /**
     * This value and the next three keep their square brackets as part of the text, so any caller
     * that shows them shows the brackets too.
     */
    override val errorDecryptingKey = "[خطای کلید رمزگشایی.]"
    override val errorDecryptingContent = "[خطای محتوای رمزگشایی.]"
    override val errorBadKey = "[متن کلید بد.]"
    override val errorBadContent = "[محتوای بد.]"
    /**
     * Holds a whole sentence that repeats the lead phrase of errorFetchingContacts before its own
     * detail, so it is shown alone rather than joined to that member. The next value does the same
     * with errorFetchingMessages.
     */
    override val errorNoAuthToken = "خطای واکشی مخاطبین: توکن احراز هویت یافت نشد."
    override val errorUserDekMissing = "خطای واکشی پیام ها: کلید رمزگشایی کاربر یافت نشد."
    /**
     * Ends with a colon, so it reads as a prefix; any detail placed after it needs its own
     * separating space.
     */
    override val criticalError = "خطای حیاتی:"
    override val dismiss = "رد کردن."
    override val appSettings = "تنظیمات"
    override val menuShare = "اشتراک گذاشتن"
    override val usernameCopiedToBuffer = "نام کاربری در کلیپ بورد کپی شد"
    /**
     * Ends with a trailing space, so this value followed directly by updateBackupPartTwo reads as
     * one sentence. A caller that adds its own space between the two gets a double space. The
     * second part is a separate member, so it can be shown or styled on its own.
     */
    override val updateBackupPartOne = "در صورت شکست به‌روزرسانی خودکار، لطفاً نسخه جدید را از "
    override val updateBackupPartTwo = "وبسایت ما"
    override val blacklist = "لیست سیاه"
    override val userAvatar = "آواتار کاربر"

    // --- Chat Detail Options ---
    override val settingsTitle = "تنظیمات"
    override val btnClearCache = "حذف حافظه پنهان"
    override val success = "موفقیت"

    // --- If users are blocked / friends ---
    override val notFriend = "کاربر شما را به عنوان یک مخاطب اضافه نکرده است."
    override val friendRequest = "کاربر شما را به عنوان یک مخاطب به عنوان درخواست اتصال اضافه کرده است"
    override val youBlockedUser = "شما این کاربر را مسدود کرده اید"
    override val userBlockedYou = "این کاربر شما را مسدود کرده است"
    override val youRemovedUser = "شما این کاربر را از مخاطبین حذف کرده اید"
    override val userRemovedYou = "این کاربر شما را از مخاطبین حذف کرده است"
    /**
     * Holds the same text as userRemovedYou, so the two members return equal strings and a caller
     * cannot tell them apart by content.
     */
    override val userRemovedYou2 = "این کاربر شما را از مخاطبین حذف کرده است"
    override val notMember = "شما عضو این گروه نیستید"
    override val requestedToRoom = "در خواست شما به اتاق ارسال شده است"
    override val invitedToRoom = "در دعوت به این اتاق هستید"
    override val userBannedRoom = "این کاربر به دلیل نقض مقررات از این اتاق محروم است"
    override val roomBannedUser = "این گروه توسط مدیر مسدود شده است"
    override val roomSilencedUser = "شما توسط مدیر در این گروه خاموش شده اید"
    override val unblock = "رفع انسداد"
    override val requestToJoin = "درخواست برای پیوستن"
    override val cancelRequest = "لغو درخواست"
    override val accept = "قبول کنید"
    override val reject = "رد کردن"

    // --- Profile / User Info ---
    override val info = "کاربر"
    override val close = "بستن"
    override val note = "یادداشت"
    override val save = "ذخیره"
    override val notifications = "اعلان ها"
    override val blockUser = "این کاربر را مسدود کنید"
    override val unblockUser = "لغو مسدود کردن"
    override val clearHistory = "پاک کردن تاریخچه گفتگو"
    override val removeContact = "حذف از مخاطبین"
    override val leaveRoom = "ترک اتاق"
    override val phone = "شماره تلفن"
    override val email = "ایمیل"
    override val username = "نام کاربری"
    override val chat = "گپ"
    override val about = "درباره من"
    override val commonGroups = "گروه های مشترک"
    override val confirmRemoveContact = "آیا مطمئن هستید که می خواهید این کاربر را از مخاطبین خود حذف کنید؟"
    override val confirmClearHistory = "آیا مطمئن هستید که می خواهید تاریخچه گفتگو با این کاربر را پاک کنید؟"
    override val confirmBlock = "آیا مطمئن هستید که می خواهید این کاربر را مسدود کنید؟"
    
    // --- Room Management ---
    override val inviteNewMembers = "دعوت از اعضای جدید"
    override val members = "اعضا"
    override val complain = "شکایت"
    override val deleteRoom = "حذف اتاق"
    override val yes = "بله"
    override val no = "خیر"
    override val areYouSure = "آیا مطمئن هستید؟"

    // --- Reporting ---
    override val reportTitle = "شکایت ارسال کنید"
    override val reportReasonSpam = "هرزنامه یا تبلیغ"
    override val reportReasonViolence = "محتوای خشونت‌آمیز یا افراطی"
    override val reportReasonSexual = "تصاویر جنسی یا سوء‌استفاده از کودکان"
    override val reportReasonHarassment = "آزار و اذیت یا سوء‌استفاده"
    override val reportReasonImpersonation = "تقلب هویت"
    override val reportReasonPrivate = "ارتباطات خصوصی غیرقانونی"
    override val reportReasonOther = "سایر موارد"
    override val reportNext = "بعدی"
    override val reportBack = "عقب"
    override val reportSend = "ارسال"
    override val reportDescriptionHint = "جزئیات اختیاری برای پشتیبانی"
    override val reportAddImage = "افزودن عکس"
    override val reportSuccess = "گزارش با موفقیت ارسال شد"
    override val pleaseWait = "لطفا صبر کنید..."
    override val reportFailed = "ارسال شکایت شکست خورد. لطفاً دوباره تلاش کنید"
    override val actionFailed = "عملیات ناموفق بود"
    override val serverError = "خطای سرور. لطفاً بعداً تلاش کنید"
    override val serverResponseError = "خطایی در پردازش سرور رخ داد"

    // --- Report Feature ---
    override val supportComplaintsSuggestions = "پشتیبانی، شکایات و پیشنهادات"
    override val helpTheProject = "با پیشنهاد خود به بهبود این پروژه کمک کنید"
    override val supportTitle = "مرکز پشتیبانی"
    override val newTicket = "ارسال شکایت/ایده جدید"
    override val noReports = "هنوز هیچ شکایت یا پیشنهادی وجود ندارد"
    override val retry = "تلاش مجدد"
    override val tabTechSupport = "مشکلات فنی"
    override val tabSuggestion = "پیشنهاد یا نظر"
    override val reasonLabel = "دلیل"
    override val descriptionLabel = "توضیحات"
    override val submitTicket = "ارسال شکایت"
    override val syncSuccess = "با موفقیت همگام سازی شد"
    /**
     * reportTypeBug and reportListTypeBug hold equal text, while the two support members below
     * differ from each other. The form label and the list label for a report type can therefore
     * differ per type.
     */
    override val reportTypeBug = "مشکل فنی"
    override val reportListTypeBug = "مشکل فنی"
    override val reportTypeSupport = "پشتیبانی"
    override val reportListTypeSupport = "گزارش"
    override val reportTypeIdea = "ایده/پیشنهاد"
    override val reportDetailsTitle = "جزئیات پرونده"
    override val noAttachments = "هیچ پیوستی فعال نیست."
    override val retryUpload = "آپلود مجدد"
    override val statusSending = "در حال ارسال"
    override val statusFailed = "ناموفق"
    override val statusRead = "خواندن"
    override val statusSent = "ارسال شده"
    override val refresh = "تازه سازی"
    override val crashMessage = "متاسفیم، برنامه با مشکل مواجه شده است. لطفاً گزارش را برای کمک به پشتیبانی ارسال کنید، یا اگر مایل نیستید رد کنید."
    override val sendReport = "ارسال گزارش"
    override val dontSend = "ارسال نکن"
    override val createGroup = "ایجاد گروه"
    override val createChannel = "ایجاد کانال"
    override val placeholderGroupName = "نام گروه"
    override val placeholderChannelName = "نام کانال"
    override val noteCreateGroup = "یک گروه جدید ایجاد کنید تا تعامل جمعی را فعال کنید."
    override val noteCreateChannel = "یک کانال جدید ایجاد کنید تا به طور عمومی با اعضا ارتباط برقرار کنید."
    override val btnCreate = "ایجاد"
    override val errorNameRequired = "نام ضروری است"
    override val noContacts = "مخاطبی یافت نشد"
    override val updateRoom = "به روز رسانی اتاق"
    /**
     * Same text as username and profileUsername. The room form reads its own member, so the room
     * label can be changed without touching the user profile labels.
     */
    override val roomUsername = "نام کاربری"
    override val roomAbout = "درباره"
    /**
     * The four status labels here and the four plain labels after them hold pairwise equal text.
     * They are separate members, so editing one of a pair does not change its partner.
     */
    override val statusPrivateGroup = "گروه خصوصی"
    override val statusPublicGroup = "گروه عمومی"
    override val statusPrivateChannel = "کانال خصوصی"
    override val statusPublicChannel = "کانال عمومی"
    override val privateGroup = "گروه خصوصی"
    override val publicGroup = "گروه عمومی"
    override val privateChannel = "کانال خصوصی"
    override val publicChannel = "کانال عمومی"
    override val viewSocialProfile = "مشاهده پروفایل اجتماعی"
    override val btnUpdate = "بهروزرسانی"
    override val searchUsersToInvite = "جستجو و دعوت از کاربران..."
    override val add = "اضافه کردن"
    override val cancel = "لغو"
    override val promoteToModOrAdmin = "ارتقاء به سندیکا یا مالک"
    override val silence = "خاموش کردن"
    override val unsilence = "فعال کردن"
    override val remove = "برداشتن"
    override val demote = "کاهش رتبه به کاربر"
    override val searchMembers = "جستجوی مشترکین..."
    override val invited = "دعوت شده"
    override val pendingApproval = "در انتظار تأیید"
    
    // --- SIGN UP ---
    // Country names keyed by country id
    override val countries = mapOf(
        22 to "افغانستان", 8 to "آلبانی", 9 to "الجزایر", 10 to "ساموآی آمریکا", 14 to "آندورا",
        13 to "آنگولا", 11 to "آنگویلا", 15 to "جنوبگان", 16 to "آنتیگوا و باربودا", 17 to "آنتیل",
        19 to "آرژانتین", 20 to "ارمنستان", 21 to "آروبا", 5 to "استرالیا", 6 to "اتریش", 7 to "آذربایجان",
        23 to "باهاما", 26 to "بحرین", 24 to "بنگلادش", 25 to "باربادوس", 27 to "بلاروس", 29 to "بلژیک",
        28 to "بلیز", 30 to "بنین", 31 to "برمودا", 41 to "بوتان", 33 to "بولیوی", 34 to "بوسنی و هرزگوین",
        35 to "بوتسوانا", 157 to "جزیره بووه", 36 to "برزیل", 37 to "قلمرو بریتانیا در اقیانوس هند",
        47 to "جزایر ویرجین بریتانیا", 38 to "برونئی", 32 to "بلغارستان", 39 to "بورکینافاسو",
        40 to "بوروندی", 92 to "کامبوج", 93 to "کامرون", 94 to "کانادا", 165 to "کیپ ورد", 91 to "جزایر کیمن",
        234 to "جمهوری آفریقای مرکزی", 235 to "چاد", 154 to "جزایر مانش", 237 to "شیلی", 161 to "جزیره کریسمس",
        100 to "جزایر کوکوس (کیلینگ)", 101 to "کلمبیا", 102 to "کومور", 103 to "کنگو", 166 to "جزایر کوک",
        106 to "کاستاریکا", 233 to "کرواسی", 108 to "کوبا", 97 to "قبرس", 236 to "جمهوری چک",
        70 to "جمهوری دموکراتیک کنگو", 69 to "دانمارک", 71 to "جیبوتی", 72 to "دومینیکا",
        73 to "جمهوری دومینیکن", 49 to "تیمور شرقی", 242 to "اکوادور", 74 to "مصر",
        184 to "السالوادور", 12 to "انگلستان", 243 to "گینه استوایی", 244 to "اریتره", 245 to "استونی",
        188 to "اسواتینی", 246 to "اتیوپی", 75 to "اتحادیه اروپا", 228 to "جزایر فالکلند",
        224 to "جزایر فارو", 225 to "فیجی", 227 to "فنلاند", 229 to "فرانسه", 230 to "گویان فرانسه",
        231 to "پلی‌نزی فرانسه", 232 to "سرزمین‌های جنوبی فرانسه", 51 to "گابن", 54 to "گامبیا",
        67 to "گرجستان", 60 to "آلمان", 55 to "غنا", 61 to "جبل‌الطارق", 66 to "یونان",
        65 to "گرینلند", 64 to "گرنادا", 56 to "گوادلوپ", 68 to "گوام", 57 to "گواتمالا",
        58 to "گینه", 59 to "گینه بیسائو", 52 to "گویان", 53 to "هائیتی", 164 to "جزیره هرد و جزایر مک‌دونالد",
        62 to "هندوراس", 63 to "هنگ کنگ (چین)", 45 to "مجارستان", 87 to "ایسلند", 81 to "هند",
        82 to "اندونزی", 85 to "ایران", 84 to "عراق", 86 to "ایرلند", 158 to "جزیره من",
        80 to "اسرائیل", 89 to "ایتالیا", 107 to "ساحل عاج", 250 to "جامائیکا", 251 to "ژاپن",
        83 to "اردن", 90 to "قزاقستان", 96 to "کنیا", 98 to "کیریباتی", 109 to "کویت",
        110 to "قرقیزستان", 111 to "لائوس", 112 to "لتونی", 115 to "لبنان", 113 to "لسوتو",
        114 to "لیبریا", 116 to "لیبی", 118 to "لیختن‌اشتاین", 117 to "لیتوانی", 119 to "لوکزامبورگ",
        124 to "ماکائو (چین)", 122 to "ماداگاسکار", 126 to "مالاوی", 127 to "مالزی",
        129 to "مالدیو", 128 to "مالی", 130 to "مالت", 134 to "جزایر مارشال", 133 to "مارتینیک",
        121 to "موریتانی", 120 to "موریس", 123 to "مایوت", 135 to "مکزیک", 136 to "میکرونزی",
        138 to "مولداوی", 139 to "موناکو", 140 to "مغولستان", 141 to "مونتسرات", 132 to "مراکش",
        137 to "موزامبیک", 142 to "میانمار", 143 to "نامیبیا", 144 to "نائورو", 145 to "نپال",
        148 to "هلند", 152 to "کالدونیای جدید", 151 to "نیوزیلند", 149 to "نیکاراگوئه", 146 to "نیجر",
        147 to "نیجریه", 150 to "نیوئه", 159 to "جزیره نورفولک", 104 to "کره شمالی",
        125 to "مقدونیه شمالی", 189 to "ایرلند شمالی", 131 to "جزایر ماریانای شمالی", 153 to "نروژ",
        155 to "عمان", 2 to "چین", 171 to "پاکستان", 172 to "پالائو", 173 to "فلسطین", 174 to "پاناما",
        175 to "پاپوآ گینه نو", 176 to "پاراگوئه", 177 to "پرو", 226 to "فیلیپین",
        160 to "جزایر پیت‌کرن", 178 to "لهستان", 179 to "پرتغال", 180 to "پورتوریکو",
        95 to "قطر", 183 to "رومانی", 1 to "روسیه", 182 to "رواندا", 181 to "رئونیون",
        162 to "سنت هلن", 194 to "سنت کیتس و نویس", 195 to "سنت لوسیا",
        192 to "سنت پیر و میکلون", 193 to "سنت وینسنت و گرنادین‌ها", 167 to "ساموآ",
        185 to "سان مارینو", 187 to "عربستان سعودی", 240 to "اسکاتلند", 191 to "سنگال", 190 to "سیشل",
        205 to "سیرالئون", 196 to "سنگاپور", 198 to "اسلواکی", 199 to "اسلوونی",
        201 to "جزایر سلیمان", 202 to "سومالی", 247 to "آفریقای جنوبی",
        249 to "جزایر جورجیای جنوبی و ساندویچ جنوبی", 105 to "کره جنوبی", 88 to "اسپانیا",
        241 to "سریلانکا", 203 to "سودان", 204 to "سورینام", 168 to "سوالبارد و جان ماین",
        239 to "سوئد", 238 to "سوئیس", 197 to "سوریه", 186 to "سائوتومه و پرینسیپ",
        207 to "تایوان (جمهوری چین)", 206 to "تاجیکستان", 209 to "تانزانیا", 208 to "تایلند",
        210 to "توگو", 211 to "توکلائو", 212 to "تونگا", 213 to "ترینیداد و توباگو",
        215 to "تونس", 217 to "ترکیه", 216 to "ترکمنستان", 169 to "جزایر تورکس و کایکوس",
        214 to "تووالو", 48 to "جزایر ویرجین آمریکا", 218 to "اوگاندا", 220 to "اوکراین",
        18 to "امارات متحده عربی", 44 to "بریتانیا", 170 to "جزایر کوچک حاشیه‌ای ایالات متحده",
        200 to "ایالات متحده آمریکا", 221 to "اروگوئه", 219 to "ازبکستان", 42 to "وانواتو",
        43 to "واتیکان", 46 to "ونزوئلا", 50 to "ویتنام", 222 to "ولز", 163 to "والیس و فوتونا",
        77 to "صحرای غربی", 79 to "یمن", 76 to "زامبیا", 78 to "زیمبابوه"
    )
    override val signUpTitle = "یک حساب کاربری ایجاد کنید"
    /**
     * Close to fillAllFields in wording but a separate member, so the login and sign-up forms can
     * word their empty-field warnings independently.
     */
    override val signUpPleaseFillAll = "لطفاً تمام ورودی های میدان را به درستی پر کنید."
    override val signUpFirstName = "نام"
    /**
     * Only describes the address requirement in words; nothing in this object checks what a user
     * types, so the wording and whatever validation runs elsewhere have to be kept in step by
     * hand.
     */
    override val signUpEmailPlaceholder = "ایمیل (الزامی - باید پسوند .gov داشته باشد)"
    override val signUpSelectCountry = "انتخاب کشور"
    override val signUpPhone = "شماره تلفن"
    /**
     * This hint and the placeholder below it are plain text. The placeholder's digits are sample
     * input in ASCII and are not parsed by anything here.
     */
    override val signUpPhoneHint = "باید با کد کشور غیرصفر شروع شود."
    override val signUpPhonePlaceholder = "مثال: 1234567890"
    override val signUpCreatePassword = "ساخت گذرواژه"
    override val signUpRepeatPassword = "تکرار رمز عبور"
    override val signUpRegisterBtn = "نام نویسی"
    override val signUpBackToLogin = "بازگشت به ورود"
    /**
     * When these four values are shown in sequence, none of them carries a leading or trailing
     * space, so whoever assembles the sentence supplies the spacing and any link styling for the
     * policy and agreement parts.
     */
    override val signUpAgreementIntro = "من شرایط را انجام می دهم"
    override val signUpPrivacyPolicy = "سیاست حفظ حریم شخصی"
    override val signUpAnd = "و"
    override val signUpUserAgreement = "توافق کاربر"
    /**
     * signUpError("timeout") returns the Persian word for error, a colon, a space and timeout; the
     * message is not translated or shortened.
     */
    override val signUpError = { msg: String -> "خطا: $msg" }

    // --- PROFILE EDIT ACTIVITY ---
    override val profileEditTitle = "ویرایش مشخصات"
    override val profileChangePhoto = "تغییر عکس"
    override val profileDeletePhoto = "حذف عکس"
    override val profileFirstName = "نام"
    override val profileLastName = "نام خانوادگی"
    override val profilePatronymic = "پدر"
    override val profileAbout = "درباره من"
    override val profileEmail = "ایمیل (الزامی)"
    override val profileEmail2 = "ایمیل 2"
    override val profilePhone = "شماره تلفن"
    override val profileCountry = "کشور"
    override val profileLanguage = "زبان برنامه"
    override val profileSocial = "نمایه اجتماعی"
    override val profileSocialVisible = "دیده شده"
    override val profileSocialHidden = "پنهان از عموم"
    override val profileGender = "جنسیت"
    override val profileGenderMale = "مرد"
    override val profileGenderFemale = "زن"
    override val profileBirthdate = "تاریخ تولد"
    override val profileCity = "شهر"
    override val profileRelationship = "وضعیت تاهل"
    override val profileSingle = "مجرد"
    override val profileMarried = "متاهل"
    override val profileUsername = "نام کاربری"
    override val profileBio = "بیوگرافی"
    override val profilePrivacyTitle = "تنظیمات حریم خصوصی"
    override val profilePrivacyPhone = "دیدن شماره تلفن"
    override val profilePrivacyEmail = "دیدن ایمیل"
    override val profilePrivacyOnline = "‌دیدن وضعیت آنلاین"
    override val profilePrivacyCalls = "اجازه تماس از"
    override val profilePrivacyRooms = "اضافه کردن به گروه"
    /**
     * privacyEveryone holds the same text as tabAll, and privacyContacts the same as tabContacts.
     * The privacy choices and the chat list tabs read alike while staying separate members.
     */
    override val privacyEveryone = "همه"
    override val privacyContacts = "مخاطبین"
    override val privacyNobody = "هیچکس"
    override val profileNewPassword = "گذرواژه جدید"
    override val profileRepeatPassword = "تکرار رمز عبور"
    override val profileSplitCode = "کد تقسیم رویداد امنیتی"
    override val profileSplitCodeEnable = "فعال کردن کد تقسیم"
    override val profileSplitCodeDisable = "غیرفعال کردن تقسیم کد"
    /**
     * A single-paragraph description of the split code option. The splitCodeDesc members further
     * down hold a longer version broken into parts, and the two sets are separate, so editing one
     * does not update the other.
     */
    override val profileSplitCodeDesc = "یک ماژول تقسیم کد جداگانه در صفحه ورود به سیستم ارائه کنید. اگر فعال باشد، حتی در صورت افشای اطلاعات، دسترسی به حساب کاربری شما تنها با کد مجزای شما امکانپذیر است."
    override val profileSave = "شروع ذخیره سازی تغییرات"

    /**
     * Lowercases the code with lowercase(), which uses the invariant locale, then matches it
     * exactly against a fixed list. "FA" and "fa" both give the Persian name for Persian, while
     * "en-US" or " en" match nothing. Any unmatched code, including an empty string, yields NULL
     * followed by the original code in parentheses with its original case, so langCodes("PT")
     * returns "NULL (PT)". A new language needs its own branch here. The declared type (String) ->
     * String means a name is always returned, never null.
     */
    override val langCodes: (String) -> String = { code: String ->
        when (code.lowercase()) {

            "ar" -> "عربی"

            "en" -> "انگلیسی"

            "de" -> "آلمانی"

            "ru" -> "روسی"

            "fr" -> "فرانسوی"

            "tr" -> "ترکی استانبولی"

            "it" -> "ایتالیایی"

            "es" -> "اسپانیایی"

            "cn" -> "چینی"

            "fa" -> "فارسی"

            "bn" -> "بنگلادشی"

            "hi" -> "هندی"

            "ta" -> "تامیلی"

            "sw" -> "سواحیلی"

            "my" -> "برمه ای"

            "sv" -> "سوئدی"

            "ga" -> "ایرلندی"

            "l" -> "لاتین"

            "ka" -> "گرجستانی"

            "hy" -> "ار И زبان"

            "arh" -> "ارمنی و هرهوری"

            "no" -> "نروژی"

            "da" -> "دانمارکی"

            "is" -> "ایسلندی"

            "bg" -> "بلغاری"

            "lv" -> "لاتویایی"

            "el" -> "یونانی مدرن و قدیمی"

            else -> "NULL ($code)"

        }

    }
    /**
     * From here to splitCodeDescDisableText, an intro is followed by title and text pairs for the
     * enabled and disabled cases. Each title ends in a colon so its text can follow it.
     */
    override val splitCodeDescIntro = "نصب برنامه - یک ماژول تقسیم کد جداگانه در صفحه ورود به سیستم ارائه دهید."
    override val splitCodeDescEnableTitle = "اگر فعال شود:"
    override val splitCodeDescEnableText = "به هر نمایه یک رمز رمزگشایی منحصر به فرد اختصاص داده خواهد شد. حتی در صورت افشای اطلاعات، دسترسی به حساب کاربری شما تنها با کلید رمزگشایی فردی شما امکان پذیر خواهد بود."
    override val splitCodeDescDisableTitle = "اگر غیرفعال شود:"
    override val splitCodeDescDisableText = "هیچ کلید رمزگشایی جداگانه ای به شما اختصاص داده نمی شود. حتی در صورت افشای اطلاعات، دسترسی به حساب کاربری شما تنها با کلید رمزگشایی فردی شما امکان پذیر خواهد بود."
    override val splitCodeDescExtra = "باید درک کنید که این ابزار امنیتی را می توان با استفاده از کلید کدگذاری عمومی نیز افزایش داد. (برای تلفنی ایمن و امنیتی کامل از طریق برنامه)"
    /**
     * Contains escaped newlines, so the value spans several lines when displayed: one break after
     * the first sentence, a blank line between paragraphs from the double break, and a final
     * single break before the last sentence.
     */
    override val splitCodeDescSmall = "اگر ویژگی‌های خاصی نیاز داشتید، بلافاصله وقتی به بزرگ‌سالی، کانادایی یا هر چیز دیگری نیاز دارید، با ما تماس بگیرید.\n- حتی SMS پیکربندی شده را هم شامل می شود.\n\nجالب است (از جمله خیر، تلفنی، تعاملی، صادقانه) به سادگی با ما در تماس باشید.\nبرای نظارت و معاوضه بین کاربران، اجازه ساخت."
    /**
     * Same lambda shape as signUpError: the message is appended after a colon and a space, so
     * settingsErrors("offline") ends with offline.
     */
    override val settingsErrors = { msg: String -> "امشب به روزرسانی کنید: $msg" }
    override val cantBeSavedOffline = "در حالت آفلاین قابل ذخیره نیست"
    override val noConnection = "ماه. لطفا دوباره اتصال برقرار کنید"
	override val btnDeleteProfile = "حذف نمایه من"
    override val deleteProfileTitle = "حذف نمایه را تأیید کنید"
    override val deleteProfileConfirm = "این اقدام قابل بازگشت نیست؛ حذف حساب می تواند منجر به حذف کد در Git شود. (برای محافظت از خود، با خدمات منبع توزیع شده نسل بعدی تماس بگیرید: ماشین لرنینگ، مدل IPFS IPFS)"


    // --- Message Thread Activity ---
    override val typeMessagePlaceholder = "پیام خود را تایپ کنید..."
    /**
     * Places the name after the Persian forwarded-from phrase with a single space. An empty name
     * leaves the result ending in that trailing space.
     */
    override val forwardedFrom = { name: String -> "فوروارد از $name" }
    override val attachmentSingular = "ضمیمه"
    override val changed = "تغییر یافت."
	override val react = "واکنش"
	override val reply = "پاسخ"
	override val replyTo = "پاسخ به"
	override val forward = "ارسال مجدد"
	override val delete = "حذف"
	override val copy = "کپی"
	override val select = "انتخاب"
	override val send = "ارسال"
	override val forwardMessage = "ارسال مجدد پیام"
	override val addAComment = "افزودن نظر"
	override val deleteForAllQuestion = "برای همگان حذف شود؟"
	override val deleteForEveryone = "از همه گفتگوها حذف شود."
	override val deleteForMe = "برای خودم حذف شود"
	override val copiedToClipboard = "کپی شده در کلیپ بورد"
	override val editMessageTitle = "ویرایش پیام"
	override val saveFile = "ذخیره فایل"
	override val fileSavedSuccess = "فایل ها به صورت محلی ذخیره شدند"
	override val fileSaveFailed = "ذخیره فایل شکست خورد"
	override val waitHighResDownload = "بارگیری تصاویر با وضوح بالا..."
	override val failedDownloadCheckConn = "بارگیری ناموفق بود. اتصال را بررسی کنید."
	override val videoThumbnail = "پیش نمایش ویدئو"
	override val playVideo = "پخش ویدئو"
	override val downloadVideo = "دانلود ویدئو"
	override val noThumbnail = "هیچ تصویر بند انگشتی در دسترس نیست"
	override val noVideoPlayer = "هیچ پخش کننده ویدیویی یافت نشد"
	override val recent = "اخیر"
	/**
	 * The one lambda whose result holds no Persian text. It returns the category name it is given
	 * with only its first character passed through Char.titlecase(), so "smileys" becomes
	 * "Smileys" and an empty string stays empty. Letters without case, such as Persian ones, pass
	 * through unchanged.
	 */
	override val emojiCategory = { cat: String -> "${cat.replaceFirstChar { it.titlecase() }}" }
	override val allowedReactions = "واکنش های مجاز"
	override val reactionsAdminInfo = "بهترین واکنش ها را انتخاب کنید. اگر چند مورد انتخاب شده باشد، می توان واکنش های اضافی را با استفاده از دکمه با علامت جمع لیست انتخاب مشخص کرد."
	override val ifEmptyEmojiList = "اگر این لیست خالی باشد، واکنشی مجاز نخواهد بود."
	/**
	 * The limit of 10 is written into the text and not read from any code here, so if the enforced
	 * limit changes, this string has to be edited by hand.
	 */
	override val maximumReactionsReached = "حداکثر 10 واکنش مجاز است"
	override val recording = "ضبط"
	override val newMessage = "پیام جدید"
	override val pasteImageOrFile = "برای چسباندن تصویر فشار دهید یا بکشید و رها کنید"
	override val holdMicButton = "دکمه میکروفون را نگه دارید"
	override val storageUsage = "میزان حافظه استفاده شده"
	override val storageImages = "عکس ها"
	override val storageVideos = "ویدیوها"
	override val storageAudio = "صدای"
	override val storageDocuments = "اسناد"
	override val storageArchives = "بایگانی ها"
	override val storageMessages = "پیام ها"
	override val calculating = "در حال محاسبه..."
	override val sharedMediaTitle = "مدیریت ذخیره سازی واکشی شده"
	override val optimizeDatabase = "بهینه سازی پایگاه داده"
	override val clearAllData = "همگام سازی مجدد کامل"
	override val clearMediaData = "پاکسازی حافظه رسانه"
	override val manageStorage = "مدیریت ذخیره سازی"
	override val myUploads = "بارگذاری ها"
	override val sortBy = "مرتب سازی بر اساس:"
	override val sortNewest = "جدیدترین"
	override val sortOldest = "قدیمی ترین"
	override val sortLargest = "بزرگترین"
	override val sortSmallest = "کوچکترین"
	/**
	 * As with the reaction limit, the 5 gigabyte figure is fixed inside the text rather than taken
	 * from a value.
	 */
	override val quotaExceededTitle = "سهمیه شخصی شما 5 گیگابایت به پایان رسید"
	override val quotaExceededMessage = "برای ادامه استفاده از خدمات، لطفا برای حساب خود اشتراک حرفه ای با سهمیه نامحدود خریداری کنید."
	override val totalQuotaUsed = "کوتاه مجموع حافظه اشغال شده"
	override val deleteSelected = "ادامه حذف پیام های انتخاب شده"
	override val confirmDeleteUploads = "این سرویس ها تبلیغاتی را حذف خواهند کرد و جا می‌شود. آیا مطمئنید از این پس مجدداً استفاده نخواهید کرد؟"
	override val uploadDeletedSuccess = "پروژه حذف شده اند اما واقعاً در محفظه پروژه ذخیره می شوند. برای آزاد سازی، لطفاً آنها را از طریق محفظه پروژه حذف کنید. 5 پروژه رایگان هنوز باقی مانده است"
	override val backgroundDeliveryStrategy = "استراتژی تحویل پسزمینه"
	override val callNotifications = "اعلان تماس"
	/**
	 * Labels for the three delivery strategies. Each is a fixed string; which strategy a label
	 * stands for is decided by whatever lists them, not by anything in this object.
	 */
	override val deliveryFcm = "ضروری ترین: FCM (موجود در Disast)"
	override val deliveryForegroundService = "دوستانه: سرویس پیش‌زمینه"
	override val deliveryPolling = "بومی: نظرسنجی پس زمینه"
	override val notificationPermissionDenied = "مجوز اعلان رد شد. اعلان های تماس ورودی نمایش داده نمی شوند."
	override val categories = "دسته"
	override val fcmPlayStoreError = "پلی استور خطای FCM"
	override val fcmUnavailableBackgroundSync = "FCM در دسترس نیست. در حالت خروج به همگام سازی پس زمینه روی می آورد."
	override val pushNotSupportedForeground = "دستگاه Atusic در حالت پیش‌زمینه بومی است. سازگاری محدود است."
	override val recoveryTitle = "بازیابی رمز عبور"
	override val recoveryEmail1 = "ایمیل اصلی"
	override val recoveryEmail2Text = "ایمیل پشتیبان"
	override val recoveryEmailSpecification = "هر دو ایمیل باید با آدرس های ذخیره شده در پروفایل شما مطابقت داشته باشند."
	override val recoverySend = "درخواست"
	override val recoverySuccess = "درخواست ارسال شد. با تایید ایمیل، ارتباط برقرار خواهد شد."
	/**
	 * Appends the message after a colon and a space, following the same pattern as authFail.
	 */
	override val recoveryError = { message: String -> "بازیابی ناموفق بود: $message" }
	override val pinMessage = "پیام را پین کنید"
	override val unpinMessage = "پیام را از حالت کنار زدن خارج کنید"
	/**
	 * Puts p right after the Persian word for "for", so pinForBoth("name") reads as "for name";
	 * pinGlobal below gives the fixed for-everyone wording.
	 */
	override val pinForBoth = { p: String -> "برای $p" }
	override val pinGlobal = "برای همه"
	override val pinnedMessage = "پین شده"
	override val notLoadedLocally = "بارگذاری نشده"
	override val originalMessageDeleted = "پیام اصلی حذف شده است"
	override val updateAvailableSnackbar = "به روز رسانی در دسترس است"
	override val updateButton = "به روز رسانی"
	override val downloadingUpdate = "دریافت دانلود"
	override val newDataSaved = "داده ها ذخیره شدند. در حال راه اندازی مجدد برای نصب..."
	/**
	 * The version text is inserted at the end of the sentence exactly as passed, with nothing put
	 * before it, so a caller wanting a prefix must include it in the argument.
	 */
	override val updateAppToVersion = { v: String -> "نسخه بندی درخواست شده است $v" }
	override val proceedWithoutUpdate = "برای استفاده از برنامه بدون ارتقاء ادامه دهید."
	override val clearAll = "پاک کردن همه ذخیره سازی داده های پروفایل"
	override val cameraAndMicRequired = "مکالمه دوربین و میکروفون مورد نیاز است."
	override val youAreSharingScreen = "شما در حال اشتراک گذاری صفحه در یک اتاق کنفرانس هستید."
	override val waitingVideo = "در حال بارگیری ویدئو اصلی..."
	override val startingCamera = "شروع دوربین..."
	override val toggleVideo = "تغییر وضعیت ویدئو"
	override val endCall = "تماس را قطع کنید"
	/**
	 * Each call state has its own fixed label. Mapping a call's state to one of these members is
	 * done by the caller; this object only provides the words.
	 */
	override val callStateConnecting = "در حال اتصال..."
    override val callStateRinging = "زنگ میزنه..."
    override val callStateConnected = "متصل شده"
    override val callStateEnded = "تماس تمام شد"
    override val callStateFailed = "فراخوانی ناموفق بود"
	/**
	 * The phone emoji is part of both the outgoing and incoming values, so a caller that adds its
	 * own icon in front shows two symbols.
	 */
	override val callOutgoing = "📞 تماس خروجی"
    override val callIncoming = "📞 تماس ورودی"
    override val callBusy = "کاربر در تماس دیگری مشغول است"
	override val returnToCall = "برگشتن تماس"
	override val unknown = "ناشناس"
	override val callMissed = "تماس بی پاسخ"
	override val ongoingCall = "تماس در حال انجام"
	override val callChannelDesc = "فعال تماس دفاتر و جستجو کردن)"
	override val shareTo = "به اشتراک گذاشتن با..."
	override val search = "جستجو"
	override val unpinBeforeDeleting = "برای پاک کردن، پیام چسبان را خارج کنید."
    override val authMe = "من"
    override val deleteMessagesTitle = "حذف پیام‌ها"
    override val deleteMessagesConfirmation = "پیام‌های انتخاب‌شده حذف شوند؟"
    /**
     * Like every value here, these are plain vals fixed at object initialization, so reading them
     * repeatedly always returns the same string instance.
     */
    override val photo = "عکس"
    override val file = "فایل"
}
