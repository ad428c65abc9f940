/*
 * Supplies the Persian ("fa") text for the members of AppStrings as one object, so callers read UI
 * labels, status texts and error messages through the shared interface without knowing which
 * language backs them. Most entries are fixed strings, while authSuccess, authFail and
 * attachmentMaxSize are lambdas that build text from their arguments. authFail splits its argument
 * at the first "::" into a code and details, maps known codes to a message and falls back to a
 * generic error word for any other code. For example, "network-error::timeout" gives the network
 * message followed by ": timeout", while "xyz" with no separator gives only the generic word. No
 * state is shared or changed.
 */
package pw.prirovik.localization

/**
 * As an object it has a single instance, created on first access, so every reference reads the
 * same values.
 */
object FaStrings : AppStrings {
    /**
     * Entries declared with get() return their literal on each read, while the initialized vals
     * further down are stored once when the object is created; since all are constant literals,
     * both kinds read the same.
     */
    override val tabTechSupport: String get() = "پشتیبانی فنی"

    override val tabSuggestion: String get() = "پیشنهاد"

    override val reasonLabel: String get() = "دلیل"

    override val descriptionLabel: String get() = "توضیحات"

    override val submitTicket: String get() = "ثبت تیکت"

    override val syncSuccess: String get() = "بروزرسانی با موفقیت انجام شد"

    override val reportTypeBug: String get() = "گزارش خطای سیستم"

    /**
     * The list variants are separate keys from the report-type titles, so a list and a title can
     * word the same type differently.
     */
    override val reportListTypeBug: String get() = "یک مشکل در اپ گزارش کنید"

    override val reportTypeSupport: String get() = "تماس با پشتیبانی"
    override val reportListTypeSupport: String get() = "تماس با پشتیبانی اینترچت"

    override val reportTypeIdea: String get() = "ارائه ایده"

    override val reportDetailsTitle: String get() = "جزئیات گزارش"
    override val noAttachments: String get() = "بدون ضمیمه"
    override val retryUpload: String get() = "تلاش مجدد بارگذاری"
    override val statusSending: String get() = "در حال ارسال"
    override val statusFailed: String get() = "ارسال ناموفق"
    override val statusRead: String get() = "خوانده شده"
    override val statusSent: String get() = "ارسال شده"
    override val refresh: String get() = "تازه‌سازی"
    /**
     * The embedded newline splits the message into two paragraphs; it shows as two lines only
     * where the displaying view keeps line breaks.
     */
    override val crashMessage: String get() = "برنامه پاسخگو نیست. این معمولاً به دلیل اشکال در برنامه است. لطفاً اگر ممکن است، این مشکل را از طریق صفحه تنظیمات گزارش دهید تا بتوانیم آن را برطرف کنیم.\nبرنامه را دوباره اجرا کنید و اگر دوباره کار نکرد، حافظهٔ ذخیره‌سازی آن را پاک کنید یا دوباره نصب کنید."

    /**
     * Code for the language of this set; like the other initialized entries, its String type is
     * inferred from the literal.
     */
    override val language = "fa"
    override val loginTitle = "ورود به اینترچت"
    override val loginVariants = "نام کاربری، شماره تلفن یا آدرس ایمیل خود را وارد کنید."
    override val passwordOrCode = "رمز عبور یا کد"
    override val connecting = "در حال اتصال"
    override val waitingForNetwork = "در حال انتظار برای شبکه"
    override val loggingInLoad = "در حال ورود..."
    override val noAccount = "ساخت اکانت جدید"
    override val forgotPassword = "رمز عبور را فراموش کرده‌ام"
    override val fillAllFields = "لطفاً تمام فیلدها را پر کنید."
    /**
     * A (String) -> String lambda; the name is interpolated exactly as given, so an empty name
     * still yields the greeting, with nothing between the comma and the exclamation mark.
     */
    override val authSuccess = { name: String -> "خوش آمدید، $name!" }
    // The error string has the form "code::details"
    override val authFail = { err: String ->
        val parts = err.split("::", limit = 2)
        val errCode = parts.getOrElse(0) { "" }.trim()
        val details = parts.getOrElse(1) { "" }.trim()
        val mainMsg = when (errCode) {
            "network-error" -> "خطای شبکه"
            "invalid-credentials" -> "نام کاربری و/یا رمز عبور اشتباه است"
            "bad-request" -> "درخواست نامعتبر"
            "server-error" -> "خطای سرور"
            "fill-all-fields" -> "همه فیلدها را پر کنید"
            else -> "خطا"
        }
        if (details.isNotBlank()) "$mainMsg: $details" else mainMsg
    }

