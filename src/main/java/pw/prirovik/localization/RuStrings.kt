/*
 * Russian implementation of AppStrings, built as a singleton whose properties hold all user-facing
 * text: plain String values for fixed labels, and function-typed values (lambdas or `when`
 * lookups) for messages that need arguments inserted. No value is reassigned and no mutable state
 * is kept; every property, including the country map, is created once when the object is first
 * accessed, in declaration order. Code that holds an AppStrings reference reads labels directly
 * and calls the function-typed ones with their arguments, such as a name, file size limit, version
 * or key, to get the finished Russian sentence.
 */
package pw.prirovik.localization

/**
 * Kotlin `object` gives exactly one instance, initialised lazily and thread-safely by the JVM on
 * first access, so reading these strings from several threads needs no extra locking.
 */
object RuStrings: AppStrings {

    /**
     * Name of the language written in Russian; langCodes below returns the same text for the key
     * "ru", so both sources give an identical label.
     */
    override val language = "Русский"

    override val loginTitle = "Вход в аккаунт"
    /**
     * Hint text for a single login field that accepts three kinds of identifier; it does not
     * itself tell the app which kind was typed.
     */
    override val loginVariants = "Номер телефона / Email / Username"
    override val passwordOrCode = "Пароль или код"
    override val connecting = "Подключение..."
    override val waitingForNetwork = "Ожидание сети..."
    override val loggingInLoad = "Вход..."
    override val noAccount = "Нет аккаунта?"
    override val forgotPassword = "Забыли пароль?"
    override val fillAllFields = "Пожалуйста, заполните все поля"
    /**
     * Function-typed property, called as authSuccess(name); the argument is inserted unchanged, so
     * authSuccess("Иван") returns "Добро пожаловать, Иван!".
     */
    override val authSuccess = { name: String -> "Добро пожаловать, $name!" }
    /**
     * The parameter is named `name`, but the text places it after "Ошибка авторизации:", so
     * callers pass the failure detail here; for example authFail("timeout") gives "Ошибка
     * авторизации: timeout".
     */
    override val authFail = { name: String -> "Ошибка авторизации: $name" }

    /**
     * Relative day labels; other dates are formatted by the caller, not here.
     */
    override val today = "Сегодня"
    override val yesterday = "Вчера"

    override val searchPlaceholder = "Поиск"
    override val logOut = "Выйти"
    override val logOutAll = "Выйти со всех устройств"

    override val tabAll = "Все чаты"
    override val tabContacts = "Контакты"
    override val tabGroups = "Группы"
    override val tabChannels = "Каналы"
    /**
     * This tab's text means letters or mail, not a generic "others"; the property name and its
     * meaning differ.
     */
    override val tabOthers = "Письма"

    override val attachments = "Вложения"
    override val edit = "Изменить"

    override val status = "Статус"
    override val selectChatPlaceholder = "Выберите чат для начала общения"
    override val idle = "Вышел"
    override val online = "в сети"
    override val offline = "не в сети"
    /**
     * Holds only the prefix "был(а)" with a bracketed ending that covers both grammatical genders;
     * the caller must append the time or date after it.
     */
    override val lastSeen = "был(а)"
    override val back = "Назад"
    override val backToChat = "Вернуться в чат"
    override val profileSettings = "Настройки профиля"

    override val error = "Ошибка"
    /**
     * Declared with an explicit (String, Int) -> String type; the first argument is the file name
     * and the second is the limit, printed with the unit МБ, so callers must pass megabytes.
     * attachmentMaxSize("a.png", 25) gives: Файл "a.png" не был отправлен, поскольку превышает 25
     * МБ. The escaped quotes become literal double quotes.
     */
    override val attachmentMaxSize: (String, Int) -> String = { fileName, limit ->
        "Файл \"$fileName\" не был отправлен, поскольку превышает $limit МБ"
    }

    override val errorFetchingContacts = "Не удалось загрузить контакты"
    override val errorFetchingMessages = "Не удалось загрузить сообщения"
    /**
     * The decryption messages separate a key failure from a content failure, and errorBadKey names
     * Base64 as the expected key encoding, so callers can show which stage failed.
     */
    override val errorDecryptingKey = "Не удалось расшифровать ключ сообщения"
    override val errorDecryptingContent = "Ошибка расшифровки контента"
    override val errorBadKey = "Неверный формат ключа Base64"
    override val errorBadContent = "Некорректный контент сообщения"
    /**
     * Both messages describe a missing credential at startup: the auth token and the user's key.
     */
    override val errorNoAuthToken = "Ошибка авторизации: токен не найден"
    override val errorUserDekMissing = "Ошибка безопасности: ключ пользователя не найден"

