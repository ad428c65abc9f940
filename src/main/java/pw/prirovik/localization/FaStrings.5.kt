/*
 * Supplies the Persian text for the AppStrings interface as one singleton object, so code holding
 * an AppStrings reference can show this language by using FaStrings. Most entries are fixed String
 * values; a few are functions or lambdas that splice an argument into the text, and others carry
 * %s placeholders for a formatter to fill in order. Some properties are typed String? to match
 * nullable declarations in the interface, so readers going through AppStrings must handle null
 * even though every value assigned here is non-null. The emojiCategory lambda matches its eleven
 * lowercase keys exactly, so "Flags" falls through unchanged while "weather" becomes "Weather".
 */
package pw.prirovik.localization

/**
 * A Kotlin object is a single instance created when it is first accessed, and every val below is
 * assigned at that point and never reassigned, so no ordering between reads matters.
 */
object FaStrings : AppStrings {
    override val externalLinkReceived: String = "پیوند بیرونی دریافت شد"
    override val externalLinkMessage: String = "این پیوند از یک تلفن دیگر دریافت شده است. لطفاً فقط به پیوندهایی که به آن‌ها اعتماد دارید دسترسی داشته باشید."
    override val externalLinkSuspicious: String = "این پیوند به یک وبسایت بیرونی مربوط است"
    override val openInBrowser: String = "باز کردن در مرورگر"
    override val cancel: String = "انصراف"

    override val ok: String = "باشه"
    override val yes: String = "بله"
    override val no: String = "خیر"
    override val delete: String = "حذف"
    override val warning: String = "هشدار"
    override val login: String = "ورود"
    override val username: String = "نام کاربری"
    override val password: String = "گذرواژه"
    override val appName: String = "PriroVik"
    override val register: String = "ثبت‌نام"
    override val chats: String = "گفتگوها"
    override val settings: String = "تنظیمات"
    override val about: String = "درباره"
    override val join: String = "پیوستن"

    // General UI
    override val enterValue: String = "Enter value"
    /**
     * These general UI values hold English text, so this locale shows them in English wherever
     * they are read through AppStrings.
     */
    override val enterUrl: String = "Enter URL"
    override val scan: String = "Scan"
    override val format: String = "Format"
    override val enterSomeValue: String = "Enter some value here"

    // Password Strength
    override val classPasswordStrengthVeryWeak: String = "خیلی ضعیف"
    /**
     * Together with classPasswordStrengthVeryWeak above, these lines form a five-step scale from
     * weakest to strongest; each step is a separate interface override, so renaming one means
     * renaming it in AppStrings too.
     */
    override val classPasswordStrengthWeak: String = "ضعیف"
    override val classPasswordStrengthMedium: String = "متوسط"
    override val classPasswordStrengthStrong: String = "قوی"
    override val classPasswordStrengthVeryStrong: String = "خیلی قوی"

    // -------------------------------------------------------------------------
    // Account deletion
    // -------------------------------------------------------------------------
    override val sessionExpired: String = "Session expired. Please login."
    /**
     * Like sessionExpired above, this value is English text, while the Persian strings that follow
     * in this group are separate properties.
     */
    override val youHaveBeenLoggedOut: String = "You have been logged out."
    /**
     * Declared String? because an overriding val cannot widen a non-null base type, so AppStrings
     * must declare this property nullable; the value assigned here is still a non-null string.
     */
    override val notUsedDeletedAutomatically: String? =
        "به دلیل عدم استفاده، حساب شما حذف شده است."

    /**
     * Also String?, so callers using AppStrings see a nullable type even though this object always
     * supplies text.
     */
    override val accountIsDeleted: String? = "اکانت شما حذف شده است"

    // Message tab
    override val messagesFullyDeleted: String = "Messages fully deleted"
    /**
     * The four message-deletion notices in this group are English text, unlike the device and
     * audience labels that follow.
     */
    override val messagesSuccessfullyDeleted: String = "Messages successfully deleted"
    override val messagesDeletedForAll: String = "Messages deleted for all"
    override val messagesDeletedForMe: String = "Messages deleted for me"
    override val thisDeviceOnly: String = "این دستگاه"
    override val allMyDevices: String = "همه‌ی دستگاه‌های من"
    override val everybody: String = "همه"
    override val deletingMessage: String = "حذف پیام در حال انجام است لطفاً شکیبا باشید..."
    /**
     * Holds one %s placeholder after the colon; formatting it with "timeout" puts that word at the
     * end of the text.
     */
    override val errorDeletingMessage: String = "مشکل در حذف پیام : %s"
    /**
     * The %s stands for the other participant's name, which a formatter inserts in the middle of
     * the sentence.
     */
    override val deleteConfirmMessages: String = "پنجره‌ی مکالمه با %s فقط در این دستگاه پاک می‌شود."

    override val message: String = "پیغام"
    override val gifts: String = "گنجینه هدایا"
    override val loading: String = "درحال بارگذاری..."
    override val createNewMessage: String = "ساخت پیغام جدید تنها با تایپ کردن نام کاربری دریافت کننده"
    override val recipientsUsername: String = "نام کاربری گیرنده"
    override val content: String = "متن"
    override val typeYourMessage: String = "متن پیغام خود را در این قسمت تایپ کنید"
    override val or: String = "یا"
    override val addFiles: String = "افزودن فایل‌ها به پیغام"
    override val progressbarDescription: String = "نشانگر پیشروی ارسال فایل برای گیرنده"
    override val flashlightOn: String = "روشن کردن چراغ قوه"
    override val flashlightOff: String = "خاموش کردن چراغ قوه"
    override val viewChat: String = "مشاهده گفتگو"
    override val tapToSelect: String = "ضربه برای انتخاب رنگ"
    /**
     * The single %s receives whatever item name is being recolored.
     */
    override val changeColor: String = "تغییر رنگ %s"

