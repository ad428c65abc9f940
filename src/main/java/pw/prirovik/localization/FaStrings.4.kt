/*
 * Supplies the Persian text for the app's AppStrings contract, as one singleton whose members are
 * all read-only vals. Most members are fixed strings. The countries map is built once, when the
 * object is initialized. Four members are lambdas that turn a code or a name into display text:
 * the two error tables and the language table fall back to something for codes they do not list,
 * and forwardedFrom builds its text by concatenation. Nothing is mutated after initialization, so
 * callers can read any member in any order without setup.
 */
package pw.prirovik.localization

// The FaStrings object, the Persian string table.
// It declares the overridden string properties for the room, sign-up, profile,
// privacy and settings screens, and the lambdas that map error codes
// and language codes to display text.
object FaStrings : AppStrings {

    /**
     * sendReport and dontSend form a matching accept/decline pair of labels. If one is reworded,
     * the other should keep a parallel form.
     */
    override val sendReport:               String = "ارسال گزارش"
    override val dontSend:                 String = "ارسال نکردن"
    override val createGroup:              String = "ایجاد گروه"
    override val createChannel:            String = "ایجاد کانال"
    /**
     * These two values are sample names for the group and channel name fields, not fixed room
     * names. They are plain text, and the right-to-left direction comes from Unicode bidirectional
     * layout of the Persian letters.
     */
    override val placeholderGroupName:     String = "چت خوشحالی"
    override val placeholderChannelName:   String = "اخبار روز صبح"
    /**
     * The group and channel notes differ only in the room noun. Changes should be made to both so
     * the two creation screens stay parallel.
     */
    override val noteCreateGroup:          String = "برای ساخت گروه،یک نام و عکس برای گروه جدید خود وارد کنید."
    override val noteCreateChannel:        String = "برای ساخت کانال،یک نام و عکس برای کانال جدید خود وارد کنید."
    override val btnCreate:               String = "ایجاد"
    /**
     * This is a single fixed message with no placeholder, so it cannot name which field is
     * missing.
     */
    override val errorNameRequired:       String = "نام اجباری است!"
    /**
     * The embedded \n splits this message into two lines wherever the text view honours newlines.
     * Removing it merges both sentences onto one line.
     */
    override val noContacts:              String = "هیچ مخاطبی یافت نشد !\nابتدا مخاطبانی در لیست چت خود داشته باشید !"
    override val updateRoom:              String = "به روز رسانی چت"
    override val roomUsername:            String = "نام کاربری (شناسه)"
    override val roomAbout:               String = "درباره چت"
    /**
     * The four status values are full sentences describing a room, while the four values below
     * them are short type labels. Each sentence pairs with one label of the same private/public
     * and group/channel combination.
     */
    override val statusPrivateGroup:      String = "این یک گروه خصوصی است"
    override val statusPublicGroup:       String = "این یک گروه عمومی است"
    override val statusPrivateChannel:    String = "این یک کانال خصوصی است"
    override val statusPublicChannel:     String = "این یک کانال عمومی است"
    override val privateGroup:            String = "گروه خصوصی"
    override val publicGroup:             String = "گروه عمومی"
    override val privateChannel:          String = "کانال خصوصی"
    override val publicChannel:           String = "کانال عمومی"
    override val viewSocialProfile:       String = "مشاهده پروفایل اجتماعی"
    override val btnUpdate:              String = "به‌روزرسانی"
    override val searchUsersToInvite:     String = "جستجو برای دعوت کاربران..."
    override val add:                     String = "افزودن"
    override val cancel:                  String = "لغو"
    override val promoteToModOrAdmin:     String = "ارتقاء به مدیر یا ناظر"
    /**
     * silence and unsilence are inverse moderation actions. remove and demote follow them as
     * separate actions, each with its own label.
     */
    override val silence:                String = "سکوت اجباری"
    override val unsilence:              String = "حذف سکوت اجباری"
    override val remove:                 String = "حذف"
    override val demote:                 String = "کنار گذاشتن"
    /**
     * This is the hint text for filtering an existing member list. It is distinct from
     * searchUsersToInvite above, which covers users who are not yet members.
     */
    override val searchMembers:           String = "جستجو در اعضا..."
    override val invited:                 String = "دعوت شده"
    override val pendingApproval:         String = "در انتظار تأیید"
    /**
     * Keys are Android resource ids from R.array, so lookups must use those ids, not country code
     * strings; a missing id gives null from Map.get. mapOf keeps insertion order, so iterating
     * yields this listing's order, not Persian alphabetical order. If two entries ever share a
     * key, the later one replaces the earlier one.
     */
    override val countries:               Map<Int, String> = mapOf(
        R.array.id_af to "افغانستان",
        R.array.id_al to "آلبانی",
        R.array.id_dz to "الجزایر",
        R.array.id_as to "ساموآی آمریکا",
        R.array.id_ad to "آندورا",
        R.array.id_ao to "آنگولا",
        R.array.id_ai to "آنگویلا",
        R.array.id_aq to "قطب جنوب",
        R.array.id_ag to "آنتیگوا و باربودا",
        R.array.id_ar to "آرژانتین",
        R.array.id_am to "ارمنستان",
        R.array.id_aw to "آروبا",
        R.array.id_au to "استرالیا",
        R.array.id_at to "اتریش",
        R.array.id_az to "آذربایجان",
        R.array.id_bs to "باهاماس",
        R.array.id_bh to "بحرین",
        R.array.id_bd to "بنگلادش",
        R.array.id_bb to "باربادوس",
        R.array.id_by to "بلاروس",
        R.array.id_be to "بلژیک",
        R.array.id_bz to "بلیز",
        R.array.id_bj to "بنین",
        R.array.id_bm to "برمودا",
        R.array.id_bt to "بوتان",
        R.array.id_bo to "بولیوی",
        R.array.id_ba to "بوسنی و هرزگوین",
        R.array.id_bw to "بوتسوانا",
        R.array.id_br to "برزیل",
        R.array.id_bn to "برونئی",
        R.array.id_bg to "بلغارستان",
        R.array.id_bf to "بورکینافاسو",
        R.array.id_bi to "بوروندی",
        R.array.id_kh to "کامبوج",
        R.array.id_cm to "کامرون",
        R.array.id_ca to "کانادا",
        R.array.id_cv to "کیپ ورد",
        R.array.id_ky to "جزایر کیمن",
        R.array.id_cf to "جمهوری آفریقای مرکزی",
        R.array.id_td to "چاد",
        R.array.id_cl to "شیلی",
        R.array.id_cn to "چین",
        R.array.id_co to "کلمبیا",
        R.array.id_km to "کومور",
        R.array.id_cd to "جمهوری دموکراتیک کنگو",
        R.array.id_cg to "کنگو",
        R.array.id_ck to "جزایر کوک",
        R.array.id_cr to "کاستاریکا",
        R.array.id_ci to "ساحل عاج",
        R.array.id_hr to "کرواسی",
        R.array.id_cu to "کوبا",
        R.array.id_cw to "کوراسائو",
        R.array.id_cy to "قبرس",
        R.array.id_cz to "جمهوری چک",
        R.array.id_dk to "دانمارک",
        R.array.id_dj to "جیبوتی",
        R.array.id_dm to "دومینیکا",
        R.array.id_do to "جمهوری دومینیکن",
        R.array.id_ec to "اکوادور",
        R.array.id_eg to "مصر",
        R.array.id_sv to "السالوادور",
        R.array.id_gq to "گینه استوایی",
        R.array.id_er to "اریتره",
        R.array.id_ee to "استونی",
        R.array.id_sz to "اسواتینی",
        R.array.id_et to "اتیوپی",
        R.array.id_fk to "جزایر فالکند",
        R.array.id_fo to "جزایر فارو",
        R.array.id_fj to "فیجی",
        R.array.id_fi to "فنلاند",
        R.array.id_fr to "فرانسه",
        R.array.id_gf to "گویان فرانسه",
        R.array.id_pf to "پلی‌نزی فرانسه",
        R.array.id_ga to "گابن",
        R.array.id_gm to "گامبیا",
        R.array.id_ge to "گرجستان",
        R.array.id_de to "آلمان",
        R.array.id_gh to "غنا",
        R.array.id_gi to "جبل‌الطارق",
        R.array.id_gr to "یونان",
        R.array.id_gl to "گرینلند",
        R.array.id_gd to "گرنادا",
        R.array.id_gp to "گوادلوپ",
        R.array.id_gu to "گوام",
        R.array.id_gt to "گواتمالا",
        R.array.id_gg to "گرنزی",
        R.array.id_gn to "گینه",
        R.array.id_gw to "گینه‌بیسائو",
        R.array.id_gy to "گویان",
        R.array.id_ht to "هائیتی",
        R.array.id_va to "واتیکان",
        R.array.id_hn to "هندوراس",
        R.array.id_hk to "هنگ کنگ",
        R.array.id_hu to "مجارستان",
        R.array.id_is to "ایسلند",
        R.array.id_in to "هند",
        R.array.id_id to "اندونزی",
        R.array.id_ir to "ایران",
        R.array.id_iq to "عراق",
        R.array.id_ie to "ایرلند",
        R.array.id_im to "جزیره من",
        R.array.id_il to "اسرائیل",
        R.array.id_it to "ایتالیا",
        R.array.id_jm to "جامائیکا",
        R.array.id_jp to "ژاپن",
        R.array.id_je to "جرسی",
        R.array.id_jo to "اردن",
        R.array.id_kz to "قزاقستان",
        R.array.id_ke to "کنیا",
        R.array.id_ki to "کیریباتی",
        R.array.id_xk to "کوزوو",
        R.array.id_kw to "کویت",
        R.array.id_kg to "قرقیزستان",
        R.array.id_la to "لائوس",
        R.array.id_lv to "لتونی",
        R.array.id_lb to "لبنان",
        R.array.id_ls to "لسوتو",
        R.array.id_lr to "لیبریا",
        R.array.id_ly to "لیبی",
        R.array.id_li to "لیختن‌اشتاین",
        R.array.id_lt to "لیتوانی",
        R.array.id_lu to "لوکزامبورگ",
        R.array.id_mo to "ماکائو",
        R.array.id_mk to "مقدونیه شمالی",
        R.array.id_mg to "ماداگاسکار",
        R.array.id_mw to "مالاوی",
        R.array.id_my to "مالزی",
        R.array.id_mv to "مالدیو",
        R.array.id_ml to "مالی",
        R.array.id_mt to "مالت",
        R.array.id_mh to "جزایر مارشال",
        R.array.id_mr to "موریتانی",
        R.array.id_mq to "مارتینیک",
        R.array.id_mu to "موریس",
        R.array.id_yt to "مایوت",
        R.array.id_mx to "مکزیک",
        R.array.id_fm to "میکرونزی",
        R.array.id_md to "مولداوی",
        R.array.id_mc to "موناکو",
        R.array.id_mn to "مغولستان",
        R.array.id_me to "مونته‌نگرو",
        R.array.id_ms to "مونتسرات",
        R.array.id_ma to "مراکش",
        R.array.id_mz to "موزامبیک",
        R.array.id_mm to "میانمار",
        R.array.id_na to "نامیبیا",
        R.array.id_nr to "نائورو",
        R.array.id_np to "نپال",
        R.array.id_nl to "هلند",
        R.array.id_nc to "نیوکالدونی",
        R.array.id_nz to "نیوزیلند",
        R.array.id_ni to "نیکاراگوئه",
        R.array.id_ne to "نیجر",
        R.array.id_ng to "نیجریه",
        R.array.id_nu to "نیوئه",
        R.array.id_nf to "جزیره نورفولک",
        R.array.id_kp to "کره شمالی",
        R.array.id_no to "نروژ",
        R.array.id_om to "عمان",
        R.array.id_pk to "پاکستان",
        R.array.id_pw to "پالائو",
        R.array.id_ps to "فلسطین",
        R.array.id_pa to "پاناما",
        R.array.id_pg to "پاپوآ گینه نو",
        R.array.id_py to "پاراگوئه",
        R.array.id_pe to "پرو",
        R.array.id_ph to "فیلیپین",
        R.array.id_pn to "جزایر پیتکرن",
        R.array.id_pl to "لهستان",
        R.array.id_pt to "پرتغال",
        R.array.id_pr to "پورتوریکو",
        R.array.id_qa to "قطر",
        R.array.id_ro to "رومانی",
        R.array.id_ru to "روسیه",
        R.array.id_rw to "رواندا",
        R.array.id_re to "رئونیون",
        R.array.id_bl to "سن بارتلمی",
        R.array.id_sh to "سنت هلنا",
        R.array.id_kn to "سنت کیتس و نویس",
        R.array.id_lc to "سنت لوسیا",
        R.array.id_mf to "سن مارتن (بخش فرانسوی)",
        R.array.id_pm to "سنت پی‌یر و میکلون",
        R.array.id_vc to "سنت وینسنت و گرنادین‌ها",
        R.array.id_ws to "ساموآ",
        R.array.id_sm to "سن ماریتو",
        R.array.id_st to "سائوتومه و پرنسیپ",
        R.array.id_sa to "عربستان سعودی",
        R.array.id_sn to "سنگال",
        R.array.id_rs to "صربستان",
        R.array.id_sc to "سیشل",
        R.array.id_sl to "سیرالئون",
        R.array.id_sg to "سنگاپور",
        R.array.id_sx to "سن مارتن (بخش هلندی)",
        R.array.id_sk to "اسلواکی",
        R.array.id_si to "اسلوونی",
        R.array.id_sb to "جزایر سلیمان",
        R.array.id_so to "سومالی",
        R.array.id_za to "آفریقای جنوبی",
        R.array.id_kr to "کره جنوبی",
        R.array.id_ss to "سودان جنوبی",
        R.array.id_es to "اسپانیا",
        R.array.id_lk to "سری‌لانکا",
        R.array.id_sd to "سودان",
        R.array.id_sr to "سورینام",
        R.array.id_sj to "سوالبارد و یان ماین",
        R.array.id_se to "سوئد",
        R.array.id_ch to "سوئیس",
        R.array.id_sy to "سوریه",
        R.array.id_tw to "تایوان",
        R.array.id_tj to "تاجیکستان",
        R.array.id_tz to "تانزانیا",
        R.array.id_th to "تایلند",
        R.array.id_tl to "تیمور شرقی",
        R.array.id_tg to "توگو",
        R.array.id_tk to "توكلاو",
        R.array.id_to to "تونگا",
        R.array.id_tt to "ترینیداد و توباگو",
        R.array.id_tn to "تونس",
        R.array.id_tr to "ترکیه",
        R.array.id_tm to "ترکمنستان",
        R.array.id_tc to "جزایر ترک و کایکوس",
        R.array.id_tv to "تووالو",
        R.array.id_vi to "جزایر ویرجین آمریکا",
        R.array.id_ug to "اوگاندا",
        R.array.id_ua to "اوکراین",
        R.array.id_ae to "امارات متحده عربی",
        R.array.id_gb to "بریتانیا",
        R.array.id_us to "ایالات متحده آمریکا",
        R.array.id_uy to "اروگوئه",
        R.array.id_uz to "ازبکستان",
        R.array.id_vu to "وانواتو",
        R.array.id_ve to "ونزوئلا",
        R.array.id_vn to "ویتنام",
        R.array.id_wf to "والیس و فوتونا",
        R.array.id_eh to "صحرای غربی",
        R.array.id_ye to "یمن",
        R.array.id_zm to "زامبیا",
        R.array.id_zw to "زیمبابوه",
        R.array.id_ax to "جزایر آلند"
    )
    /**
     * The sign-up values start here: a title and an instruction line, followed by one label per
     * input field.
     */
    override val signUpTitle:              String = "ساخت حساب جدید!"
    override val signUpPleaseFillAll:      String = "لطفا همه موارد زیر را پر کنید."
    /**
     * Required fields carry the mandatory marker inside the label text itself.
     * signUpRepeatPassword has no marker.
     */
    override val signUpFirstName:          String = "نام(اجباری)"
    override val signUpEmailPlaceholder:   String = "ایمیل(اجباری)"
    override val signUpSelectCountry:      String = "انتخاب کشور"
    override val signUpPhone:              String = "شماره تلفن(اجباری)"
    /**
     * The example number uses Extended Arabic-Indic digits, not ASCII 0-9. The \n places it on its
     * own line beneath the label word.
     */
    override val signUpPhoneHint:          String = ":مثال\n۰۹۱۲۳۴۵۶۷۸۹"
    /**
     * This value has the same text as signUpPhone but is a separate property, so the label and the
     * placeholder can be changed independently.
     */
    override val signUpPhonePlaceholder:   String = "شماره تلفن(اجباری)"
    override val signUpCreatePassword:     String = "رمز عبور(اجباری)"
    override val signUpRepeatPassword:     String = "تکرار رمز عبور"
    override val signUpRegisterBtn:        String = "ثبت نام"
    override val signUpBackToLogin:        String = "بازگشت به ورود"
    /**
     * These four values read as one sentence in the order intro, privacy policy, "and", user
     * agreement. The intro ends on a preposition, so it does not stand alone as a sentence.
     * Keeping the policy and agreement parts as separate values lets a caller style or link them
     * apart.
     */
    override val signUpAgreementIntro:     String = "با ثبت‌نام در چکِت، با"
    override val signUpPrivacyPolicy:      String = "سیاست حریم خصوصی"
    override val signUpAnd:                String = "و"
    override val signUpUserAgreement:      String = "توافق‌نامه کاربر"
    // Maps a sign-up error code to its message; unknown codes are returned unchanged.
    override val signUpError:              (String) -> String = { err ->
        when (err) {
            "email_taken"       -> "این ایمیل قبلاً ثبت شده است."
            "invalid_email"     -> "لطفاً یک آدرس ایمیل معتبر وارد کنید."
            "fill_all"          -> "همه فیلدها را پر کنید"
            "phone_taken"       -> "این شماره تلفن قبلاً ثبت شده است."
            "short_password"    -> "رمز عبور باید حداقل ۶ کاراکتر باشد."
            "password_mismatch" -> "رمزهای عبور مطابقت ندارند."
            "reg_failed"        -> "ثبت\u200cنام ناموفق بود."
            else                -> err
        }
    }
    /**
     * The profile editor values start here. Several repeat sign-up text, such as the first-name
     * label, but are kept as separate properties so each screen can be changed without affecting
     * the other.
     */
    override val profileEditTitle:         String = "ویرایش پروفایل"
    override val profileChangePhoto:       String = "تغییر عکس پروفایل"
    override val profileDeletePhoto:       String = "حذف عکس پروفایل"
    override val profileFirstName:         String = "نام(اجباری)"
    override val profileLastName:          String = "نام خانوادگی(اجباری)"
    override val profilePatronymic:        String = "نام پدر"
    /**
     * The 2 to 3200 character range appears only in the label text, written in Persian digits.
     * Nothing in this table enforces it.
     */
    override val profileAbout:             String = "درباره (۲ تا ۳۲۰۰ حرف)"
    /**
     * The (۱) and (۲) suffixes on the two email labels match the wording of the settingsErrors
     * messages for "email-exists" and "email2-exists". Renumbering one set without the other would
     * make the errors point to the wrong field.
     */
    override val profileEmail:             String = "ایمیل (۱)"
    override val profileEmail2:            String = "ایمیل (۲)"
    override val profilePhone:             String = "شماره تلفن"
    override val profileCountry:           String = "انتخاب کشور"
    override val profileLanguage:          String = "زبان برنامه"
    override val profileSocial:            String = "رسانه‌های اجتماعی"
    /**
     * The visible and hidden values are the two states of the social-media visibility toggle.
     * Their texts differ only by the negative prefix.
     */
    override val profileSocialVisible:     String = "می بیست کاربران دیگر"
    override val profileSocialHidden:      String = "نمی بیست کاربران دیگر"
    override val profileGender:            String = "جنسیت"
    override val profileGenderMale:        String = "مرد"
    override val profileGenderFemale:      String = "زن"
    override val profileBirthdate:         String = "تاریخ تولد"
    override val profileCity:              String = "شهر"
    /**
     * profileSingle and profileMarried are the two option labels for the relationship field.
     */
    override val profileRelationship:      String = "وضعیت تاهل"
    override val profileSingle:            String = "مجرد"
    override val profileMarried:           String = "متاهل"
    override val profileUsername:          String = "نام کاربری"
    override val profileBio:               String = "درباره"
    override val profilePrivacyTitle:      String = "حریم خصوصی"
    /**
     * Each privacy item below is a row label. privacyEveryone, privacyContacts and privacyNobody
     * are the three choice labels shown against such rows.
     */
    override val profilePrivacyPhone:      String = "نمایش شماره"
    override val profilePrivacyEmail:      String = "نمایش ایمیل"
    override val profilePrivacyOnline:     String = "شبکه های اجتماعی"
    override val profilePrivacyCalls:      String = "تماس‌های صوتی/تصویری"
    override val profilePrivacyRooms:      String = "کسی نمی بیند من کجا عضوم"
    override val privacyEveryone:          String = "همه"
    override val privacyContacts:          String = "مخاطبین"
    override val privacyNobody:            String = "هیچ‌کس"
    /**
     * The new-password pair mirrors the sign-up pair. Only profileNewPassword has its own wording;
     * the repeat label has the same text as signUpRepeatPassword.
     */
    override val profileNewPassword:       String = "رمز عبور جدید"
    override val profileRepeatPassword:    String = "تکرار رمز عبور"
    /**
     * The enable and disable values are the two states of the same setting whose title is
     * profileSplitCode.
     */
    override val profileSplitCode:         String = "تجزیه اطلاعات"
    override val profileSplitCodeEnable:   String = "تجزیه اطلاعات فعال است"
    override val profileSplitCodeDisable:  String = "تجزیه اطلاعات غیر فعال است"
    /**
     * The text between the quotes ends with a literal tab character, which is part of the stored
     * value.
     */
    override val profileSplitCodeDesc:     String = "فرستنده پیام،پیام رو تجزیه می‌کند و کدهایی در آن پیام تولید می‌کند . فرستنده به روش‌های مختلف اون کدها رو به گیرنده می دهد . گیرنده هم پس از دستیابی به کدهای ارسالی ،طبق قواعدی اون رو به پیام اولیه تبدیل می کنه.	"
    override val profileSave:              String = "ذخیره تغییرات"
    // Maps a language code to its display name; unknown codes give "???".
    override val langCodes:               (String) -> String = { key ->
        when (key) {
            "cn" -> "چینی"
            "en" -> "انگلیسی"
            "fa" -> "فارسی"
            "fr" -> "فرانسوی"
            "ru" -> "روسی"
            else -> "???"
        }
    }
    // ── Split code description ────────────────────────────────────────────
    override val splitCodeDescIntro:       String = "فرستنده پیام، پیام را تجزیه می‌کند و کدهایی بر اساس قواعدی در آن پیام تولید می‌کند. فرستنده به روش‌های مختلف این کدها را به گیرنده می‌دهد. گیرنده هم پس از دریافت کدهای ارسالی، طبق روال‌هایی این کدها را به پیام اولیه تبدیل می‌کند."
    /**
     * The enable and disable pairs are mirrored. Each title names the option state, and each text
     * differs from its twin only by the negative verb prefix.
     */
    override val splitCodeDescEnableTitle: String = "در صورت فعال کردن گزینه تجزیه‌ی اطلاعات پیام‌ها :"
    override val splitCodeDescEnableText:  String = "با نرم افزارهای استراق سمع ( نه هکر ) قابل استخراج از بدنه پیام نخواهند بود."
    override val splitCodeDescDisableTitle: String = "در صورت غیر فعال کردن گزینه تجزیه‌ی اطلاعات پیام‌ها :"
    override val splitCodeDescDisableText: String = "با نرم افزارهای استراق سمع ( نه هکر ) قابل استخراج از بدنه پیام خواهند بود."
    /**
     * This long paragraph is a single string with no line breaks, so any wrapping comes entirely
     * from the view that shows it.
     */
    override val splitCodeDescExtra:       String = "حمل کدهای تجزیه به صورت جداگانه یا همراه با داده‌ی پیام توسط فرستنده، صرفاً وابسته به اتخاذ تمهیدات در سیستم‌های ارسال خواهد بود و کاربری نخواهد داشت. بایستگی ارسال کدهای تجزیه با وجود محدودیت‌های مقیاس ترافیک دیتا از لحاظ قیمت و دامنهٔ زمان مورد نیاز دیتا در ارسال از مجموعه نودهای سرویس‌دهنده تا دستگاه کاربر نهایی، همزمان بودن، اعمال هرس ( پررنگ‌سازی و واضح‌سازی محتوای تجزیه) از سوی کاربر و ... صرفاً پس از تعریف نظام کمی امتیازدهی دقیق، شاخص‌های سنجش مقیاس دقت تجزیه و معیارهای عدم تجزیه، تأثیرات کمی کیفی تجزیه داده روی قدرت رمزنگاری، حدس تجزیه، و بازسازی محتوای پیام، تعریف و تحلیل آن"
    /**
     * This value mixes Persian digits with ASCII digits and the * sign. Its figures are part of
     * the text and are not computed anywhere in this table.
     */
    override val splitCodeDescSmall:       String = "در صورت فعال کردن گزینه تجزیه‌ی اطلاعات پیام‌ها به دلیل تعریف رباتی در سیستم‌های استراق سمع، منجر به حجم شدن متن شکسته شده پیام تا ۳۰ برابر می شود. 3 * 0 برابر شکست حداکثری 3 * 0 برابر حجم یابی نسخه‌ی اولیه شکسته نشده خواهد بود. به طور معدل 5.8 برابر شکست 1.12 برابر حجم نسخه‌ی اولیه است."
    // Maps a settings error code to its message; unknown codes are returned unchanged.
    override val settingsErrors:          (String) -> String = { err ->
        when (err) {
            "email-exists"    -> "ایمیل (۱) توسط کاربر دیگری گرفته شده است"
            "username-exists" -> "نام کاربری توسط کاربر دیگری گرفته شده است"
            "email2-exists"   -> "ایمیل (۲) توسط کاربر دیگری گرفته شده است"
            "phone-exists"    -> "این تلفن توسط کاربر دیگری گرفته شده است"
            else              -> err
        }
    }
    /**
     * This message and noConnection are separate values, so a screen can show either the save
     * refusal or the bare connection state.
     */
    override val cantBeSavedOffline:      String = "در حالت آفلاین ذخیره نمی‌شود."
    override val noConnection:           String = "عدم ارتباط"
    override val btnDeleteProfile:       String = "حذف پروفایل"
    /**
     * The title and confirmation text form one delete dialog. The confirmation warns that all data
     * is removed and only past chat messages are kept.
     */
    override val deleteProfileTitle:     String = "حذف برای همیشه پروفایل من"
    override val deleteProfileConfirm:   String = "توجه کنید، با اجرای این کار کلیه اطلاعات شما حذف میشود و فقط پبامهای قبلی شما در چت ها حفظ خواهد شد."
    /**
     * The trailing ellipsis is part of the placeholder text itself.
     */
    override val typeMessagePlaceholder: String = "پیام..."
    /**
     * The lambda prefixes a fixed phrase and a space to the name without trimming it; for a name N
     * the result is "فوروارد از N". An empty name leaves only the prefix and its trailing space. A
     * name in Latin script is placed by bidirectional layout at the left end of the right-to-left
     * line.
     */
    override val forwardedFrom:          (String) -> String = { name -> "فوروارد از " + name }
}