    /**
     * criticalError, error, statusFailed and reportTypeBug all hold the same word "Ошибка"; they
     * are separate properties, so one can be changed without affecting the others.
     */
    override val criticalError = "Ошибка"
    override val dismiss = "Закрыть"

    override val appSettings = "Настройки приложения"
    override val menuShare = "Поделиться контактом"
    override val usernameCopiedToBuffer = "Имя пользователя успешно скопировано в буфер"
    /**
     * The notice is split in two: part one ends with a comma and part two starts in lower case, so
     * joining them with a space reads as one sentence.
     */
    override val updateBackupPartOne = "Обновите backup-server до 0.3.5+,"
    override val updateBackupPartTwo = "или удалите существующие бэкапы"
    override val blacklist = "Черный список"
    override val userAvatar = "Аватар пользователя"
    override val settingsTitle = "Настройки"
    override val btnClearCache = "Очистить кэш"
    override val success = "Успешно"
    override val notFriend = "Пользователь не в контактах"
    override val friendRequest = "Предложение добавить в друзья"
    override val youBlockedUser = "Вы заблокировали пользователя"
    override val userBlockedYou = "Пользователь заблокировал Вас"
    override val youRemovedUser = "Вы удалили пользователя из контактов"
    override val userRemovedYou = "Пользователь удалил Вас из контактов"
    /**
     * Differs from userRemovedYou only by the lower-case "вас"; the two are not interchangeable if
     * any UI compares strings.
     */
    override val userRemovedYou2 = "Пользователь удалил вас из контактов"
    /**
     * The room messages use "группу/канал" so one string covers both room kinds rather than having
     * a variant for each.
     */
    override val notMember = "Вы не состоите в данной группе/канале"
    override val requestedToRoom = "Вы отправили запрос на вступление в данную группу/канал"
    override val invitedToRoom = "Вы приглашены в данную группу/канал"
    override val userBannedRoom = "Вы заблокированы в данной группе/канале"
    override val roomBannedUser = "Данная группа/канал заблокировала вас"
    override val roomSilencedUser = "Вы замучены в данной группе/канале"
    override val unblock = "Разблокировать"
    override val requestToJoin = "Попросить вступить"
    override val cancelRequest = "Отменить запрос"
    override val accept = "Принять"
    override val reject = "Отклонить"
    override val info = "Информация"
    /**
     * Same text as dismiss; kept as a separate key.
     */
    override val close = "Закрыть"
    override val note = "Заметки"
    override val save = "Сохранить"
    override val notifications = "Уведомления"
    override val blockUser = "Заблокировать пользователя"
    override val unblockUser = "Разблокировать пользователя"
    override val clearHistory = "Очистить историю"
    override val removeContact = "Удалить из контактов"
    override val leaveRoom = "Покинуть группу/канал"
    override val phone = "Телефон"
    override val email = "Email"
    override val username = "Имя пользователя"
    override val chat  = "Чат"
    override val about  = "Пользователь"
    override val commonGroups = "Общие группы"
    /**
     * The three confirm texts are body lines for dialogs; the yes/no and areYouSure values below
     * supply the buttons and titles.
     */
    override val confirmRemoveContact = "Удалить этот контакт из списка?"
    override val confirmClearHistory = "Вся история переписки будет удалена. Это действие необратимо."
    override val confirmBlock = "Этот пользователь не сможет отправлять вам сообщения или звонить."
    override val inviteNewMembers = "Приглашение новых участников"

    override val members = "Участики"
    override val complain = "Пожаловаться"
    override val deleteRoom = "Удалить группу"

    override val yes = "Да"
    override val no = "Нет"
    override val areYouSure = "Вы уверены?"