    override val chatsTab: String = "گفتگوهای اخیر"
    override val profileTab: String = "پروفایل کاربری"

    override val signOut: String = "خروج از حساب کاربری"
    /**
     * Nullable type comes from the interface declaration; the assigned question is always present.
     */
    override val doYouWantToLogout: String? = "آیا مایلید از حساب خود خارج شوید؟"

    override val qrCode: String = "کد QR"
    override val scanQrCode: String = "افزودن مخاطب با کد QR"
    override val noChatsYet: String = "موردی وجود ندارد"
    /**
     * The backslash-escaped quotes keep the quotation marks inside the Kotlin string literal
     * around the tab name.
     */
    override val noChatsDescription: String = "برای ساخت گفتگو از تب \"پیغام\" برای ارسال پیغام استفاده کنید"

    override val backupCodes: String = "کدهای پشتیبان‌گیری"

    /**
     * Builds the text with a string template, so showRemaining(3) inserts the Int as "3" between
     * the two Persian words; Int.toString gives Western digits, and zero or negative counts are
     * inserted as they are.
     */
    override fun showRemaining(count: Int): String = "نمایش $count مورد باقی‌مانده"
    override val showAll: String = "نمایش همه"
    override val showLess: String = "کمتر نشان بده"


    override val darkMode: String = "حالت تاریک"
    /**
     * The emoji is part of the stored value, so any layout that measures this text includes its
     * width.
     */
    override val notifications: String = "✉️ اعلان‌ها و روند کنونی آگاهی برای گرفتن آن‌ها"
    override val notifications2: String = "پیغام هنوز مشاهده نشده و مشاهده شده است"
    /**
     * The numbered siblings such as pinLock2 and pinLock3 are separate interface members, each
     * with its own text, not variants chosen by index.
     */
    override val pinLock: String = "🔐 پین و قفل برنامه جهت ایمنی بیشتر"
    override val pinLock2: String = "حالت مخفی، کدهای پشتیبان‌گیری و مسدودی خودکار"
    override val pinLock3: String = "کدهای مخفی جایی که امکان تشخیص وجود آن‌ها توسط افرادی که به موبایل شما دسترسی پیدا می‌کنند، وجود ندارد."
    override val secretCodes: String = "🔒 کدهای مخفی"
    override val allowPrivacyMode: String = "🔒 مخفی کردن اطلاعات زمان نوشتن (دریافت آنلاین بودن، پیغام دریافت شده و مشاهده شده)"
    override val allowPrivacyMode2: String = "فعالسازی حالت مخفی"
    override val allowPrivacyMode3: String = "سایر گزینه‌های حالت مخفی"
    override val allowPrivacyStatus: String = "✏️ در حال نوشتن مخفی شود"
    override val allowPrivacyStatus2: String = "مدت زمانی که کاربران تایپ را در حال ارسال ندیده خواهند دید"
    override val allowPrivacyHideOnline: String = "آفلاین دیده شود"
    override val allowPrivacyGhostDelete: String = "👻 تأیید ارسال و تحویل مخفی شود"
    override val autoBan: String = "⛔ مسدودی خودکار"
    override val autoBan2: String = "فعال‌سازی مسدودی"
    /**
     * newPin and oldPin hold English text in this locale.
     */
    override val newPin: String = "Create PIN"
    override val oldPin: String = "Enter Old PIN"
    override val background: String = "🖼 پس زمینه گفتگوها"
    override val builtInBackgrounds: String = "پس زمینه‌های آماده"
    override val uploadCustomBackground: String = "آپلود تصاویر دلخواه برای استفاده در پس‌زمینه"
    override val uploadACustomBackground: String = "بارگذاری تصویر دلخواه برای پس‌زمینه"
    override val interfaceLanguage: String = "🌍 زبان رابط کاربری"
    /**
     * Holds the name of this language in its own script, which lets a language picker list it
     * under that name.
     */
    override val interfaceLanguage2: String = "فارسی"
    override val colorMe: String = "✏️ رنگ نام کاربری شخص"
    override val colorOriginal: String = "پیش فرض"


    override val thisMonth: String = "این ماه"
    override val months: String = "ماه‌ها"

    /**
     * setPin(2) yields the phrase for setting a PIN followed by "2", the step number inserted by
     * the template without any range check.
     */
    override fun setPin(step: Int): String = "تعیین پین - مرحله $step"
    override val autoBanInstant: String = "مسدودی فوری"

    override val deleteAll: String = "حذف همه چیز"


    override val volatileTitle: String = "حافظه حساس - توکن‌ها و اعداد تصادفی"
    override val volatileSubtitle: String = "داده‌های حساس هرگز در دیسک ذخیره نمی‌شوند"

    override val personalInformation: String = "اطلاعات شخصی"
    override val realEmail: String = "پست الکترونیک حقیقی‌"

