/*
 * Supplies the Persian (Farsi) text for an AppStrings implementation. Every label, message and
 * country name is a private value in the companion object of FaStrings, so each text is created
 * once and shared by all instances. Plain labels are String constants. Texts that carry runtime
 * data are function values such as (String) -> String, which fill their arguments into a fixed
 * template when called. Country names sit in one map keyed by integer id, written in no numeric
 * order, so they can only be found by key lookup. Because every value is private, only code inside
 * FaStrings and its companion can refer to them by name.
 */
package pw.prirovik.localization

/**
 * Extends AppStrings but declares nothing in its own body; the only code in the class is the
 * companion object, whose private values the enclosing class may read under Kotlin's visibility
 * rules.
 */
class FaStrings : AppStrings {
    /**
     * The companion is initialized once, when FaStrings is first used, and its values are built in
     * declaration order, the country map included; every entry is a val, so nothing here is
     * reassigned afterwards.
     */
    companion object {
        private val language = "زبان"
        private val loginTitle = "ورود"
        private val loginVariants = "ایمیل، نام کاربری یا تلفن"
        /**
         * Many values here contain the zero-width non-joiner between word parts, as in the
         * compound inside this text. It is invisible in most editors, and deleting it or turning
         * it into a space changes how the Persian letters join on screen.
         */
        private val passwordOrCode = "رمز عبور یا کد دسترسی یک‌بار مصرف"
        /**
         * Holds the same text as callStateConnecting further down; the two are separate values, so
         * editing one leaves the other unchanged.
         */
        private val connecting = "در حال اتصال..."
        private val waitingForNetwork = "در انتظار شبکه"
        private val loggingInLoad = "در حال ورود..."
        private val noAccount = "حساب ندارید؟ ثبت‌نام کنید"
        private val forgotPassword = "رمز عبور را فراموش کرده‌اید؟"
        private val fillAllFields = "لطفاً همه فیلدها را پر کنید"
        /**
         * A function value, not a constant. It appends its single argument after the fixed phrase,
         * so authSuccess("abc") returns "ورود موفق در abc"; an empty argument leaves the phrase
         * ending in a bare space.
         */
        private val authSuccess: (String) -> String = { s -> "ورود موفق در $s" }
        /**
         * The argument goes into the middle of the sentence, between a colon and a period that is
         * followed by a retry request. For authFail("x") the result is "ورود ناموفق: x. لطفاً
         * دوباره امتحان کنید"; an empty string leaves ": ." in the text.
         */
        private val authFail: (String) -> String = { s -> "ورود ناموفق: $s. لطفاً دوباره امتحان کنید" }
        private val today = "امروز"
        private val yesterday = "دیروز"
        private val searchPlaceholder = "جستجو (افراد، گروه‌ها...)"
        private val logOut = "خروج"
        private val logOutAll = "خروج از همه دستگاه‌ها"
        private val tabAll = "همه"
        private val tabContacts = "مخاطبین"
        private val tabGroups = "گروه‌ها"
        private val tabChannels = "کانال‌ها"
        private val tabOthers = "سایر"
        private val attachments = "پیوست‌ها"
        private val edit = "ویرایش"
        private val status = "وضعیت"
        private val selectChatPlaceholder = "یک مخاطب انتخاب کنید تا چت را شروع کنید"
        /**
         * Holds the same word as profileSplitCodeDisable; they are separate values, so a change to
         * one does not carry over to the other.
         */
        private val idle = "غیرفعال"
        private val online = "آنلاین"
        private val offline = "آفلاین"
        private val lastSeen = "آخرین بازدید"
        private val back = "بازگشت"
        private val backToChat = "بازگشت به چت"
        private val profileSettings = "تنظیمات پروفایل"
        private val error = "خطا"
        /**
         * The lambda takes the file size first and the limit second, but the template prints the
         * limit first. attachmentMaxSize("12.5", 10) gives a text that names 10 megabytes as the
         * limit and 12.5 megabytes as the file. The size arrives as a String, so any rounding must
         * happen before the call; the Int limit is printed with its default toString.
         */
        private val attachmentMaxSize: (String, Int) -> String = { s, maxMb -> "حداکثر حجم هر پیوست: $maxMb مگابایت. فایل شما $s مگابایت است." }
        private val errorFetchingContacts = "خطا در دریافت مخاطبین"
        private val errorFetchingMessages = "خطا در دریافت پیام‌ها"
        private val errorDecryptingKey = "امکان رمزگشایی کلید گفتگو وجود ندارد"
        private val errorDecryptingContent = "خطای رمزگشایی"
        private val errorBadKey = "خطا: کلید نامعتبر"
        private val errorBadContent = "خطا: محتوای نامعتبر"
        private val errorNoAuthToken = "جلسه منقضی شده یا توکن نامعتبر است"
        private val errorUserDekMissing = "کلیدهای رمزنگاری موجود نیست. امکان رمزگشایی مخاطبین وجود ندارد."
        private val criticalError = "خطای بحرانی"
        /**
         * Holds the same word as close; each is its own value, so they can diverge without
         * affecting each other.
         */
        private val dismiss = "بستن"
        /**
         * Identical to settingsTitle; changing one leaves the other as it is.
         */
        private val appSettings = "تنظیمات برنامه"
        private val menuShare = "اشتراک‌گذاری لینک چت من"
        private val usernameCopiedToBuffer = "نام کاربری کپی شد"
        /**
         * Ends with a trailing space and stops mid-sentence. The space is part of the value, so
         * trimming it would run this text into whatever is placed directly after it.
         */
        private val updateBackupPartOne = "در صورت شکست به‌روزرسانی خودکار، لطفاً نسخه جدید را از "
        /**
         * Only the words for "our website", with no surrounding spaces; any spacing comes from
         * updateBackupPartOne before it.
         */
        private val updateBackupPartTwo = "وبسایت ما"
        private val blacklist = "مسدود شده"
        private val userAvatar = "آواتار کاربر"
        private val settingsTitle = "تنظیمات برنامه"
        private val btnClearCache = "پاک کردن فایل‌های کش"
        private val success = "موفقیت‌آمیز"
        private val notFriend = "شما در لیست مخاطبین یکدیگر نیستید. می‌توانید یک پیام برای این کاربر ارسال کنید و منتظر پاسخ بمانید."
        private val friendRequest = "شما یا کاربر قبلاً یک پیام ارسال کرده‌اید. پس از دریافت پاسخ، مخاطب خواهید شد."
        private val youBlockedUser = "شما این کاربر را مسدود کرده‌اید"
        private val userBlockedYou = "این کاربر شما را مسدود کرده است"
        /**
         * This text and the two after it name the folder «سایر», the same word that tabOthers
         * holds. The sentences are fixed text, so if the tab label is renamed they would point to
         * a folder name that no longer appears.
         */
        private val youRemovedUser = "شما این کاربر را حذف کرده‌اید. او همچنان می‌تواند یک پیام ارسال کند و منتظر پاسخ بماند (در پوشه «سایر»). اگر به او پیام دهید، به مخاطبین شما اضافه می‌شود."
        private val userRemovedYou = "این کاربر شما را حذف کرده است. می‌توانید یک پیام ارسال کنید و منتظر پاسخ بمانید (در پوشه «سایر»). یا او و کل گفتگو را حذف کنید."
        private val userRemovedYou2 = "شما قبلاً یک پیام ارسال کرده‌اید — در پوشه «سایر» منتظر پاسخ بمانید. این کاربر شما را حذف کرده — می‌توانید او و کل گفتگو را حذف کنید."
        private val notMember = "شما عضو این گروه/کانال نیستید"
        private val requestedToRoom = "شما درخواست عضویت در گروه/کانال ارسال کرده‌اید"
        private val invitedToRoom = "شما به گروه/کانال دعوت شده‌اید"
        private val userBannedRoom = "کاربر از گروه/کانال بن شده است"
        private val roomBannedUser = "گروه/کانال این کاربر را بن کرده است"
        /**
         * The parenthesis explains the borrowed word for silencing, stating that the user's
         * messages are blocked, so the meaning stays clear even where the loanword alone would not
         * be.
         */
        private val roomSilencedUser = "گروه/کانال این کاربر را سایلنت کرده (پیام‌های او را مسدود کرده)"
        private val unblock = "رفع مسدودیت"
        private val requestToJoin = "درخواست عضویت"
        private val cancelRequest = "لغو درخواست عضویت"
        private val accept = "پذیرفتن"
        private val reject = "رد کردن"
        private val info = "اطلاعات"
        /**
         * Same text as dismiss; kept as a separate value.
         */
        private val close = "بستن"
        private val note = "نام سفارشی مخاطب"
        private val save = "ذخیره"
        private val notifications = "اعلان‌ها"
        private val blockUser = "مسدود کردن کاربر"
        private val unblockUser = "رفع مسدودیت کاربر"
        private val clearHistory = "پاک کردن تاریخچه"
        private val removeContact = "حذف مخاطب"
        private val leaveRoom = "ترک گروه/کانال"
        private val phone = "تلفن"
        private val email = "ایمیل"
        private val username = "نام کاربری"
        private val chat = "گفتگو"
        private val about = "درباره"
        private val commonGroups = "گروه‌های مشترک"
        private val confirmRemoveContact = "آیا مطمئن هستید که می‌خواهید این مخاطب را حذف کنید؟"
        private val confirmClearHistory = "آیا مطمئن هستید که می‌خواهید تاریخچه پیام‌ها را پاک کنید؟"
        private val confirmBlock = "این کاربر را مسدود کنید؟"
        private val inviteNewMembers = "دعوت اعضای جدید"
        private val members = "اعضا"
        private val complain = "شکایت"
        private val deleteRoom = "حذف گروه/کانال"
        private val yes = "بله"
        private val no = "خیر"
        private val areYouSure = "آیا مطمئن هستید؟"
        private val reportTitle = "گزارش محتوا"
        private val reportReasonSpam = "هرزنامه یا کلاهبرداری"
        private val reportReasonViolence = "خشونت یا نفرت‌پراکنی"
        private val reportReasonSexual = "محتوای جنسی"
        private val reportReasonHarassment = "آزار و اذیت یا قلدری"
        private val reportReasonImpersonation = "جعل هویت"
        private val reportReasonPrivate = "اطلاعات خصوصی"
        /**
         * Holds the same word as tabOthers; the two are independent values.
         */
        private val reportReasonOther = "سایر"
        private val reportNext = "بعدی"
        /**
         * Same text as back; kept separate, so a report-specific wording can change alone.
         */
        private val reportBack = "بازگشت"
        private val reportSend = "ارسال گزارش"
        private val reportDescriptionHint = "لطفاً مشکل را توصیف کنید..."
        private val reportAddImage = "اضافه کردن تصویر"
        private val reportSuccess = "گزارش ارسال شد. سپاس از شما."
        private val pleaseWait = "لطفاً برای تلاش بعدی صبر کنید."
        private val reportFailed = "ارسال گزارش ناموفق بود"
        private val actionFailed = "عملیات ناموفق"
        private val serverError = "خطای سرور"
        private val serverResponseError = "پاسخ نامعتبر از سرور"
        private val supportComplaintsSuggestions = "پشتیبانی، شکایات، پیشنهادها"
        private val helpTheProject = "کمک به پروژه"
        private val supportTitle = "پشتیبانی و گزارش‌ها"
        private val newTicket = "تیکت جدید"
        private val noReports = "هیچ گزارشی یافت نشد."
        private val retry = "تلاش مجدد"
        /**
         * Same text as reportTypeSupport, while reportListTypeSupport is a shorter form. Report
         * types come in long and short pairs for bugs and support, but reportTypeIdea has no short
         * counterpart among these values.
         */
        private val tabTechSupport = "پشتیبانی فنی"
        private val tabSuggestion = "پیشنهاد/اشکال"
        private val reasonLabel = "دلیل:"
        private val descriptionLabel = "توضیحات"
        private val submitTicket = "ارسال تیکت"
        private val syncSuccess = "همگام‌سازی موفق"
        private val reportTypeBug = "گزارش اشکال/خطا"
        private val reportListTypeBug = "اشکال/خطا"
        private val reportTypeSupport = "پشتیبانی فنی"
        private val reportListTypeSupport = "پشتیبانی"
        private val reportTypeIdea = "ایده جدید"
        private val reportDetailsTitle = "جزئیات گزارش"
        private val noAttachments = "بدون پیوست"
        private val retryUpload = "تلاش مجدد آپلود"
        private val statusSending = "در حال ارسال..."
        private val statusFailed = "ناموفق"
        private val statusRead = "خوانده شده"
        private val statusSent = "ارسال شده"
        private val refresh = "تازه‌سازی"
        /**
         * Ends as a yes/no question about sending a crash report; sendReport and dontSend are the
         * two answers worded to match it.
         */
        private val crashMessage = "برنامه با خطا مواجه شد. گزارش را برای توسعه‌دهنده ارسال کنید تا مشکل را برطرف کند؟ گزارش فقط شامل اطلاعات فنی سیستم مرتبط با علت خطا است و هیچ داده شخصی ندارد."
        private val sendReport = "ارسال"
        private val dontSend = "ارسال نکن"
        private val createGroup = "ایجاد گروه"
        private val createChannel = "ایجاد کانال"
        private val placeholderGroupName = "نام گروه"
        private val placeholderChannelName = "نام کانال"
        /**
         * States as fixed text that a new group starts private and can later become public or turn
         * into a channel. The claim stays accurate only while group creation keeps that default.
         */
        private val noteCreateGroup = "توجه: گروه خصوصی ایجاد خواهد شد — یعنی بدون دعوت کسی آن را نمی‌بیند یا پیدا نمی‌کند. می‌توانید وضعیت گروه را به عمومی تغییر دهید (محتوا برای همه قابل مشاهده خواهد بود) یا آن را به کانال تبدیل کنید."
        /**
         * The channel counterpart to noteCreateGroup. It states that a new channel starts public
         * and can be made private in settings; this is also fixed text.
         */
        private val noteCreateChannel = "توجه: کانال عمومی ایجاد خواهد شد — یعنی برای همه قابل مشاهده خواهد بود. می‌توانید کانال را در تنظیمات به خصوصی تغییر دهید."
        private val btnCreate = "ایجاد"
        private val errorNameRequired = "نام الزامی است"
        private val noContacts = "بدون تماس"
        private val updateRoom = "به‌روزرسانی اتاق (گروه/کانال)"
        /**
         * Mixes a Latin example handle into right-to-left Persian text, so its on-screen order
         * inside the parentheses follows the Unicode bidirectional algorithm applied by the text
         * renderer.
         */
        private val roomUsername = "نام کاربری اتاق (مثلاً unique_link)"
        private val roomAbout = "درباره این اتاق..."
        /**
         * The four status values carry the long form with an explanation in parentheses;
         * privateGroup through publicChannel below hold the short names for the same four states.
         */
        private val statusPrivateGroup = "گروه خصوصی (مخفی، فقط با دعوت)"
        private val statusPublicGroup = "گروه عمومی (برای همه قابل مشاهده)"
        private val statusPrivateChannel = "کانال خصوصی (مخفی، فقط با دعوت)"
        private val statusPublicChannel = "کانال عمومی (برای همه قابل مشاهده)"
        private val privateGroup = "گروه خصوصی"
        private val publicGroup = "گروه عمومی"
        private val privateChannel = "کانال خصوصی"
        private val publicChannel = "کانال عمومی"
        private val viewSocialProfile = "مشاهده پروفایل در شبکه اجتماعی"
        private val btnUpdate = "به‌روزرسانی"
        private val searchUsersToInvite = "جستجوی کاربران..."
        private val add = "اضافه کردن"
        private val cancel = "لغو"
        private val promoteToModOrAdmin = "ارتقا به مدیر یا ادمین"
        private val silence = "سایلنت"
        private val unsilence = "لغو سایلنت"
        private val remove = "حذف"
        private val demote = "تنزل درجه"
        private val searchMembers = "جستجوی اعضا..."
        /**
         * The explicit String type here and on the next value matches what Kotlin would infer
         * anyway; it does not change behavior.
         */
        private val invited: String = "دعوت شده"
        private val pendingApproval: String = "در انتظار تأیید"
        // Country names keyed by country id
        private val countries = mapOf(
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
        /**
         * Same text as signUpRegisterBtn; each is its own value.
         */
        private val signUpTitle = "ثبت‌نام"
        /**
         * Carries the same request as fillAllFields but with a leading "* " marker, so the two
         * strings are not interchangeable.
         */
        private val signUpPleaseFillAll = "* لطفاً همه فیلدها را پر کنید"
        private val signUpFirstName = "نام کوچک"

        /**
         * Kept in Latin letters because it shows the shape of an input value rather than Persian
         * prose.
         */
        private val signUpEmailPlaceholder = "myemail@emailprovider.com"
        private val signUpSelectCountry = "انتخاب کشور"
        private val signUpPhone = "شماره تلفن شما"
        /**
         * The escaped quotes put the plus sign in quotation marks inside the string, and the whole
         * hint is wrapped in parentheses.
         */
        private val signUpPhoneHint = "(فراموش نکنید کد کشور را با \"+\" و کد منطقه (در صورت وجود) وارد کنید)"
        /**
         * Uses Latin digits and a leading plus, in line with the hint above that asks for the plus
         * sign.
         */
        private val signUpPhonePlaceholder = "+7 999 999 9999"
        private val signUpCreatePassword = "رمز عبور خود را ایجاد کنید"
        private val signUpRepeatPassword = "تکرار رمز عبور"
        private val signUpRegisterBtn = "ثبت‌نام"
        private val signUpBackToLogin = "بازگشت به ورود"
        /**
         * This value ends with a space, and signUpAnd has a space at both ends. When the intro,
         * privacy policy, "and" and user agreement texts are joined in that order, those spaces
         * separate the words; trimming any of them would run words together.
         */
        private val signUpAgreementIntro = "من با "
        private val signUpPrivacyPolicy = "سیاست حفظ حریم خصوصی"
        private val signUpAnd = " و "
        private val signUpUserAgreement = "توافق‌نامه کاربر"
        private val signUpError: (String) -> String = { reason -> "خطای ثبت‌نام: $reason" }
        private val profileEditTitle = "ویرایش پروفایل"
        private val profileChangePhoto = "تغییر عکس شما"
        private val profileDeletePhoto = "این عکس حذف شود؟"
        private val profileFirstName = "نام کوچک شما"
        private val profileLastName = "نام خانوادگی شما"
        private val profilePatronymic = "نام پدر / نام میانی شما"
        private val profileAbout = "درباره من"
        private val profileEmail = "ایمیل شما"
        private val profileEmail2 = "ایمیل پشتیبان / ثانویه"
        private val profilePhone = "شماره تلفن شما"
        private val profileCountry = "کشور شما"
        private val profileLanguage = "زبان اصلی خود را انتخاب کنید"
        private val profileSocial = "شبکه اجتماعی PriroVik"
        private val profileSocialVisible = "پروفایل شما قابل مشاهده خواهد بود"
        private val profileSocialHidden = "پروفایل شما پنهان خواهد بود"
        private val profileGender = "جنسیت"
        private val profileGenderMale = "مرد"
        private val profileGenderFemale = "زن"
        private val profileBirthdate = "تاریخ تولد"
        private val profileCity = "شهر شما"
        private val profileRelationship = "وضعیت رابطه"
        private val profileSingle = "مجرد"
        private val profileMarried = "متأهل / در رابطه"
        /**
         * The text only states the allowed characters (lowercase Latin letters, digits and
         * hyphen); nothing in this value enforces that format.
         */
        private val profileUsername = "نام کاربری شما (فقط حروف کوچک لاتین، اعداد و -)"
        private val profileBio = "بیوگرافی"
        private val profilePrivacyTitle = "تنظیمات حریم خصوصی"
        private val profilePrivacyPhone = "چه کسی می‌تواند شماره تلفن من را ببیند"
        private val profilePrivacyEmail = "چه کسی می‌تواند ایمیل من را ببیند"
        private val profilePrivacyOnline = "چه کسی می‌تواند وضعیت آنلاین من را ببیند"
        private val profilePrivacyCalls = "چه کسی می‌تواند با من تماس بگیرد"
        private val profilePrivacyRooms = "چه کسی می‌تواند مرا به گروه‌ها/کانال‌ها دعوت کند"
        private val privacyEveryone = "همه"
        private val privacyContacts = "فقط مخاطبین من"
        private val privacyNobody = "هیچ‌کس"
        private val profileNewPassword = "رمز عبور جدید (برای تغییر)"
        private val profileRepeatPassword = "تکرار رمز عبور (برای تغییر)"
        /**
         * The trailing " *" ties this label to the footnote-style texts that begin with "* ", such
         * as profileSplitCodeDesc and splitCodeDescIntro.
         */
        private val profileSplitCode = "کد تقسیم *"
        private val profileSplitCodeEnable = "فعال"
        private val profileSplitCodeDisable = "غیرفعال"
        /**
         * Contains an escaped \n, so this single value renders as two lines: one for the enabled
         * mode and one for the disabled mode.
         */
        private val profileSplitCodeDesc = "* فعال: کد به دو نیم تقسیم می‌شود (هر دو ایمیل لازم است).\nغیرفعال: کد کامل به یک ایمیل ارسال می‌شود."
        private val profileSave = "ذخیره تنظیمات"
        /**
         * Wraps its argument in double quotes and adds nothing else. langCodes("fa") returns the
         * four characters "fa" including both quote marks, and an empty argument gives just the
         * two quote characters.
         */
        private val langCodes: (String) -> String = { value -> "\"$value\"" }
        private val splitCodeDescIntro = "* زمانی که رمز عبور خود را فراموش کردید و کد ورود یک‌بار مصرف درخواست کردید:"
        /**
         * Holds the same word as profileSplitCodeEnable plus a colon; splitCodeDescEnableText
         * begins with a space so the two read as title then explanation.
         */
        private val splitCodeDescEnableTitle = "فعال:"
        private val splitCodeDescEnableText = " کد به دو نیم تقسیم می‌شود — نیمی به هر ایمیل تأییدشده ارسال می‌شود. برای دریافت کد کامل باید هر دو نیم را ترکیب کنید."
        /**
         * The disabled-mode title, again the plain word plus a colon; splitCodeDescDisableText
         * also starts with a space for the same reason.
         */
        private val splitCodeDescDisableTitle = "غیرفعال:"
        private val splitCodeDescDisableText = " کد کامل به ایمیل انتخابی شما ارسال می‌شود — سریع‌تر و ساده‌تر، اما فقط یک ایمیل کافی است."
        private val splitCodeDescExtra = "برای امنیت بیشتر که نیاز به دسترسی به هر دو ایمیل دارد، فعال کنید."
        private val splitCodeDescSmall = "برای بررسی ارسال ایمیل، می‌توانید خارج شوید و در بخش \"فراموشی رمز عبور\" کد را ارسال کنید"
        /**
         * Puts a heading sentence, then a newline, then each error joined with "\n". For
         * listOf("a", "b") the result ends in "\na\nb". An empty list leaves the heading followed
         * by a single trailing newline, and the text still claims some settings were not saved.
         */
        private val settingsErrors: (List<String>) -> String = { errors -> "پروفایل ذخیره شد اما چند تنظیم ثبت نشد:\n${errors.joinToString("\n")}" }
        private val cantBeSavedOffline = "تغییرات در حالت آفلاین قابل ذخیره نیست."
        private val noConnection = "اتصال به سرور وجود ندارد"
        private val btnDeleteProfile = "حذف پروفایل"
        private val deleteProfileTitle = "حذف پروفایل"
        private val deleteProfileConfirm = "آیا مطمئن هستید که می‌خواهید پروفایل خود را حذف کنید؟"
        private val typeMessagePlaceholder = "پیام بنویسید..."
        /**
         * forwardedFrom("Ali") returns "فوروارد از: Ali"; the sender text is appended after the
         * colon without any change.
         */
        private val forwardedFrom: (String) -> String = { sender -> "فوروارد از: $sender" }
        private val attachmentSingular = "پیوست"
        private val changed = "تغییر یافته"
        private val react = "واکنش"
        private val reply = "پاسخ"
        private val replyTo = "پاسخ به"
        private val forward = "فوروارد"
        private val delete = "حذف"
        private val copy = "کپی"
        private val select = "انتخاب"
        private val send = "ارسال"
        private val forwardMessage = "فوروارد پیام"
        private val addAComment = "اضافه کردن نظر..."
        /**
         * A question whose two answers are deleteForEveryone and deleteForMe, which follow it.
         */
        private val deleteForAllQuestion = "برای گیرنده/سایرین نیز حذف شود؟"
        private val deleteForEveryone = "برای همه حذف شود"
        private val deleteForMe = "فقط برای من حذف شود"
        private val copiedToClipboard = "به کلیپ‌بورد کپی شد"
        private val editMessageTitle = "ویرایش پیام"
        private val saveFile = "ذخیره فایل"
        private val fileSavedSuccess = "فایل/تصویر با موفقیت ذخیره شد."
        private val fileSaveFailed = "ذخیره فایل/تصویر انجام نشد"
        private val waitHighResDownload = "لطفاً صبر کنید تا دانلود فایل بزرگ/تصویر با کیفیت بالا تمام شود."
        private val failedDownloadCheckConn = "دانلود پیوست ناموفق بود. لطفاً اتصال خود را بررسی کنید."
        private val videoThumbnail = "تصویر بندانگشتی ویدیو"
        private val playVideo = "پخش ویدیو"
        private val downloadVideo = "دانلود ویدیو"
        private val noThumbnail = "بدون تصویر بندانگشتی"
        private val noVideoPlayer = "برنامه‌ای برای پخش ویدیو یافت نشد."
        private val recent = "اخیر"
        /**
         * emojiCategory("Smileys") returns "دسته Smileys"; the category name is not translated and
         * is placed after the Persian word for category.
         */
        private val emojiCategory: (String) -> String = { name -> "دسته $name" }
        private val allowedReactions = "واکنش‌های مجاز"
        /**
         * The limit of 20 is written here in Persian digits, and "+1" in Latin characters.
         * maximumReactionsReached repeats the same number, so if the allowed count changes, both
         * texts must be edited by hand, because neither reads the limit from code.
         */
        private val reactionsAdminInfo = "روی +1 کلیک کنید و یک واکنش جدید اضافه کنید. می‌توانید با کلیک روی واکنش‌های قدیمی آن‌ها را حذف کنید. حداکثر ۲۰ مورد مجاز است."
        private val ifEmptyEmojiList = "در صورت خالی بودن، از واکنش‌های پیش‌فرض استفاده می‌شود"
        private val maximumReactionsReached = "به حد مجاز ۲۰ واکنش رسیده‌اید"
        private val recording = "در حال ضبط..."
        private val newMessage = "پیام جدید"
        private val pasteImageOrFile = "چسباندن تصویر / فایل"
        private val holdMicButton = "دکمه را نگه دارید تا صدا ضبط شود"
        private val storageUsage = "استفاده از فضای ذخیره‌سازی"
        private val storageImages = "تصاویر"
        private val storageVideos = "ویدیوها"
        private val storageAudio = "صدا و صداگذاری"
        private val storageDocuments = "فایل‌ها و اسناد"
        private val storageArchives = "بایگانی‌ها"
        private val storageMessages = "پیام‌های متنی"
        private val calculating = "در حال محاسبه..."
        private val sharedMediaTitle = "رسانه‌های به اشتراک گذاشته شده"
        private val optimizeDatabase = "بهینه‌سازی پایگاه داده"
        private val clearAllData = "پاک کردن همه داده‌های محلی"
        /**
         * Just the bare verb "clear", unlike clearAllData, so it makes sense only next to the item
         * it acts on.
         */
        private val clearMediaData = "پاک کردن"
        private val manageStorage = "مدیریت فضای ذخیره‌سازی ابری"
        private val myUploads = "آپلودهای من"
        private val sortBy = "مرتب‌سازی بر اساس"
        private val sortNewest = "جدیدترین اول"
        private val sortOldest = "قدیمی‌ترین اول"
        private val sortLargest = "بزرگ‌ترین اول"
        private val sortSmallest = "کوچک‌ترین اول"
        private val quotaExceededTitle = "فضای ذخیره‌سازی پر شد"
        /**
         * The text describes the quota as a temporary measure; that wording is fixed and does not
         * follow any actual quota setting.
         */
        private val quotaExceededMessage = "به حداکثر سهمیه آپلود فایل رسیده‌اید. برای پاک کردن، لطفاً پیوست‌های قدیمی را از مدیریت ذخیره‌سازی حذف کنید. این یک اقدام موقتی در مرحله تست آلفا است."
        private val totalQuotaUsed = "کل سهمیه استفاده شده"
        private val deleteSelected = "حذف انتخاب‌شده‌ها"
        private val confirmDeleteUploads = "آیا مطمئن هستید که می‌خواهید این فایل‌ها را به‌طور دائم از سرور حذف کنید؟"
        private val uploadDeletedSuccess = "فایل‌ها با موفقیت حذف شدند."
        private val backgroundDeliveryStrategy = "استراتژی تحویل پس‌زمینه"
        private val callNotifications = "مجوزهای اضافی برای بیدار کردن گوشی در تماس‌ها"
        /**
         * Latin text sits inside nested parentheses within right-to-left Persian, so the rendered
         * order of brackets and words depends on the bidirectional algorithm of the text renderer.
         */
        private val deliveryFcm = "بهینه‌شده برای باتری (Firebase Cloud Messaging (Google))"
        private val deliveryForegroundService = "فوری و خصوصی (سرویس پیش‌زمینه)"
        /**
         * The polling interval is written as fixed text with Persian digits; it does not reflect
         * any interval set in code.
         */
        private val deliveryPolling = "متعادل (پولینگ ۲۰ دقیقه‌ای)"
        private val notificationPermissionDenied = "مجوز رد شد. لطفاً اعلان‌ها را در تنظیمات سیستم فعال کنید."
        private val categories = "دسته‌بندی‌ها"
        private val fcmPlayStoreError = "اعلان‌های پوش از طرف گوگل با مشکل مواجه شده‌اند. می‌توانید بعداً دوباره وارد شوید یا راه‌حل جایگزین را از وب‌سایت ما messenger.example امتحان کنید."
        private val fcmUnavailableBackgroundSync = "سرویس FCM در دسترس نیست. برای تحویل قابل اطمینان پیام‌ها به سرویس همگام‌سازی در پس‌زمینه تغییر یافت."
        private val pushNotSupportedForeground = "اعلان‌های پوش در این دستگاه پشتیبانی نمی‌شوند. برای تحویل قابل اطمینان به طور خودکار به سرویس پیش‌زمینه تغییر یافت."
        private val recoveryTitle = "بازیابی دسترسی به پروفایل"
        private val recoveryEmail1 = "ایمیل"
        /**
         * Names the setting by the quoted words «کد تقسیم», which match profileSplitCode without
         * its asterisk; renaming that label would leave this instruction pointing to a name no
         * longer shown.
         */
        private val recoveryEmail2Text = "اگر «کد تقسیم» را در تنظیمات فعال کرده‌اید — ایمیل دوم را وارد کنید تا نیم دوم کد دسترسی را دریافت کنید"
        /**
         * The example address inside the text is part of the instruction and is written in Latin
         * letters within right-to-left text.
         */
        private val recoveryEmailSpecification = "* ایمیل را دقیقاً همان‌طور که در ثبت‌نام یا تنظیمات وارد کرده‌اید بنویسید — یعنی اگر ایمیل حاوی نقطه است (مثلاً info.dot@messenger.example) باید آن نقطه را هم وارد کنید"
        private val recoverySend = "ارسال"
        private val recoverySuccess = "ایمیل ارسال شد. پس از دریافت کد دسترسی، آن را در فیلد رمز عبور وارد کنید. پس از ورود به پروفایل، می‌توانید در تنظیمات رمز عبور جدید تنظیم کنید."
        /**
         * recoveryError("404") returns "خطا: 404"; the code is shown as passed, with no lookup or
         * translation.
         */
        private val recoveryError: (String) -> String = { code -> "خطا: $code" }
        private val pinMessage = "سنجاق کردن"
        private val unpinMessage = "برداشتن سنجاق"
        /**
         * pinForBoth("Sara") returns "سنجاق شدن همچنین برای Sara"; pinGlobal below is the fixed
         * wording used when there is no single name to insert.
         */
        private val pinForBoth: (String) -> String = { name -> "سنجاق شدن همچنین برای $name" }
        private val pinGlobal = "همچنین برای دیگران سنجاق شود"
        private val pinnedMessage = "پیام سنجاق‌شده"
        private val notLoadedLocally = "پیام به صورت محلی بارگذاری نشده است. برای دریافت تاریخچه بیشتر به بالا اسکرول کنید."
        private val originalMessageDeleted = "پیام حذف شده است"
        private val updateAvailableSnackbar = "نسخه جدیدتر موجود است! منو را باز کنید تا به‌روزرسانی کنید"
        private val updateButton = "برای به‌روزرسانی اینجا کلیک کنید!"
        private val downloadingUpdate = "در حال دانلود..."
        private val newDataSaved = "داده جدید ذخیره شد"
        /**
         * Written across several lines, but the lambda still returns one line of text. For
         * updateAppToVersion("X") the argument appears between the words for "version" and
         * "update".
         */
        private val updateAppToVersion: (String) -> String = { version ->
            "لطفاً برنامه را به نسخه $version به‌روزرسانی کنید"
        }
        private val proceedWithoutUpdate = "ادامه بدون به‌روزرسانی"

        private val shareTo = "اشتراک‌گذاری در..."

        private val search = "جستجو"

        private val clearAll = "پاک کردن همه"
        private val cameraAndMicRequired = "برای تماس‌ها مجوز دوربین و میکروفون لازم است."
        private val youAreSharingScreen = "شما در حال به اشتراک گذاشتن صفحه هستید"
        private val waitingVideo = "در انتظار ویدیو..."
        private val startingCamera = "در حال راه‌اندازی دوربین..."
        private val toggleVideo = "تغییر وضعیت ویدیو"
        private val endCall = "پایان تماس"
        /**
         * Same text as connecting near the top; the two are separate values.
         */
        private val callStateConnecting = "در حال اتصال..."
        private val callStateRinging = "در حال زنگ..."
        private val callStateConnected = "متصل"
        private val callStateEnded = "تماس پایان یافت"
        private val callStateFailed = "تماس ناموفق"
        /**
         * The leading phone emoji is part of the string, as in callIncoming and callMissed, so any
         * length or width measurement includes it.
         */
        private val callOutgoing = "📞 تماس خروجی"
        private val callIncoming = "📞 تماس ورودی"
        private val callBusy = "کاربر در تماس دیگری مشغول است"
        private val returnToCall = "برای بازگشت به تماس ضربه بزنید"
        private val unknown = "نامشخص"
        private val callMissed = "📞 تماس از دست رفته"
        private val ongoingCall = "تماس در حال انجام"
        private val callChannelDesc = "برای تماس‌های صوتی و تصویری فعال، اتصال سخت‌افزاری را حفظ می‌کند"
        /**
         * Like every other entry, this is a private val in the companion; a new text has to be
         * added inside this object as well, since the class body outside it is empty.
         */
        private val unpinBeforeDeleting = "قفل را قبل از حذف باز کنید"
    }
}