    override val reportTitle = "Вы уверены, что хотите пожаловаться?"
    /**
     * Report reasons are listed as seven separate labels; the order a picker shows them in is set
     * by the caller, not here.
     */
    override val reportReasonSpam = "Спам или реклама"
    override val reportReasonViolence = "Насилие или угрозы"
    override val reportReasonSexual = "Неподобающий контент"
    override val reportReasonHarassment = "Преследование"
    override val reportReasonImpersonation = "Выдача себя за другое лицо"
    override val reportReasonPrivate = "Разглашение личных данных"
    override val reportReasonOther = "Другие проблемы"
    override val reportNext = "Далее"
    /**
     * Same text as back, but its own key, so the report flow can be reworded alone.
     */
    override val reportBack = "Назад"
    override val reportSend = "Отправить"
    override val reportDescriptionHint = "Введите описание..."
    override val reportAddImage = "Добавить изображение"
    /**
     * reportSuccess, serverResponseError and reportFailed cover the three outcomes of sending a
     * report: accepted, no reply, and rejected.
     */
    override val reportSuccess = "Жалоба успешно отправлена модераторам"
    override val pleaseWait = "Пожалуйста, подождите"
    override val serverResponseError = "Сервер не ответил, повторите позже"
    override val reportFailed = "Жалоба не была отправлена"
    override val actionFailed = "Ошибка..."
    override val serverError = "Ошибка сервера"

    override val supportComplaintsSuggestions = "Тех.поддержка, жалобы, предложения..."
    override val helpTheProject = "Поддержать проект"

    override val supportTitle = "Тех.поддержка"
    override val newTicket = "Новое обращение"
    override val noReports = "Обращений пока нет"
    override val refresh = "Обновить"
    override val retry = "Повторить"

    override val tabTechSupport = "Тех.поддержка"
    override val tabSuggestion = "Предложение"

    override val reasonLabel = "Тема/Причина"
    override val descriptionLabel = "Подробное описание"
    override val submitTicket = "Отправить"

    override val syncSuccess = "Данные синхронизированы"

    /**
     * Each reportType value has a display form and, for bug and support, an upper-case list form
     * in reportListType; the idea type has only one form here.
     */
    override val reportTypeBug = "Ошибка"
    override val reportListTypeBug = "БАГ"
    override val reportTypeSupport = "Поддержка"
    override val reportListTypeSupport = "ТЕХ. ПОДДЕРЖКА"
    override val reportTypeIdea = "Предложение"

    override val reportDetailsTitle = "Детали обращения"

    override val noAttachments = "Нет вложений"

    override val retryUpload = "Перезагрузить"

    /**
     * The embedded \n makes the message render on two lines wherever the text view allows
     * multi-line text.
     */
    override val crashMessage = "В приложении произошла критическая ошибка.\nОтправить отчет разработчику?"

    override val sendReport = "Отправить"
    override val dontSend = "Не отправлять"
    override val createGroup = "Создание группы"
    override val createChannel = "Создание канала"
    override val placeholderGroupName = "Название группы"
    override val placeholderChannelName = "Название канала"
    override val noteCreateGroup = "Вы можете добавить участников после создания группы."
    override val noteCreateChannel = "Вы можете добавить подписчиков после создания канала."
    override val btnCreate = "Создать"
    override val errorNameRequired = "Укажите название"

    /**
     * Delivery states for a single outgoing message, from sending through failed, sent and read.
     */
    override val statusSending = "Отправка"
    override val statusFailed = "Ошибка"
    override val statusRead = "Прочитано"
    override val statusSent = "Отправлено"

    override val noContacts = "У вас нет контактов"
    override val updateRoom = "Изменение данных"

    override val roomUsername = "Имя пользователя"
    override val roomAbout = "Описание"
    /**
     * Each status text pairs with the label of the same kind below, for example statusPrivateGroup
     * with privateGroup, and describes where the room is visible and who can read its messages.
     */
    override val statusPrivateGroup = "Участники этой группы видят её в списке контактов, а сообщения доступны только для участников"
    override val statusPublicGroup = "Группа хранится в списке контактов, а сообщения доступны любому по ссылке"
    override val statusPrivateChannel = "Подписчики канала видят его в списке контактов, а сообщения доступны только для подписчиков"
    override val statusPublicChannel = "Канал хранится в списке контактов, а сообщения доступны любому по ссылке"
    override val privateGroup = "Приватная группа"
    override val publicGroup = "Публичная группа"
    override val privateChannel = "Приватный канал"
    override val publicChannel = "Публичный канал"
    override val viewSocialProfile = "Посмотреть профиль"

    override val btnUpdate = "Обновить"

    override val searchUsersToInvite = "Пригласить новых участников"
    override val add = "Добавить"
    override val cancel = "Отмена"
    /**
     * Worded as a question, so it serves as a confirmation prompt and not as a menu item.
     */
    override val promoteToModOrAdmin = "Назначить администратором / модератором?"
    /**
     * silence and unsilence are opposite actions on one member; remove and demote act on
     * membership and role.
     */
    override val silence = "Заглушить участника"
    override val unsilence = "Разглушить участника"
    override val remove = "Исключить участника"
    override val demote = "Убрать из администраторов"
    override val searchMembers = "Поиск по участникам"
    override val invited = "Приглашен"
    override val pendingApproval = "На рассмотрении"