    override val panicDelete: String = "♨️ تخریب فوری داده‌ها"
    override val panicDelete2: String = "با انتخاب این گزینه تمامی داده‌های برنامه از طریق ردنودر نود های همتا حذف خواهد شد"


    /**
     * session1 through session3 carry the same texts as sessionExpirationWarning, logoutMessage
     * and accountRemoved below, but as separate properties; editing one does not change its twin.
     */
    override val session1: String = "یک جلسه ورود منقضی شد. لطفاً وارد شوید"
    override val session2: String = "شما از حساب خود خارج شده‌اید."
    override val session3: String = "جلسه شما به دلیل عدم فعالیت منقضی شده است."

    /**
     * These three values repeat session1 to session3 word for word; keep both sets in step if the
     * wording changes.
     */
    override val sessionExpirationWarning: String = "یک جلسه ورود منقضی شد. لطفاً وارد شوید"
    override val logoutMessage: String = "شما از حساب خود خارج شده‌اید."
    override val accountRemoved: String = "جلسه شما به دلیل عدم فعالیت منقضی شده است."
    override val clearCacheTitle: String = "پاک کردن حافظه پنهان"
    /**
     * String? to match the interface; the value is always a full confirmation sentence.
     */
    override val clearCacheConfirm: String? = "آیا مایلید حافظه پنهان را پاک کنید؟ این شامل داده‌های تصاویر نمایه، آواتارهای ذخیره شده و سایر داده‌های موقت است."

    override val incognito: String = "گفتگوی ناشناس"
    override val incognitoHelp: String = "با فعالسازی این حالت داده‌های تبادلی در حین گفتگو شخصی کاربر طرف مقابل هیچ جایی ذخیره نخواهد شد. و داده‌های گفتگوی حاضر با ترک پنجره حذف کامل می‌شوند."
    override val incognitoReadonly: String = "همکار شما این گفتگو را به\u200Cصورت محرمانه درخواست کرده است. با فعالسازی این حالت داده‌های تبادلی در این گفتگو هیچ جایی ذخیره نخواهند شد و داده‌های گفتگوی حاضر با ترک پنجره حذف کامل می‌شوند."
    /**
     * Nullable type inherited from AppStrings, though a sentence is always supplied.
     */
    override val incognitoEntering: String? = "تمام داده‌های این گفتگو از بین خواهند رفت."
    override val incognitoWarningTitle: String = "گفتگوی ناشناس"
    override val incognitoWarning: String = "با شروع گفتگوی ناشناس تمام داده‌های گفتگوی شما حتی پس از خروج نیز در گفتگو باقی خواهند ماند اما برای طرف مقابل حذف خواهند شد. از این امکان به دقت استفاده کنید."
    override val incognitoEndTitle: String = "اتمام گفتگوی ناشناس"
    override val incognitoEndWarning: String = "با اتمام گفتگوی ناشناس داده‌های این گفتگو هم برای شما و هم برای طرف مقابل حذف خواهند شد. از این امکان به دقت استفاده کنید."
    override val incognitoStart: String = "شروع گفتگوی ناشناس"
    override val incognitoEnd: String = "اتمام گفتگوی ناشناس"
    override val startIncognitoChat: String = "آغاز گفتگوی ناشناس"
    override val destroyChat: String = "تخریب گفتگو"
    override val incognitoChat: String = "گفتگوی ناشناس"
    override val destroyingChat: String = "در حال تخریب گفتگو"

    override val messageDeletionHelp: String = "محتوای پیام قابل حذف نیست و همواره به\u200Cصورت حذف شده در گفتگوی شما و همکار نمایش داده خواهد شد."
    override val messageSavedNotifications: String = "با فعالسازی این گزینه پیامی از طرف کاربر شما و هنگامی که از گفتگوی حاضر خارج هستید در این گفتگو ذخیره شده و طرف مقابل مطلع خواهد شد."
    override val messages: String = "پیام‌ها"

    override val online: String = "برخط"
    override val blocked: String = "مسدود شده"
    override val gotIt: String = "متوجه شدم"


    override val later: String = "بعداً"
    override val done: String = "تمام"

    override val passwordCannotBeEmpty: String = "رمز عبور نمی\u200Cتواند خالی باشد"
    override val rateDebounceWarning: String = "شما فقط می‌توانید یک بار در ثانیه درخواست بفرستید."
    override val invalidQrCode: String = "کد QR نامعتبر است"
    override val invalidLogon: String = "ورود نامعتبر - لطفاً دوباره تلاش کنید"