    override val today = "امروز"
    override val yesterday = "دیروز"
    override val searchPlaceholder = "جستجو..."
    override val logOut = "خروج از حساب"
    override val logOutAll = "خروج از همهٔ حساب‌ها"
    override val tabAll = "همه"
    override val tabContacts = "مخاطبان"
    override val tabGroups = "گروه‌ها"
    override val tabChannels = "کانال‌ها"
    override val tabOthers = "بقیه"
    override val attachments = "پیوست‌ها"

    override val edit = "ویرایش"
    override val status = "وضعیت"
    override val selectChatPlaceholder = "یک گفتگو را برای مشاهده انتخاب کنید."
    override val idle = "غیرفعال"
    override val online = "آنلاین"
    override val offline = "آفلاین"
    override val lastSeen = "آخرین بازدید"
    override val back = "برگشت"
    override val backToChat = "بازگشت به گفتگو"
    override val profileSettings = "تنظیمات پروفایل"
    override val error = "خطا"
    /**
     * Builds the size-limit warning from both arguments; for ("a.zip", 25) the text gives 25 as
     * the megabyte limit and names a.zip as the file that is too large.
     */
    override val attachmentMaxSize = { fileName: String, maxMb: Int ->
        "PriroVik در مرحله آلفا است، محدودیت موقتی حداکثر اندازه $maxMb مگابایت (${fileName} خیلی بزرگ است)"
    }
    override val errorFetchingContacts = "مخاطبین واکشی نشدند"
    override val errorFetchingMessages = "پیام‌ها واکشی نشدند"
    override val errorDecryptingKey = "کلید اتاق در دسترس نیست"
    override val errorDecryptingContent = "رمزگشایی پیام ناموفق بود"
    /**
     * The 32-byte figure is written into the text as Persian digits rather than interpolated, so
     * it does not follow a change to a key length made elsewhere.
     */
    override val errorBadKey = "کلید اتاق ۳۲ بایت نیست"
    override val errorBadContent = "اتاق پرایوت است"
    override val errorNoAuthToken = "توکن احراز هویت در دسترس نیست"
    override val errorUserDekMissing = "کلید رمزگشایی حساب موجود نیست (ایمنی کامل اتصال دوباره نیاز دارد)"
    override val criticalError = "خطای کلیدی در بروزرسانی پایگاه داده"
    /**
     * dismiss and close hold the same text but stay separate keys, so either can be reworded
     * alone.
     */
    override val dismiss = "بستن"
    override val appSettings = "تنظیمات برنامه"
    override val menuShare = "اشتراک‌گذاری"
    override val usernameCopiedToBuffer = "نام کاربری در حافظه موقت کپی شد."
    /**
     * The two halves wrap a value: part one ends with an opening parenthesis and part two starts
     * with the closing one, so whatever is placed between them appears in parentheses.
     */
    override val updateBackupPartOne = "یک نسخه جدید اینترچت ("
    override val updateBackupPartTwo = ") منتشر شد. توصیه می‌شود برای جلوگیری از خطاهای سازگاری، یک بک‌آپ تهیه کنید."
    override val blacklist = "لیست سیاه"
    override val userAvatar = "تصویر کاربر"
    override val settingsTitle = "تنظیمات"