    /**
     * mapOf keeps one value per key: when a key repeats, the last pair listed wins. So key 1
     * resolves to "США/Канада" and key 7 to "Россия/Казахстан", and the map holds fewer entries than
     * the pairs written here. Iteration follows the position where each key first appears, not
     * numeric order. The same name can sit under more than one key, so a reverse lookup by name
     * may match several entries.
     */
    override val countries = mapOf(
        1 to "США/Канада",
        7 to "Россия/Казахстан",
        30 to "Греция",
        31 to "Нидерланды",
        32 to "Бельгия",
        33 to "Франция",
        34 to "Испания",
        36 to "Венгрия",
        39 to "Италия",
        40 to "Румыния",
        41 to "Швейцария",
        44 to "Великобритания",
        46 to "Швеция",
        47 to "Норвегия",
        48 to "Польша",
        49 to "Германия",
        55 to "Бразилия",
        61 to "Австралия",
        81 to "Япония",
        82 to "Южная Корея",
        86 to "Китай",
        212 to "Марокко",
        213 to "Алжир",
        216 to "Тунис",
        220 to "Гамбия",
        221 to "Сенегал",
        222 to "Мавритания",
        223 to "Мали",
        224 to "Гвинея",
        225 to "Берег Слоновой Кости",
        226 to "Буркина-Фасо",
        227 to "Нигер",
        228 to "Того",
        229 to "Бенин",
        230 to "Маврикий",
        231 to "Либерия",
        232 to "Сьерра-Леоне",
        234 to "Нигерия",
        251 to "Эфиопия",
        254 to "Кения",
        255 to "Танзания",
        256 to "Уганда",
        233 to "Гана",
        237 to "Камерун",
        248 to "Сейшелы",
        20 to "Египет",
        27 to "Южная Африка",
        86 to "Китай",
        211 to "Южный Судан",
        218 to "Ливия",
        240 to "Экваториальная Гвинея",
        241 to "Габон",
        243 to "ДР Конго",
        261 to "Мадагаскар",
        350 to "Гибралтар",
        351 to "Португалия",
        352 to "Люксембург",
        353 to "Ирландия",
        354 to "Исландия",
        355 to "Албания",
        356 to "Мальта",
        357 to "Кипр",
        358 to "Финляндия",
        359 to "Болгария",
        370 to "Литва",
        371 to "Латвия",
        372 to "Эстония",
        373 to "Молдавия",
        374 to "Армения",
        375 to "Беларусь",
        377 to "Монако",
        378 to "Сан-Марино",
        380 to "Украина",
        381 to "Сербия",
        385 to "Хорватия",
        386 to "Словения",
        387 to "Босния и Герцеговина",
        389 to "Северная Македония",
        420 to "Чехия",
        421 to "Словакия",
        500 to "Фолклендские о-ва",
        501 to "Белиз",
        503 to "Сальвадор",
        504 to "Гондурас",
        505 to "Никарагуа",
        506 to "Коста-Рика",
        51 to "Перу",
        52 to "Мексика",
        53 to "Куба",
        54 to "Аргентина",
        56 to "Чили",
        57 to "Колумбия",
        58 to "Венесуэла",
        591 to "Боливия",
        592 to "Гайана",
        593 to "Эквадор",
        595 to "Парагвай",
        597 to "Суринам",
        598 to "Уругвай",
        599 to "Нидерландские Антильские о-ва",
        60 to "Малайзия",
        63 to "Филиппины",
        64 to "Новая Зеландия",
        65 to "Сингапур",
        66 to "Таиланд",
        670 to "Восточный Тимор",
        691 to "Федеративные Штаты Микронезии",
        692 to "Маршалловы Острова",
        992 to "Таджикистан",
        84 to "Вьетнам",
        852 to "Гонконг",
        853 to "Макао",
        855 to "Камбоджа",
        856 to "Лаос",
        880 to "Бангладеш",
        886 to "Тайвань",
        90 to "Турция",
        91 to "Индия",
        92 to "Пакистан",
        93 to "Афганистан",
        94 to "Шри-Ланка",
        95 to "Мьянма",
        960 to "Мальдивы",
        961 to "Ливан",
        962 to "Иордания",
        963 to "Сирия",
        964 to "Ирак",
        965 to "Кувейт",
        966 to "Саудовская Аравия",
        967 to "Йемен",
        968 to "Оман",
        970 to "Палестина",
        971 to "Объединенные Арабские Эмираты",
        972 to "Израиль",
        973 to "Бахрейн",
        974 to "Катар",
        975 to "Бутан",
        976 to "Монголия",
        977 to "Непал",
        992 to "Таджикистан",
        993 to "Туркмения",
        994 to "Азербайджан",
        995 to "Грузия",
        996 to "Киргизия",
        998 to "Узбекистан",
        7 to "Россия/Казахстан",
        1 to "Канада",
        1 to "США",
        1 to "Пуэрто-Рико",
        1 to "Ямайка",
        1 to "Тринидад и Тобаго",
        1 to "Багамы",
        1 to "Барбадос",
        1 to "Гавайи",
        1 to "Гуам",
        1 to "Доминиканская Республика",
        1 to "Канада",
        1 to "Сент Винсент",
        1 to "Сент Лусия",
        1 to "США/Канада"
    )