    /**
     * The %s at the end receives the required version text from a formatter.
     */
    override val unsupportedHandshakeVersion: String = "تلفن شما توسط سرور پشتیبانی نمی‌شود. لطفاً این موضوع را به گروه مدیران گزارش نمایید (به نسخه %s نیاز است)"
    /**
     * No explicit type: Kotlin infers String from the literal, which must be compatible with the
     * type AppStrings declares; %s takes the error detail.
     */
    override val error = "خطایی پیدا شده است '%s'"
    override val helpContactDevs: String = "لطفاً این خطا را از طریق ایمیل به آدرس support@messenger.example گزارش دهید."
    /**
     * Inferred as String; the %s receives the version text.
     */
    override val version = "نسخه: %s"
    override val pushGatewayError: String = "به نظر می‌رسد درگاه پوش ما در دسترس نیست. لطفاً با تیم توسعه‌دهندگان برای بحث توسعه نرم‌افزار خود تماس بگیرید."
    override val recipientNotFound: String = "گیرنده پیدا نشد."
    /**
     * Holds two %s placeholders filled in order, the first for the limit and the second for the
     * retry time, so a formatter must be given both arguments in that sequence.
     */
    override val slowDownError = "یک یا چند فردی که به آن‌ها پیغام ارسال کرده‌اید بیشتر از این پیغام قبول نمی‌کنند (محدودیت %s. تلاش مجدد در %s)"
    /**
     * Inferred String with one %s for the code.
     */
    override val errorWithCode = "خطا (%s)"
    /**
     * One %s receives the error identifier inside the parentheses, followed by advice to update
     * the app.
     */
    override val errorWidthId = "خطایی پیدا شده است (%s). همچنین مطمئن شوید که برنامه را در آخرین نسخه قرار داده‌اید."
    override val ackTimeout: String = "دستگاه مورد نظر شما در حالت دسترسی نیست. این دستگاه در آینده‌ی نزدیک پیغام شما را مشاهده خواهد کرد."
    override val ackTimeout2: String = "دستگاه مورد نظر شما در حالت دسترسی نیست. این پیغام حداکثر به مدت 5 روز برای دریافت کننده قابل دریافت می‌باشد."
    /**
     * Same text as username, but a separate property that can be changed on its own.
     */
    override val username2: String = "نام کاربری"
    override val alreadyLoggedIn: String = "شما در حساب کاربری خود وارد شده‌اید."
    override val failedToLoginBcrypt: String = "مشکلی در حساب شما پیدا شده است! اگر شما این پیغام را مشاهده کردید لطفاً برای گزارش این خطا در گروه مدیران ارسال کنید."
    override val invalidPin: String = "⚠️ پین نامعتبر است، 9 حساب کاربری پیدا شد."
    override val accountWillBeWiped: String = "فقط یک تلاش دیگر قبل از آنکه تمام داده‌های برنامه پاک شوند باقی مانده است."
    override val imageTooLargeMax128: String = "ابعاد تصویر بسیار بزرگ است (حداکثر 128 پیکسل)"
    /**
     * String? to match the interface declaration.
     */
    override val imageCornersUnequalSize: String? = "اندازه گوشه های تصویر نابرابر است ، گوشه‌های برش نامتقارن اعمال خواهند شد."
    override val mysteryBox: String = "هدیه مرموزانه"
    override val gateway = "درگاه %s"
    override val younghost: String = "مهمان جوان"
    /**
     * The embedded \n splits this message over two lines, while windowInfo2 below holds the same
     * words on one line.
     */
    override val windowInfo: String = "بستن این پنجرهٔ اطلاعات،\n این دیالوگ را مخفی سازد."
    override val windowInfo2: String = "بستن این پنجرهٔ اطلاعات، این دیالوگ را مخفی سازد."
    override val profileDescription: String = "توضیح درباره خود"
    /**
     * This property and the two below are String? because the interface declares them so; each has
     * a non-null value.
     */
    override val failedImageLoad: String? = "[بارگذاری تصویر ناموفق]"
    override val images: String? = "عکس‌ها"
    override val mentions: String? = "تذکرها"

    override val youWereMentionedIn: String? = "شما در این پیام مورد اشاره قرار گرفته‌اید"
    override val chatOptions: String? = "گزینه‌های چت"
    override val chatOptions2: String? = "گزینه‌های گفتگو"
    override val muteNotifications: String? = "قطع موقت اعلان‌ها"
    override val muteState: String? = "تغییر وضعیت"
    /**
     * The download and upload labels and the three mute-related labels that follow are all
     * declared String?.
     */
    override val downloading: String? = "دریافت دریافت‌ها"
    override val uploading: String? = "ارسال"

    override val unmuteNotifications: String? = "وصل اعلان‌ها"
    override val chatMuted: String? = "کاربر خاموش شده است"
    override val chatArchived: String? = "گفتگوی بایگانی‌ شده"
    override val muteTitle: String = "چه مدت گفتگوی شما قطع گردد؟"
    override val muteAppearance: String = "این طرف گفتگو در نگاه معمول‌تر از همیشه نمایش داده خواهد شد و برای هر بار که پیام جدید در این گفتگو ارسال شود صدای اعلان پخش نخواهد شد."
    override val minutes30: String = "30 دقیقه"
    override val hours24: String = "24 ساعت"
    override val forever: String = "برای همیشه"
    override val muteDuration: String = "مدت خاموشی چت"
    override val finishIncognitoFirst: String = "لطفاً ابتدا گفتگوی ناشناس را به پایان برسانید"

    override val muted: String = "سکوت شده"
    override val never: String = "هیچ‌گاه"

    override val selectTime: String = "انتخاب مدت زمان"
    override val expirationWarning: String = "هشدار: این پیام پس از پایان زمان تعیین‌شده پاک خواهد شد."
    override val expirationDisabled: String? = "انقضای خودکار پیام غیرفعال شد."
    /**
     * Nullable, with one %s for the duration text placed before the rest of the sentence.
     */
    override val expirationEnabled: String? = "این پیام به مدت %s از زمان مشاهده یا ارسال پیام موقت خواهد بود."

