/*
 * Supplies the Russian text for every member of AppStrings as one singleton, so code typed against
 * the interface can swap languages without changing call sites. Most members are fixed strings
 * read directly by the UI. authSuccess, authFail and attachmentMaxSize are lambdas that build text
 * from runtime values. The last two forward to the private helpers authFailText and
 * attachmentMaxSizeText at the bottom of the object, which keeps the formatting logic out of the
 * property list.
 */
package pw.prirovik.localization

/**
 * As a Kotlin object it has exactly one instance, and its property initializers run once, the
 * first time the object is accessed.
 */
object RuStrings : AppStrings {
    /**
     * The language name is written in Russian itself, so it reads correctly whichever language is
     * currently active.
     */
    override val language = "Русский"
    override val loginTitle = "Вход в аккаунт"
    override val loginVariants = "Вы можете âîéòè èñïîëüçóÿ:\næətïëîãèí + ïàðîëü\n+åΜåôîê + ïàðîëü\n+åìåéë + ïàðîëü"
    override val passwordOrCode = "Пароль или код"
    override val connecting = "Подключение..."
    override val waitingForNetwork = "Ожидание сети..."
    override val loggingInLoad = "Вход в аккаунт..."
    override val noAccount = "Нет аккаунта? Зарегистрироваться"
    override val forgotPassword = "Забыли пароль?"
    override val fillAllFields = "Заполните все поля"
    /**
     * Interpolates the name on every call, for example "Ivan" becomes "Добро пожаловать, Ivan!",
     * with no trimming or blank check.
     */
    override val authSuccess = { name: String -> "Добро пожаловать, $name!" }
    /**
     * The lambda only forwards to authFailText, so the parsing runs on each call rather than once
     * at initialization.
     */
    override val authFail = { errStr: String -> authFailText(errStr) }

    override val today = "Сегодня"
    override val yesterday = "Вчера"

    override val searchPlaceholder = "Поиск"

    override val logOut = "Выйти"
    override val logOutAll = "Выйти на всех устройствах"

    override val tabAll = "Все"
    override val tabContacts = "Чаты"
    override val tabGroups = "Группы"
    override val tabChannels = "Каналы"
    override val tabOthers = "Другие"

    override val attachments = "Вложения"
    override val edit = "Редактировать"
    override val status = "Статус"
    override val selectChatPlaceholder = "Выберите чат"

    override val idle = "Нет на месте"
    override val online = "В сети"
    override val offline = "Не в сети"

    override val lastSeen = "Последнее посещение"

    override val back = "Назад"
    override val backToChat = "Вернуться в чат"
    override val profileSettings = "Профиль и Настройки"
    override val error = "Ошибка"
    /**
     * The parameters must be given in the order fileName, then budgetMB, matching the helper's
     * signature.
     */
    override val attachmentMaxSize = { fileName: String, budgetMB: Int -> attachmentMaxSizeText(fileName, budgetMB) }

    /**
     * These four messages end in a colon and a space so that detail text can be concatenated
     * directly after them.
     */
    override val errorFetchingContacts = "Ошибка загрузки контактов: "
    override val errorFetchingMessages = "Ошибка загрузки сообщений: "
    override val errorDecryptingKey = "Ошибка расшифровки ключа: "
    override val errorDecryptingContent = "Ошибка расшифровки: "
    /**
     * Unlike the prefixes above, these are complete messages with no trailing separator.
     */
    override val errorBadKey = "Ошибка: повреждённый или недоступный ключ"
    override val errorBadContent = "Ошибка: повреждённый контент"
    override val errorNoAuthToken = "Ошибка: отсутствует токен авторизации"
    override val errorUserDekMissing = "Ошибка: отсутствует ключ пользователя"

    /**
     * Also ends in ": " so that the error text can be appended directly.
     */
    override val criticalError = "Критическая ошибка: "
    /**
     * Shares its text with close but stays a separate key, so either can be retranslated on its
     * own.
     */
    override val dismiss = "Закрыть"
    override val appSettings = "Настройки приложения"
    override val menuShare = "Поделиться"
    override val usernameCopiedToBuffer = "Имя пользователя скопировано в буфер обмена"
    /**
     * Part two starts lowercase and neither part holds a joining space or comma, so whatever joins
     * them must supply the separator.
     */
    override val updateBackupPartOne = "Обновите резервную копию"
    override val updateBackupPartTwo = "чтобы не потерять доступ к сообщениям"
    override val blacklist = "Чёрный список"

    override val userAvatar = "Аватар пользователя"
    override val settingsTitle = "Настройки"
    override val btnClearCache = "Очистить кэш"
    override val success = "Успешно"

    override val notFriend = "Этот пользователь не в ваших контактах"
    override val friendRequest = "Ваша заявка в друзья отправлена"
    override val youBlockedUser = "Вы заблокировали этого пользователя"
    override val userBlockedYou = "Пользователь заблокировал вас"
    override val youRemovedUser = "Вы удалили этого пользователя из контактов. Чтобы возобновить диалог, отправьте сообщение."
    override val userRemovedYou = "Пользователь удалил вас из контактов или ."
    override val userRemovedYou2 = "Пользователь удалил вас из контактов"