    /**
     * Sign-up labels mark required fields with a trailing asterisk inside the string itself, so
     * the UI adds no marker of its own.
     */
    override val signUpTitle = "Регистрация"
    override val signUpPleaseFillAll = "Пожалуйста, заполните все поля"
    override val signUpFirstName = "Ваше имя *"
    override val signUpEmailPlaceholder = "Email *"
    /**
     * The trailing " --" makes this read as the empty first choice of a country picker.
     */
    override val signUpSelectCountry = "Выбор страны --"
    override val signUpPhone = "Телефон *"
    /**
     * The sample number has ten digits with no plus sign and no country code, telling the user to
     * type only the local part.
     */
    override val signUpPhoneHint = "Только номер (напр. 9161234567)"
    override val signUpPhonePlaceholder = "Номер телефона *"
    override val signUpCreatePassword = "Придумайте пароль *"
    override val signUpRepeatPassword = "Повторите пароль *"
    override val signUpRegisterBtn = "Зарегистрироваться"
    override val signUpBackToLogin = "Уже есть аккаунт? Войти"
    /**
     * signUpAgreementIntro, signUpPrivacyPolicy, signUpAnd and signUpUserAgreement are separate
     * pieces, so the two document titles can be shown as distinct tappable spans joined by "и".
     */
    override val signUpAgreementIntro = "Регистрируесь в неком сервисе"
    override val signUpPrivacyPolicy = "Политика приватности"
    override val signUpAnd = "и"
    override val signUpUserAgreement = "Пользовательское соглашение"
    /**
     * The function wraps the server or validation message; signUpError("email taken") gives
     * "Ошибка регистрации: email taken".
     */
    override val signUpError: (String) -> String = { err -> "Ошибка регистрации: $err" }

    override val profileEditTitle = "Редактирование профиля"
    override val profileChangePhoto = "Изменить фото"
    override val profileDeletePhoto = "Удалить фото профиля"
    override val profileFirstName = "Имя"
    override val profileLastName = "Фамилия"
    override val profilePatronymic = "Отчество"
    override val profileAbout = "О себе"
    override val profileEmail = "Email"
    /**
     * Label for a second, optional email field beside profileEmail.
     */
    override val profileEmail2 = "Email дополнительный"
    override val profilePhone = "Телефон"
    override val profileCountry = "Страна"
    override val profileLanguage = "Язык"
    override val profileSocial = "Социальная сеть"
    /**
     * The visible/hidden pair marks whether the social network link is shown on the profile.
     */
    override val profileSocialVisible = "Видимая"
    override val profileSocialHidden = "Скрытая"
    override val profileGender = "Пол"
    override val profileGenderMale = "Мужской"
    override val profileGenderFemale = "Женский"
    override val profileBirthdate = "Дата рождения"
    override val profileCity = "Город"
    override val profileRelationship = "Семейное положение"
    /**
     * profileSingle holds only the masculine form, while profileMarried gives both forms with a
     * slash.
     */
    override val profileSingle = "холост"
    override val profileMarried = "женат/замужем"
    override val profileUsername = "Username"

    override val profileBio = "Контактная информация"

    override val profilePrivacyTitle = "Приватность"
    /**
     * Each privacy question is answered with one of privacyEveryone, privacyContacts or
     * privacyNobody below.
     */
    override val profilePrivacyPhone = "Кто может видеть ваш номер телефона"
    override val profilePrivacyEmail = "Кто может видеть ваш email"
    override val profilePrivacyOnline = "Кто может видеть ваш статус в сети"
    override val profilePrivacyCalls = "Кто может вам звонить"
    override val profilePrivacyRooms = "Кто может приглашать вас в группы"
    override val privacyEveryone = "Все"
    override val privacyContacts = "Мои контакты"
    override val privacyNobody = "Никто"