    override val failedToGenerate: String? = "تولید ناموفق بود"
    override val enableAutoDeletion: String? = "فعالسازی انقضای خودکار پیام"
    override val enableIncognitoMode: String? = "فعالسازی حالت ناشناس (پیام پس از پایان گفتگو حذف خواهند شد)"
    override val autoDeletion: String? = "انقضای خودکار"
    /**
     * Six variants, one per time unit from seconds to months, each with one %s; formatting the
     * seconds form with "5" puts 5 before the seconds unit, so the caller picks the variant by
     * unit.
     */
    override val autoDeleteInSeconds: String? = "حذف خودکار در %s ثانیه"
    override val autoDeleteInMinutes: String? = "حذف خودکار در %s دقیقه"
    override val autoDeleteInHours: String? = "حذف خودکار در %s ساعت"
    override val autoDeleteInDays: String? = "حذف خودکار در %s روز"
    override val autoDeleteInWeeks: String? = "حذف خودکار در %s هفته"
    override val autoDeleteInMonths: String? = "حذف خودکار در %s ماه"

    /**
     * The values from here through welcome are typed String? but always assigned.
     */
    override val u2uMessageInfo: String? = "دریافت کننده در این گفتگو محدود و منتظر ارتقاء حساب کاربری خود است."
    override val u2uMessageInfoButton: String? = "ارتقاء حساب"
    override val welcomeTaunt: String? = "در پیوی همتاتلگرام، پیغام به خوبی درز نمی‌کند."
    override val satisfiedButton: String? = "قانعم"
    override val upgradeAccount: String? = "جهت ارتقاء حساب، خواهشمند است یکی از کارت‌های هدیه خود را به حساب خود شارژ کنید تا پس از تایید توسط مدیران به کارت هدیه بالاتر ارتقاء یابد. می‌توانید کارت‌های هدیه خود را از طریق پروفایل کاربری ارزیابی نمائید."
    /**
     * The \n breaks the text into two lines before the second clause.
     */
    override val join2: String? = "جهت دریافت پیام و دسترسی به همتاتلگرام\n به گروه مدیران تلگرام بپیوندید."
    override val welcome: String? = "خوش آمدید."

    // -------------------------------------------------------------------------
    // Message features (U2U, forwarding, etc.)
    // -------------------------------------------------------------------------
    override val invalidInput: String = "ورودی نامعتبر"

    override val signalPending: String = "سیگنال در انتظار"
    override val signalTtl: String = "پیام شما هنوز ارسال نشده، لطفاً باید شما یا گیرنده صفحه را باز کنید تا پیام همگام‌سازی شود."
    override val initiatorMissing: String = "مشخصه جلسه ناقص است. پروتکل رمزگذاری ناموفق بود."
    override val groupInviteSent: String = "دعوتنامه گروه ارسال شد"

    override val editMessage: String = "ویرایش پیغام"
    // -------------------------------------------------------------------------
    // Date & Time
    // -------------------------------------------------------------------------
    override val fetchingLastOnline: String = "دریافت آخرین زمان آنلاین بودن..."
    /**
     * The %s receives the count of minutes, shown after an approximate-value sign; the hours and
     * days forms below work the same way.
     */
    override val lastSeenMinutesAgo: String = "آخرین آنلاین: ∼%s دقیقه"
    override val lastSeenHoursAgo: String = "آخرین آنلاین: ∼%s ساعت"
    override val lastSeenDaysAgo: String = "آخرین آنلاین: ∼%s روز"
    /**
     * Nullable like its neighbor sinceThisDeviceWslLike.
     */
    override val fourDevicesAtATime: String? = "حداکثر ۴ دستگاه در یک لحظه"
    override val sinceThisDeviceWslLike: String? = "از زمان نصب این دستگاه. شبیه سرفصل اسب وحشی."

    override val orderByRelevancyBar: String = "مرتب سازی گفتگوها بر اساس میزان ارتباط گفتگو در نوار جستجو"
    override val unknownError: String = "خطای ناشناخته"
    override val cryptoHandshakeTimeout: String = "زمان برقراری ارتباط تمام شد. دیگر امکان ارسال پیام با این گفتگو وجود ندارد و این گفتگو دیگر ثبت شده نخواهد بود."
    override val chatAlreadyExists: String = "این پنجرهٔ گفتگو در حال حاضر موجود است."
    /**
     * Two \n escapes split this confirmation into three lines.
     */
    override val accountRemoved2: String = "با حذف این حساب، همراه با همتاتلگرام بیشتر داده‌های شما\n پاک می‌شوند (به جزء صندوق ورودی‌).\nآیا مطمئنید؟"
    override val notification: String = "اعلان"

    // -------------------------------------------------------------------------
    // Counters
    // -------------------------------------------------------------------------
    override val receivedMessages: String = "پیام‌های دریافت شده از"
    /**
     * Both this text and receivedMessages above end with a preposition, so they read as complete
     * only when a name or count is placed after them.
     */
    override val sentMessages: String = "پیام‌های ارسال شده به"