    override val btnClearCache = "پاکسازی حافظه پنهان"
    override val success = "موفقیت"
    /**
     * Each notice in this block covers one relationship state between the user and a contact or
     * group; userRemovedYou and userRemovedYou2 are distinct keys with different wording.
     */
    override val notFriend = "شما نه با این کاربر دوست هستید و نه درخواست دوستی از طرف وی دارید."
    override val friendRequest = "این کاربر درخواست دوستی به شما ارسال کرده است."
    override val youBlockedUser = "شما این کاربر را مسدود کرده‌اید."
    override val userBlockedYou = "این کاربر شما را مسدود کرده است."
    override val youRemovedUser = "شما کاربر را از مخاطبین گروه حذف کرده‌اید."
    override val userRemovedYou = "کاربر کنونی شما را از لیست دوستان خود حذف کرده است."
    override val userRemovedYou2 = "این کاربر شما را از مخاطبین خود حذف کرده است."
    override val notMember = "شما عضو این گروه نیستید و نمی‌توانید در آن گفتگو کنید."
    override val requestedToRoom = "شما قبلاً برای عضویت در این گروه درخواست داده‌اید."
    override val invitedToRoom = "شما برای این گروه یک دعوت‌نامه دریافت کرده‌اید."
    override val userBannedRoom = "شما توسط ادمین این گروه مسدود شده‌اید و امکان ارسال پیام ندارید."
    override val roomBannedUser = "ارسال پیام در این گروه برای شما مسدود شده است."
    override val roomSilencedUser = "شما در این گروه در حالت سکوت (Muted) هستید و امکان ارسال پیام ندارید."
    override val unblock = "رفع مسدودیت"
    override val requestToJoin = "درخواست عضویت"
    override val cancelRequest = "لغو درخواست"
    override val accept = "تایید"
    override val reject = "رد"

    override val info = "اطلاعات"
    override val close = "بستن"
    override val note = "یادداشت شخصی"
    override val save = "ذخیره"
    override val notifications = "اعلان‌ها"
    override val blockUser = "مسدود کردن"
    override val unblockUser = "رفع مسدودی"
    override val clearHistory = "پاکسازی تاریخچه"
    override val removeContact = "حذف از مخاطبین"
    override val leaveRoom = "خروج از گروه"
    override val phone = "شماره تلفن"
    override val email = "ایمیل"
    override val username = "نام کاربری"
    override val chat = "گفتگو"
    override val about = "درباره"
    override val commonGroups = "گروه‌های مشترک"
    override val confirmRemoveContact = "آیا از حذف این کاربر اطمینان دارید؟"
    override val confirmClearHistory = "تمام پیام‌های این چت پاک خواهند شد."
    override val confirmBlock = "این کاربر دیگر نمی‌تواند برای شما پیام ارسال کند."

    override val inviteNewMembers = "دعوت اعضای جدید"
    override val members = "اعضا"
    override val complain = "شکایت"
    override val deleteRoom = "حذف گروه/کانال"
    /**
     * yes and no share their meaning with confirm and cancel buttons rather than a literal yes or
     * no, so they can label dialog actions directly.
     */
    override val yes = "تأیید"
    override val no = "انصراف"
    override val areYouSure = "آیا از انجام این عمل اطمینان دارید؟"

    /**
     * The report flow strings run from the title through the reason choices and navigation, then
     * the optional description and image, to the success and failure messages.
     */
    override val reportTitle = "شکایت از کانال / گروه"
    override val reportReasonSpam = "اسپم و تبلیغات"
    override val reportReasonViolence = "خشونت یا ترویج تروریسم"
    override val reportReasonSexual = "محتوای شهوانی"
    override val reportReasonHarassment = "آزار و اذیت"
    override val reportReasonImpersonation = "جعل هویت"
    override val reportReasonPrivate = "نشر اطلاعات خصوصی"
    override val reportReasonOther = "سایر موارد"
    override val reportNext = "بعدی"
    override val reportBack = "بازگشت"
    override val reportSend = "ارسال"
    override val reportDescriptionHint = "توضیحات (اختیاری)"
    override val reportAddImage = "تصویر"
    override val reportSuccess = "شکایت با موفقیت ارسال شد."
    override val pleaseWait = "لطفاً صبر کنید..."
    override val reportFailed = "خطا در ارسال شکایت."
    override val actionFailed = "عملیات ناموفق بود."
    override val serverError = "خطای سرور"
    override val serverResponseError = "پاسخ ناموفق"
    /**
     * Each override here must match a member of AppStrings, so a new key added to the interface
     * needs an entry in this object unless the interface gives it a default.
     */
    override val supportComplaintsSuggestions = "مشکل، شکایت یا پیشنهاد چیه؟"
    override val helpTheProject = "کمک به پروژه"
    override val supportTitle = "پشتیبانی"
    override val newTicket = "تیکت جدید"
    override val noReports = "هیچ گزارشی یافت نشد"
    override val retry = "تلاش مجدد"
}