    override val profileNewPassword = "Новый пароль"
    override val profileRepeatPassword = "Повторите пароль"
    /**
     * The split-code labels pair with the enable/disable buttons and the splitCodeDesc texts
     * further down.
     */
    override val profileSplitCode = "Код расщепления пароля"
    override val profileSplitCodeEnable = "Включить"
    override val profileSplitCodeDisable = "Выключить"
    override val profileSplitCodeDesc = "Описание"
    override val profileSave = "Сохранить"
    /**
     * Lookup by exact match on the code: keys are case-sensitive and only five are known, so
     * langCodes("fr") gives "Французский" while "FR", "de" or an empty key all fall to the else
     * branch and give "???". Chinese is matched by the key "cn".
     */
    override val langCodes: (String) -> String = { key: String ->
        when (key) {
            "ru" -> "Русский"
            "en" -> "Английский"
            "fr" -> "Французский"
            "cn" -> "Китайский"
            "fa" -> "Персидский"
            else -> "???"
        }
    }

    /**
     * The description is split into intro, two titled sections, an extra note and a small-print
     * line, so the caller can style titles apart from body text.
     */
    override val splitCodeDescIntro = "Скретч-код используются для восстановления доступа к сообщениям, когда потеряны существующие пароли"
    /**
     * Both section titles end with a colon and read as headings for the matching Text property
     * that follows each of them.
     */
    override val splitCodeDescEnableTitle = "Включить ЦП:"
    override val splitCodeDescEnableText = "При включении установки нового пароля, ТБ будет создана и сохранена в Хранилище аккаунтов, сохранить These"
    override val splitCodeDescDisableTitle = "Выключить ЦП:"
    override val splitCodeDescDisableText = "После выключения нового пароля, вы не сможете использовать TB-код для восстановления новых паролей. Все существующие ТБ будут удалены вместе с Хранилищем аккаунтов."
    override val splitCodeDescExtra = "* TB-коды генерируются и загружаются на сервер при нажатии кнопки Сохранить."
    override val splitCodeDescSmall = "Если потерян оба пароля, то сообщения восстановлены не будут. В этом случае единственным возможным решением является полное удаление учетной записи, из-за блокировки ключа шифрования."
    /**
     * Function that wraps joined validation errors; settingsErrors("имя пустое") gives "Ошибка:
     * имя пустое".
     */
    override val settingsErrors: (String) -> String = { errors -> "Ошибка: $errors" }

    /**
     * Shown when saving needs the server; noConnection is the general no-link message for the chat
     * server.
     */
    override val cantBeSavedOffline = "Нельзя сохранить в оффлайн-режиме. Повторите попытку позже"
    override val noConnection = "Нет подключения к серверу чата"

    override val btnDeleteProfile = "Удалить свой аккаунт"
    override val deleteProfileTitle = "Удаление аккаунта"
    /**
     * Confirmation body for account deletion; the title comes from deleteProfileTitle and the
     * trigger label from btnDeleteProfile.
     */
    override val deleteProfileConfirm = "Вы действительно хотите удалить свой аккаунт? Это действие необратимо и удалит все ваши данные, переписки и файлы."

    override val typeMessagePlaceholder = "Сообщение"
    /**
     * forwardedFrom("Иван") gives "Переслано от Иван"; the name is inserted as passed, without
     * changing its case ending.
     */
    override val forwardedFrom: (String) -> String = { name -> "Переслано от $name" }
    override val attachmentSingular = "Вложение"
    /**
     * Marker appended to an edited message; the parentheses are part of the string.
     */
    override val changed = "(изменено)"
    override val react = "Реакция"
    override val reply = "Ответить"
    override val replyTo = "Ответ"
    override val forward = "Переслать"
    override val delete = "Удалить"
    override val copy = "Скопировать"
    override val select = "Выбрать"
    override val send = "Отправить"
    override val forwardMessage = "Переслать сообщение"
    override val addAComment = "Добавьте комментарий..."
    /**
     * deleteForAllQuestion is the dialog body, with deleteForEveryone and deleteForMe as its two
     * choices.
     */
    override val deleteForAllQuestion = "Вы удаляете сообщение для всех участников диалога."
    override val deleteForEveryone = "Удалить для всех"
    override val deleteForMe = "Удалить у меня"
    override val copiedToClipboard = "Текст скопирован"
    override val editMessageTitle = "Редактирование сообщения"