    // Additional common strings
    override val copyData: String = "کپی داده"
    override val createQrCode: String = "ساخت کد QR برای گروه یا دیگر پیغامان شما."
    /**
     * Repeats the password text as an independent property.
     */
    override val password2: String = "گذرواژه"
    override val ready: String = "آماده"
    override val on: String = "روشن"
    override val off: String = "خاموش"
    /**
     * The values from here through notEnoughEntropy are declared String? and all assigned.
     */
    override val pinRequested: String? = "درخواست پین"
    override val enterYourPin: String? = "پین خود را وارد کنید"
    override val change: String? = "تغییر"
    override val create: String? = "ساخت"
    override val choose: String? = "انتخاب"
    override val incorrectPin: String? = "پین نامعتبر"
    override val weak: String? = "ضعیف"
    override val pin: String? = "پین"
    override val currentPassword: String? = "گذرواژه فعلی"
    override val doubleCheckBackup: String? = "لطفاً تنظیمات خود را قبل از وارد کردن پشتیبان دوباره بررسی کنید."
    override val recoveryConfirmMessage: String? = "تمام داده‌های محلی شما در حال حاضر در آخرین وضعیت خود هستند و حذف می‌شوند تا حساب شما از پایگاه داده سرور بازیابی شود."
    /**
     * Nullable and holds English text in this locale.
     */
    override val notEnoughEntropy: String? = "Not enough entropy. Please use the mouse or keyboard!"
    override val rsaKeyCreated: String = "کلید با موفقیت طراحی شد"
    override val errorExportingKeys: String = "خطا در صادرات آخرین کلیدهای شما"
    override val lastKeysExported: String = "آخرین کلیدهای شما با موفقیت صادر شد"
    override val privateKey: String = "کلید خصوصی"
    override val exportPrivateKeysBackup: String = "صدور کلید خصوصی برای نسخه پشتیبان"
    override val backup: String = "پشتیبان‌گیری"
    override val maintenanceMode: String = "حالت نگهداری"

    override val maintenanceServerMessage: String = "به نظر می‌رسد سرور در حالت نگهداری به سر می‌برد."
    override val retryConnection: String = "تلاش مجدد برای اتصال"
    override val emergencyWarning: String = "هشدار اضطراری"
    /**
     * String? to match AppStrings.
     */
    override val clientConfigRefreshing: String? = "در حال تازه‌سازی تنظیمات..."

    override val closeChat: String = "بستن گفت‌وگو"

    override val conversation: String = "گفتگو"

    override val stopVideo: String = "قطع کردن تصویر"
    override val startVideo : String = "شروع تصویر"
    override val stopSharingScreen: String = "پایان اشتراک صفحه"
    override val startSharingScreen: String = "شروع اشتراک صفحه\u200Cی نمایش"
    override val stopSharingScreenImpossible: String = "نمی\u200Cتوان اشتراک گذاری صفحه را متوقف کرد"
    override val failedSharePermission: String = "دسترسی برای اشتراک صفحه\u200Cی نمایش ناموفق بود. لطفاً دوباره تلاش کنید."

    override val call: String = "تماس"

    override val appearance: String = "ظاهر"
    override val currentSetting: String = "فعلی"
    /**
     * Inferred String; the %s receives the theme name.
     */
    override val switchToTheme = "سوئیج به %s"
    override val followSystemTheme: String = "تبعیت از تنظیمات سیستم"
    override val followSystemThemeTitle: String = "پیروی از پوسته سیستم"

    override val logs: String = "گزارشات خطا"
    override val cantAccessLogs: String = "نمی‌توان گزارشات را دسترسی کرد"
    override val pleaseAllowPermissions: String = "لطفاً برای دسترسی مجوزهای مربوطه را صادر کنید"
    /**
     * A date-time pattern rather than prose: four-digit year, month, day, 24-hour HH, minutes,
     * seconds and SSS milliseconds, so a formatter using it yields fixed-width timestamps; it is
     * nullable like the interface member.
     */
    override val logsTimestampFormat: String? = "yyyy-MM-dd HH:mm:ss.SSS"
    override val copy: String = "کپی"
    override val copied: String = "کپی شد"
    /**
     * A lambda whose inferred type (String) -> String must fit the AppStrings declaration; calling
     * it with "user42" returns the prefix and the forwarded-from phrase followed by user42.
     */
    override val forwardedFrom = { author: String -> "~◈ فوروارد شده از $author" }
    /**
     * English text in this locale.
     */
    override val attachmentSingular: String = "A file"

    /**
     * The leading space is part of the value, so trimming it changes any text built by appending
     * this string to another.
     */
    override val changed: String = " تغییر کرد"
    override val react: String = "واکنش"
    override val reply: String = "پاسخ"
    override val replyTo: String = "در پاسخ به"
    override val forward: String = "هدایت"
    override val select: String = "انتخاب"
    override val send: String = "ارسال"
    override val forwardMessage: String = "هدایت پیام"
    override val addAComment: String = "افزودن نظر..."
    override val deleteForAllQuestion: String = "حذف برای همه؟"
    override val deleteForEveryone: String = "حذف برای همه"
    override val deleteForMe: String = "حذف برای من"
    override val copiedToClipboard: String = "در کلیپ\u200Cبرد همتاتلگرام کپی شد"
    override val editMessageTitle: String = "ویرایش پیغام"