    override val notMember = "Вы не состоите в этой группе и не можете отправлять сообщения"
    override val requestedToRoom = "Запросили вступление в группу"
    override val invitedToRoom = "Вас пригласили в группу"
    override val userBannedRoom = "Вы заблокированы в группе"
    override val roomBannedUser = "Эта группа заблокирована"
    override val roomSilencedUser = "В этой группе запрещена пересылка, редактирование и удаление сообщений"
    /**
     * Same wording as unblockUser below, kept as a separate key.
     */
    override val unblock = "Разблокировать"
    override val requestToJoin = "Запросить вступление"
    override val cancelRequest = "Отменить запрос"
    override val accept = "Принять"
    override val reject = "Отклонить"

    override val info = "Информация"
    override val close = "Закрыть"
    override val note = "Заметка"
    override val save = "Сохранить"
    override val notifications = "Уведомления"
    override val blockUser = "Заблокировать"
    override val unblockUser = "Разблокировать"
    override val clearHistory = "Очистить историю"
    override val removeContact = "Удалить из контактов"
    override val leaveRoom = "Покинуть группу"

    override val phone = "Телефон"
    override val email = "Почта"
    override val username = "Логин"
    override val chat = "Чат"
    override val about = "О себе"
    override val commonGroups = "Общие группы"
    override val confirmRemoveContact = "Удалить этого пользователя из контактов?"
    override val confirmClearHistory = "Очистить историю чата?"
    override val confirmBlock = "Заблокировать этого пользователя?"

    override val inviteNewMembers = "Добавить участников"
    /**
     * Lowercase, unlike the neighbouring labels, so it reads naturally after a number or inside a
     * phrase.
     */
    override val members = "участники"
    override val complain = "Пожаловаться"
    override val deleteRoom = "Удалить группу"
    override val yes = "Да"
    override val no = "Нет"
    override val areYouSure = "Вы уверены?"

    override val reportTitle = "Пожаловаться"
    override val reportReasonSpam = "Спам или реклама"
    override val reportReasonViolence = "Насилие или угрозы"
    override val reportReasonSexual = "Сексуальный контент или дискриминирующий"
    override val reportReasonHarassment = "Харассмент или мошенничество"
    override val reportReasonImpersonation = "Выдача себя за другого"
    override val reportReasonPrivate = "Личные сведения или перенаправление на внешние ресурсы"
    override val reportReasonOther = "Другое"
    override val reportNext = "Далее"
    /**
     * Same text as back; the report flow keeps its own key.
     */
    override val reportBack = "Назад"
    override val reportSend = "Отправить"
    override val reportDescriptionHint = "Кратко опишите проблему (напр., приложите пример сообщения)"
    override val reportAddImage = "Добавить изображение"
    override val reportSuccess = "Спасибо! Мы скоро рассмотрим обращение."
    override val pleaseWait = "Пожалуйста, подождите..."
    override val reportFailed = "Не удалось отправить жалобу"
    override val actionFailed = "Не удалось выполнить действие"

    // Error strings arrive as "code::details"; the code picks the message, details are appended.
    private fun authFailText(errStr: String): String {
        // With limit = 2 only the first "::" splits, so "server-error::db::down" yields code
        // "server-error" and details "db::down".
        val split = errStr.split("::", limit = 2)
        // split always returns at least one element, so index 0 exists; when there is no "::",
        // getOrElse(1) makes msg empty, as in "network-error".
        val code = split.getOrElse(0) { "" }.trim()
        val msg = split.getOrElse(1) { "" }.trim()

        // Codes are matched exactly and case-sensitively after trimming; an empty or unknown code
        // falls through to the generic "Ошибка".
        val prefix = when (code) {
            "network-error" -> "Ошибка сети"
            "invalid-credentials" -> "Неверный логин и/или пароль"
            "bad-request" -> "Неверный запрос"
            "server-error" -> "Ошибка сервера"
            "fill-all-fields" -> "Заполните все поля"
            else -> "Ошибка"
        }

        // Blank details drop the colon, so "invalid-credentials:: " yields only "Неверный логин
        // и/или пароль", while "bad-request::x" yields "Неверный запрос: x".
        return if (msg.isNotBlank()) "$prefix: $msg" else prefix
    }

    override val serverError = "200? А нет, показалось 698"
    override val serverResponseError = "Ошибка не указана"

    override val supportComplaintsSuggestions = "Поддержка, жалобы, предложения"
    override val helpTheProject = "Помочь проекту"
    override val supportTitle = "Поддержка"
    override val newTicket = "Новое обращение"
    override val noReports = "У вас пока нет обращений."
    override val retry = "Повторить"

    override val tabTechSupport = "Тех. поддержка"
    override val tabSuggestion = "Предложения"
    override val reasonLabel = "Тема обращения"
    override val descriptionLabel = "Подробное описание"
    override val submitTicket = "Отправить на проверку"
    override val syncSuccess = "Синхронизация завершена"
    override val reportTypeBug = "Ошибка"
    /**
     * Uppercase form of reportTypeBug, kept as a separate key for list display.
     */
    override val reportListTypeBug = "ОШИБКА"
    override val reportTypeSupport = "..."
    override val reportListTypeSupport = "Поддержка"
    override val reportTypeIdea = "💡"
    override val reportDetailsTitle = "Обращение в поддержку"
    override val noAttachments = "-"
    override val retryUpload = "Попробовать снова"
    override val statusSending = "Отправка..."
    override val statusFailed = "Ошибка"

    /**
     * budgetMB is inserted as given, with no rounding or bounds check, so fileName "a.zip" with 25
     * yields "… в 25 MB (a.zip слишком большой)".
     */
    private fun attachmentMaxSizeText(fileName: String, budgetMB: Int): String {
        return "PriroVik в альфа версии, у нас временное ограничение на размер файлов в $budgetMB MB ($fileName слишком большой)"
    }
}