    override val saveFile = "Сохранить"
    override val fileSavedSuccess = "Файл сохранен"
    override val fileSaveFailed = "Не удалось сохранить файл"
    /**
     * The two download messages cover waiting for the full-size image and a failed download.
     */
    override val waitHighResDownload = "Пожалуйста, подождите, идет загрузка оригинального изображения..."
    override val failedDownloadCheckConn = "Не удалось скачать изображение. Проверьте соединение и повторите"

    override val videoThumbnail = "Превью видео"

    override val playVideo = "Воспроизвести"

    override val downloadVideo = "Скачать"
    override val noThumbnail = "Нет превью"
    override val noVideoPlayer = "Ошибка проигрывателя видео"

    override val recent = "Последние"
    /**
     * Maps a category id to its header; five ids are known and any other id, including a new
     * category, gets "ДРУГИЕ ЭМОДЗИ" rather than failing. emojiCategory("travel_places") gives
     * "ПУТЕШЕСТВИЯ И МЕСТА". Headers are upper case in the string itself.
     */
    override val emojiCategory: (String) -> String = { cat ->
        when(cat) {
            "smileys_emotion" -> "СМАЙЛИКИ И ЭМОЦИИ"
            "people_user" -> "ЛЮДИ"
            "objects_activities" -> "ОБЪЕКТЫ И АКТИВНОСТЬ"
            "travel_places" -> "ПУТЕШЕСТВИЯ И МЕСТА"
            "symbols_other" -> "СИМВОЛЫ"
            else -> "ДРУГИЕ ЭМОДЗИ"
        }
    }
    override val allowedReactions = "Разрешённые реакции"
    /**
     * Ends with a semicolon, and ifEmptyEmojiList starts in lower case, so the two read as one
     * sentence when shown together.
     */
    override val reactionsAdminInfo = "Администраторы группы/канала могут настроить список реакций за пределами этого набора;"
    override val ifEmptyEmojiList = "если список пуст, то реакции не разрешены"
    override val maximumReactionsReached = "Максимальное количество реакций. Удалите существующую реакцию."

    /**
     * Only the prefix; the elapsed time is appended by the caller.
     */
    override val recording = "Запись длится"

    override val newMessage = "Новое сообщение"
    override val pasteImageOrFile = "Вставить изображение или файл?"
    override val holdMicButton = "Удержание кнопки микрофона запускает запись голосовой заметки, а после отпускания сразу отправляет её"

    /**
     * Storage labels name the categories of local usage; calculating stands in until the sizes are
     * known.
     */
    override val storageUsage = "Использование хранилища"
    override val storageImages = "Фото"
    override val storageVideos = "Видео"
    override val storageAudio = "Аудио"
    override val storageDocuments = "Документы"
    override val storageArchives = "Архивы"
    override val storageMessages = "Сообщения"
    override val calculating = "Подчсет..."
    override val sharedMediaTitle = "Вложения переписки"
    override val optimizeDatabase = "Оптимизировать базу данных"
    override val clearAllData = "Удалить все данные"
    override val clearMediaData = "Удалить медиа-данные"
    override val manageStorage = "Управление данными на сервере"
    override val myUploads = "Мои загрузки"
    override val sortBy = "Сортировать"
    /**
     * The four sort labels cover date in both directions and size in both directions.
     */
    override val sortNewest = "Сначала новые"
    override val sortOldest = "Сначала старые"
    override val sortLargest = "Сначала большие"
    override val sortSmallest = "Сначала маленькие"
    override val quotaExceededTitle = "Лимит на сервере"
    override val quotaExceededMessage = "Извините, но вы использовали всё доступное вам пространство на сервере, с главным бекапом ранее выделенного числа Мбайт."
    override val totalQuotaUsed = "Использовано"
    override val deleteSelected = "Удалить выбранное"
    override val confirmDeleteUploads = "Вы уверены, что хотите удалить пометку о выбранных файлах?"
    override val uploadDeletedSuccess = "Успешно удалено"

    override val backgroundDeliveryStrategy = "Стратегия доставки (фон)"
    override val callNotifications = "Уведомления о звонках"
    /**
     * The three delivery options keep their technical names in English, with a Russian gloss only
     * for polling.
     */
    override val deliveryFcm = "Firebase Cloud Messages"
    override val deliveryForegroundService = "Foreground Service (WebSocket)"
    override val deliveryPolling = "Polling (Опрос сервера)"
    override val notificationPermissionDenied = "Доступ к уведомлениям запрещен. Пожалуйста, разрешите доступ в настройках, чтобы получать уведомления."
    override val categories = "Категории"