    override val saveFile: String = "ذخیره فایل"
    override val fileSavedSuccess: String = "فایل با موفقیت ذخیره شد"
    override val fileSaveFailed: String = "ذخیره ناموفق فایل."
    override val waitHighResDownload: String = "لطفاً صبر کنید تا نسخه با کیفیت بالاتر دانلود شود."
    override val failedDownloadCheckConn: String = "دانلود ناموفق. لطفاً اتصال خود را بررسی کنید و دوباره امتحان کنید."
    override val videoThumbnail: String = "تصویر بندانگشتی ویدیو"
    override val playVideo: String = "لمس برای پخش ویدیو"
    override val downloadVideo: String = "دانلود ویدیو"
    override val noThumbnail: String = "تصویر بندانگشتی ندارد"
    /**
     * Escaped quotes put quotation marks around the player name inside the literal.
     */
    override val noVideoPlayer: String = "برنامه \"پخشگر ویدیویی\" نصب نشده است"

    override val recent: String = "اخیر"
    // Unknown category keys fall back to the key with its first letter capitalized
    override val emojiCategory = { key: String ->
        when (key) {
            "smileys" -> "لبخندها و احساسات"
            "people" -> "افراد"
            "nature" -> "طبیعت و آب و هوا"
            "food" -> "غذا و نوشیدنی"
            "activities" -> "فعالیت‌ها و ورزش"
            "objects" -> "اشیا"
            "symbols" -> "نمادها"
            "flags" -> "پرچم‌ها"
            "travel" -> "سفر و مکان‌ها"
            "animals" -> "حیوانات"
            "gestures" -> "حرکات دست و بدن"
            else -> key.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
        }
    }
    override val allowedReactions: String = "واکنش\u200Cهای مجاز"

    /**
     * The two \n escapes leave a blank line between the explanation and the instruction.
     */
    override val reactionsAdminInfo: String = "این گروه بر اساس یک الگوریتم تفکیک بر اساس واکنش پیرایش گروه را امکان‌پذیر می‌سازد. \n\nبرای فعال‌سازی فقط این واکنش‌ها را اضافه کنید."
    override val ifEmptyEmojiList: String = "اگر این بخش را خالی بگذارید، هر واکنشی مجاز خواهد بود."
    override val maximumReactionsReached: String = "حداکثر تعداد واکنش‌های مجاز به دست آمده است."
    override val recording: String = "ضبط"
    override val newMessage: String = "پیام جدید"
    /**
     * The key combination stays in Latin script inside the Persian sentence.
     */
    override val pasteImageOrFile: String = "تصویر یا فایل را با Ctrl+V بچسبانید"
    override val holdMicButton: String = "دکمه میکروفون را نگه دارید"
    override val storageUsage: String = "فضای مصرفی"
    override val storageImages: String = "تصاویر"
    override val storageVideos: String = "ویدیوها"
    override val storageAudio: String = "صوتی"
    override val storageDocuments: String = "اسناد"
    override val storageArchives: String = "بایگانی‌ها"
    override val storageMessages: String = "پیام‌ها"
    override val calculating: String = "در حال حساب کردن"
    override val sharedMediaTitle: String = "رسانه‌های اشتراک‌گذاری شده"
    override val optimizeDatabase: String = "بهینه‌سازی پایگاه داده (Vacuum)"
    override val clearAllData: String = "پاک کردن همهٔ داده‌ها"
    override val clearMediaData: String = "پاک‌سازی خودکار داده‌های رسانه‌ای (قدیمی‌تر از ३۰ روز)"
    override val manageStorage: String = "مدیریت ذخیره\u200Cسازی"


    override val myUploads: String = "فایل‌های بارگذاری شده شما"
    override val sortBy: String = "مرتب سازی بر اساس:"
    override val sortNewest: String = "جدیدترین"
    override val sortOldest: String = "قدیمی\u200Cترین"
    override val sortLargest: String = "بزرگ\u200Cترین"
    override val sortSmallest: String = "کوچک\u200Cترین"
    override val quotaExceededTitle: String = "مجوز شما به تکمیل ظرفیت رسیده است"
    override val quotaExceededMessage: String = "برای ارسال پیام، فایل یا هر گونه محتوای دیگر به حساب خود علاوه کنید. فایل‌های قدیمی‌تر به صورت خودکار حذف خواهند شد."
    override val totalQuotaUsed: String = "ظرفیت مصرفی"
    override val deleteSelected: String = "حذف انتخاب بشده‌ها"
    /**
     * From here through notificationPermissionDenied, only deliveryFcm is declared non-null; the
     * others are String? to match AppStrings.
     */
    override val confirmDeleteUploads: String? = "آیا مطمئن هستید که می‌خواهید این فایل‌ها را حذف کنید؟ این اقدام باعث خواهد شد این فایل‌ها از چت‌هایی که به آن‌ها اشتراک‌گذاری شده‌اند نیز حذف شوند و قابل بازیابی نخواهند بود."
    override val uploadDeletedSuccess: String? = "آپلود حذف شد."
    override val backgroundDeliveryStrategy: String? = "راهبرد تحویل پس‌زمینه"
    override val callNotifications: String? = "اعلان‌های تماس ورودی"
    /**
     * Unlike the two delivery options after it, this label is a non-null String.
     */
    override val deliveryFcm: String = "FCM (پیشنهادی، بسیار کم‌مصرف)"
    override val deliveryForegroundService: String? = "سرویس پیش‌زمینه (۴۰ کیلوبایت کل بسته داده)"
    override val deliveryPolling: String? = "نمونه‌برداری مکرر سنتی"
    override val notificationPermissionDenied: String? = "مجوز اعلان رد شد. لطفاً از طریق تنظیمات اندروید فعال کنید."

    override val categories: String? = "دسته‌ها"
    /**
     * Nullable, as is fcmUnavailableBackgroundSync and pushNotSupportedForeground below.
     */
    override val fcmPlayStoreError : String? = "سرویس Play Store در این دستگاه دردسترس نیست. دیگر پس‌زمینه‌ی دیگری موجود نیست."

    override val fcmUnavailableBackgroundSync: String? = "⚠️ FCM پشتیبانی نمی‌شود (سرویس Play Store ناموجود). دیگر روش دریافت پیشنهاد نمی‌شود."
    override val pushNotSupportedForeground: String? = "⚠️ دریافت پوش بی‌ثبات می‌باشد (GitHub Actions ناموجود). دیگر روش دریافت، محدود به پس‌زمینه‌های پیشگیرانه اندروید خواهد بود."
    override val recoveryTitle: String = "بازیابی خودکار حساب کاربری"
    override val recoveryEmail1: String = "ایمیل پایین را با «support@messenger.example» عوض کنید"
    override val recoveryEmail2Text: String = "هر دوی آدرس‌های ایمیل زیر را بررسی کنید."
    /**
     * trimIndent drops the blank first and last lines and the shared indentation, leaving one line
     * of JSON text: an array with a single object; the bracketed tokens stay literal here and
     * nothing in this object replaces them.
     */
    override val recoveryEmailSpecification: String = """
        [{"version":2,"token":"[COOKIE]","receiver":"support@messenger.example","reason":"[WHY]","username":"[USERNAME]"}]
    """.trimIndent()
    override val recoverySend: String = "فرستادن دستی ایمیل"
    override val recoverySuccess: String = "اکانت شما بازیابی شد. لطفاً دوباره وارد شوید."
    /**
     * Maps four known keys to fixed messages by exact, case-sensitive match; any other key, for
     * example "timeout", falls to else and returns the error prefix followed by the raw key.
     */
    override val recoveryError = { key: String ->
        when(key) {
            "user-not-found" -> "کاربری با این ایمیل یافت نشد"
            "one-of-two-emails-is-wrong" -> "یکی از آدرس‌های ایمیل نادرست است"
            "no-email-provided" -> "هیچ ایمیلی ارائه نشده است"
            "need-to-write-both-emails" -> "برای دریافت هر دو نیم کد دسترسی باید هر دو آدرس ایمیلی را که در تنظیمات مشخص کرده‌اید وارد کنید"
            else -> "خطا: $key"
        }
    }
    override val pinMessage: String = "سنجاق کردن پیام"
    override val unpinMessage: String = "برداشتن سنجاق پیام"
    /**
     * Calling the lambda with "user42" inserts that name into the sentence; the argument is
     * spliced as given, with no trimming.
     */
    override val pinForBoth = { name: String ->
        "همچنین برای $name سنجاق شود"
    }
    /**
     * String? like the interface declaration.
     */
    override val pinGlobal: String? = "سنجاق سراسری (هر دوی شما)"
    override val pinnedMessage: String = "پیام سنجاق شد"
    override val notLoadedLocally: String = "پیام هنوز در دستگاه شما بارگذاری نشده است."
    override val originalMessageDeleted: String = "پیام اصلی حذف شده است یا در دسترس نیست."
    override val updateAvailableSnackbar: String = "بروزرسانی موجود است"
    override val updateButton: String = "بروزرسانی"
    override val downloadingUpdate: String = "در حال بارگیری بروزرسانی..."
    override val newDataSaved: String = "داده‌ی جدید ذخیره شد."
    override val updateAppToVersion = { version: String ->
        "به\u200Cروزرسانی به نسخه $version"
    }
    override val proceedWithoutUpdate: String = "ادامه بدون بروزرسانی"
    override val clearAll: String = "پاکسازی روی همه دستگاه‌ها"
    override val cameraAndMicRequired: String = "برای تماس ویدیویی به دوربین و میکروفون نیاز است"
    override val youAreSharingScreen: String = "شما در حال اشتراک صفحه\u200Cی خود هستید"
    override val waitingVideo: String = "در انتظار ویدیو..."
    override val startingCamera: String = "در حال آغاز دوربین..."
    override val toggleVideo: String = "خاموش/روشن کردن ویدیو"
    override val endCall: String = "پایان تماس"
    override val callStateConnecting: String = "در حال اتصال..."
    override val callStateRinging: String = "در حال زنگ..."
    override val callStateConnected: String = "متصل"
    override val callStateEnded: String = "پایان یافت"
    override val callStateFailed: String = "ناموفق"
    override val callOutgoing: String = "تماس خروجی"
    override val callIncoming: String = "تماس ورودی"
    override val callBusy: String = "مشغول"
    override val returnToCall: String = "بازگشت به تماس"
    override val unknown: String = "نامشخص"
    override val callMissed: String = "تماس از دست رفته"
    override val ongoingCall: String = "تماس در حال انجام"
    override val callChannelDesc: String = "اعلان‌های تماس‌های ورودی و خروجی فعال"
    override val shareTo: String = "اشتراک‌گذاری با:"
    override val search: String = "جست‌وجو"
    /**
     * The final entry is nullable; the assigned text asks the user to unpin the message first.
     */
    override val unpinBeforeDeleting: String? = "ابتدا پیام را از حالت سنجاق خارج کنید"
}