    /**
     * The three messages all point the user to the Foreground Service option when Google services
     * are missing, each for a different screen or state.
     */
    override val fcmPlayStoreError = "Google API недоступен. Пожалуйста, используйте стратегию 'Foreground Service'."
    override val fcmUnavailableBackgroundSync = "Push-уведомления недоступны на этом устройстве (нет Google Services). Доставка оффлайн-сообщений ограничена: фоновый режим не работает. Для стабильной доставки уведомлений используйте 'Foreground Service'."
    override val pushNotSupportedForeground = "Push-уведомления не поддерживаются на этом устройстве (нет Google Services). Для работы в фоновом режиме используйте 'Foreground Service'."

    override val recoveryTitle = "Восстановление аккаунта"
    override val recoveryEmail1 = "Первый резервный Email"
    override val recoveryEmail2Text = "Как связаться с вами незамедлительно если вы забыли все ваши пароли и потеряли доступ к аккаунту"
    override val recoverySend = "Запросить восстановление"
    override val recoverySuccess = "Запрос успешно отправлен модераторам. Свяжемся с вами в течение суток после проверки документов."
    /**
     * Same "Ошибка: " prefix and format as settingsErrors, kept as its own key.
     */
    override val recoveryError: (String) -> String = { err -> "Ошибка: $err" }
    override val recoveryEmailSpecification = "Email должен быть указан таким же, как на предыдущей регистрации, иначе в восстановлении аккаунта будет отказано"

    override val pinMessage = "Закрепить сообщение"
    override val unpinMessage = "Открепить сообщение"
    /**
     * pinForBoth("Иван") gives "Только для вас и Иван"; pinGlobal is the other choice, for all
     * members.
     */
    override val pinForBoth: (String) -> String = { name -> "Только для вас и $name" }
    override val pinGlobal = "Для всех участников"
    override val pinnedMessage = "Закреплённое сообщение"
    override val notLoadedLocally = "Нет загруженного медиа-вложения на этом устройстве. Это закреплённое сообщение от участника этого же диалога?"
    override val originalMessageDeleted = "Исходное сообщение удалено"
    override val updateAvailableSnackbar = "Доступно обновление"
    override val updateButton = "Обновить"
    override val downloadingUpdate = "Скачивание..."
    override val newDataSaved = "Данные обновлены и сохранены"
    /**
     * The version is taken as a String and inserted verbatim, so "1.2.3" prints exactly as passed.
     */
    override val updateAppToVersion: (String) -> String = { v -> "Обновите приложение до версии $v" }
    override val proceedWithoutUpdate = "Продолжить без обновления"

    override val clearAll = "Очистить всё"

    override val cameraAndMicRequired = "Разрешите доступ к камере и микрофону для использования функции видеозвонка."
    override val youAreSharingScreen = "Вы транслируете экран"
    override val waitingVideo = "Ожидание видео..."
    override val startingCamera = "Запуск камеры..."
    override val toggleVideo = "Видео"
    override val endCall = "Завершить"

    /**
     * Call states in order of a call's life, from connecting and ringing to connected, ended or
     * failed.
     */
    override val callStateConnecting = "Соединение..."
    override val callStateRinging = "Звоним..."
    override val callStateConnected = "Соединение установлено"
    override val callStateEnded = "Вызов завершён"
    override val callStateFailed = "Ошибка соединения"
    override val callOutgoing = "Исходящий вызов"
    override val callIncoming = "Входящий звонок"
    /**
     * The bracketed part explains that the other side is already on another call.
     */
    override val callBusy = "Занято (абонент на другом вызове)"
    override val returnToCall = "Вернуться в звонок"
    override val unknown = "Неизвестный"
    override val callMissed = "Пропущенный вызов"
    override val ongoingCall = "Идёт вызов"
    override val callChannelDesc = "Уведомления о входящих и активных звонках"

    override val shareTo = "Переслать..."
    override val search = "Поиск"

    override val unpinBeforeDeleting = "Нельзя удалить сообщение, перед этим откренив его"
    /**
     * Short label standing for the signed-in user in place of their name.
     */
    override val authMe = "Я"
    override val deleteMessagesTitle = "Удалить сообщения"
    override val deleteMessagesConfirmation = "Удалить выбранные сообщения?"
    override val photo = "Фото"
    override val file = "Файл"
}
