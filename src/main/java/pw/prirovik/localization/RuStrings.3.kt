/*
 * Supplies the Russian text for the AppStrings interface as a singleton object that holds no
 * mutable state, so its members can be read in any order. Most members are getter-only properties
 * that return a literal on each access and have no backing field. The country map and the three
 * lambdas (signUpError, settingsErrors, langCodes) are stored values, created once when the object
 * is initialised. The lambdas turn a code string into display text. signUpError and settingsErrors
 * return an unknown code unchanged, while langCodes returns "???" instead.
 */
package pw.prirovik.localization

// Russian string table.
object RuStrings : AppStrings {

    /**
     * Lower-case status words with no trailing punctuation, unlike the capitalised titles and
     * button labels elsewhere in the table.
     */
    override val statusRead get() = "прочитано"
    override val statusSent get() = "отправлено"

    // Общие
    override val refresh get() = "Обновить"
    /**
     * The message names the file log.txt literally, so a rename of the log file would leave this
     * text stale.
     */
    override val crashMessage get() = "Произошла непредвиденная ошибка. Код ошибки добавлен к таблице в файле log.txt"
    /**
     * Paired with dontSend as the two choices offered after crashMessage.
     */
    override val sendReport get() = "Отправить отчет"
    override val dontSend get() = "Не отправлять"

    // Кнопки и диалоги
    override val createGroup get() = "Создать группу"
    /**
     * Group and channel strings come in parallel pairs (create title, name placeholder, note), so
     * a change to one side usually needs its counterpart changed too.
     */
    override val createChannel get() = "Создать канал"
    override val placeholderGroupName get() = "Название группы"
    override val placeholderChannelName get() = "Название канала"

    override val noteCreateGroup get() = "После создания группы вы сможете настроить чат."
    override val noteCreateChannel get() = "После создания канала вы сможете настроить канал."

    /**
     * Button labels in this table are written fully in upper case in the literal itself, so no
     * case conversion is needed to show them.
     */
    override val btnCreate get() = "СОЗДАТЬ"
    /**
     * Shown when the group or channel name is empty; the text itself carries the exclamation mark.
     */
    override val errorNameRequired get() = "Введите название!"

    /**
     * Empty-state text for a contact list with no entries.
     */
    override val noContacts get() = "Нет контактов"
    // Настройка группы
    override val updateRoom get() = "Обновить группу"
    /**
     * Label for a room's public handle; it reuses the wording of a user name rather than
     * group-specific wording.
     */
    override val roomUsername get() = "Имя пользователя"
    override val roomAbout get() = "О группе"

    /**
     * The status* strings are sentence case and the matching privateGroup and related strings
     * below are the same phrases in capitals, so the two sets must be kept in step.
     */
    override val statusPrivateGroup get() = "Приватная группа"
    override val statusPublicGroup get() = "Общедоступная группа"
    override val statusPrivateChannel get() = "Приватный канал"
    override val statusPublicChannel get() = "Общедоступный канал"

    override val privateGroup get() = "ПРИВАТНАЯ ГРУППА"
    override val publicGroup get() = "ОБЩЕДОСТУПНАЯ ГРУППА"
    override val privateChannel get() = "ПРИВАТНЫЙ КАНАЛ"
    override val publicChannel get() = "ОБЩЕДОСТУПНЫЙ КАНАЛ"

    override val viewSocialProfile get() = "Социальный профиль"
    /**
     * Same text as refresh, but kept as a separate key so either one can change on its own.
     */
    override val btnUpdate get() = "Обновить"
    override val searchUsersToInvite get() = "Пригласить пользователей"
    override val add get() = "Добавить"
    override val cancel get() = "Отмена"

    /**
     * "мод" is a shortened word kept inside the label text.
     */
    override val promoteToModOrAdmin get() = "Повысить до мод или админа"
    override val silence get() = "Не беспокоить"
    override val unsilence get() = "Тишина"
    override val remove get() = "Удалить"
    override val demote get() = "Разжаловать"

    /**
     * Search placeholder for the member list, where each member can carry the invited or
     * pendingApproval tags below.
     */
    override val searchMembers get() = "Поиск участников"
    override val invited get() = "приглашен"
    override val pendingApproval get() = "ожидает подтверждения"

    // Регистрация

    // Страны
    override val countries: Map<Int, String> = mapOf(
        7 to "Россия", 1 to "США", 57 to "Колумбия",
        44 to "Англия", 49 to "Германия", 33 to "Франция",
        39 to "Италия", 34 to "Испания", 380 to "Украина",
        375 to "Беларусь", 371 to "Латвия", 370 to "Литва",
        372 to "Эстония", 374 to "Армения", 994 to "Азербайджан",
        996 to "Киргизия", 992 to "Таджикистан", 993 to "Туркмения",
        998 to "Узбекистан", 90 to "Турция", 86 to "Китай",
        91 to "Индия", 62 to "Индонезия", 92 to "Пакистан",
        20 to "Египет", 966 to "Сауд. Аравия", 98 to "Иран",
        972 to "Израиль", 55 to "Бразилия", 54 to "Аргентина",
        52 to "Мексика", 61 to "Австралия", 64 to "Новая Зеландия",
        27 to "ЮАР", 63 to "Филиппины", 60 to "Малайзия",
        65 to "Сингапур", 82 to "Южная Корея", 81 to "Япония",
        84 to "Вьетнам", 66 to "Таиланд", 31 to "Нидерланды",
        48 to "Польша", 46 to "Швеция", 47 to "Норвегия",
        41 to "Швейцария", 43 to "Австрия", 358 to "Финляндия",
        353 to "Ирландия", 420 to "Чехия", 40 to "Румыния",
        36 to "Венгрия", 30 to "Греция", 351 to "Португалия",
        359 to "Болгария", 372 to "Эстония", 385 to "Хорватия",
        381 to "Сербия", 971 to "ОАЭ"
    )

    /**
     * Registration form strings, which follow the countries map keyed by international dialing
     * code.
     */
    override val signUpTitle get() = "Регистрация"
    override val signUpPleaseFillAll get() = "Пожалуйста, заполните все поля"

    override val signUpFirstName get() = "Укажите ваше имя"

    override val signUpEmailPlaceholder get() = "Укажите адрес активной почты"

    override val signUpSelectCountry get() = "Выберите страну"
    override val signUpPhone get() = "ТЕЛЕФОН"
    /**
     * The angle-bracket parts are literal hint text that shows the expected format, such as +7
     * followed by the number; nothing is substituted into them.
     */
    override val signUpPhoneHint get() = "+<Код страны><Номер телефона>"
    override val signUpPhonePlaceholder get() = "введите номер телефона"

    override val signUpCreatePassword get() = "Придумайте пароль"
    override val signUpRepeatPassword get() = "Повторите пароль"
    override val signUpRegisterBtn get() = "ЗАРЕГИСТРИРОВАТЬСЯ"
    override val signUpBackToLogin get() = "Есть аккаунт? Вернуться к авторизации"

    // --- Сборное юридическое сообщение ---
    override val signUpAgreementIntro get() = "Нажимая «Зарегистрироваться» вы подтверждаете, что получили согласие родителей/опекунов на использование нашего приложения, а также приняли условия нашего "
    /**
     * Together with signUpAgreementIntro, which ends in a space, and signUpAnd, which has spaces
     * on both sides, joining intro, policy, " и " and agreement in that order gives one correctly
     * spaced sentence.
     */
    override val signUpPrivacyPolicy get() = "Политика конфиденциальности"
    override val signUpAnd get() = " и "
    override val signUpUserAgreement get() = "Пользовательское соглашение"

    // Unknown codes are returned unchanged
    override val signUpError: (String) -> String = { code: String ->
        when (code) {
            "email_taken" -> "Этот email уже зарегистрирован."
            "invalid_email" -> "Пожалуйста, введите корректный email адрес."
            "fill_all" -> "Заполните все поля"
            "phone_taken" -> "Этот номер телефона уже зарегистрирован."
            "short_password" -> "Пароль должен содержать не менее 6 символов."
            "password_mismatch" -> "Пароли не совпадают."
            "reg_failed" -> "Ошибка регистрации."
            else -> code
        }
    }

    /**
     * Profile editor labels are capitals, while the choices shown under a label (gender,
     * relationship) are sentence case.
     */
    override val profileEditTitle get() = "РЕДАКТИРОВАТЬ ПРОФИЛЬ"
    override val profileChangePhoto get() = "Сменить фото"
    override val profileDeletePhoto get() = "Удалить фото"
    override val profileFirstName get() = "ИМЯ"
    override val profileLastName get() = "ФАМИЛИЯ"
    override val profilePatronymic get() = "ОТЧЕСТВО"
    override val profileAbout get() = "О СЕБЕ"
    /**
     * The numbers in brackets tell the two addresses apart and match the "Email (1)" and "Email
     * (2)" wording in settingsErrors.
     */
    override val profileEmail get() = "EMAIL (1)"
    override val profileEmail2 get() = "EMAIL (2)"
    override val profilePhone get() = "ТЕЛЕФОН"
    override val profileCountry get() = "СТРАНА"
    override val profileLanguage get() = "ЯЗЫК ИНТЕРФЕЙСА"
    override val profileSocial get() = "СОЦИАЛЬНЫЙ ПРОФИЛЬ"
    override val profileSocialVisible get() = "ВИДИМ"
    override val profileSocialHidden get() = "СКРЫТ"
    override val profileGender get() = "ПОЛ"
    override val profileGenderMale get() = "Мужской"
    override val profileGenderFemale get() = "Женский"
    override val profileBirthdate get() = "ДАТА РОЖДЕНИЯ"
    override val profileCity get() = "ГОРОД"
    override val profileRelationship get() = "ОТНОШЕНИЯ"
    override val profileSingle get() = "Свободен(а)"
    override val profileMarried get() = "В поиске"
    override val profileUsername get() = "ПЕРСОНАЛЬНЫЙ АДРЕС"
    override val profileBio get() = "ОПИСАНИЕ"

    override val profilePrivacyTitle get() = "ПРИВАТНОСТЬ"
    override val profilePrivacyPhone get() = "ТЕЛЕФОН"
    /**
     * Same text as profileEmail2, so this privacy row applies to the second address.
     */
    override val profilePrivacyEmail get() = "EMAIL (2)"
    override val profilePrivacyOnline get() = "ПОСЛЕДНИЙ ВИЗИТ"
    override val profilePrivacyCalls get() = "ЗВОНКИ"
    override val profilePrivacyRooms get() = "ДОБАВЛЕНИЕ В ГРУППЫ"

    /**
     * Choices for each privacy row above, from the widest audience to none.
     */
    override val privacyEveryone get() = "ВСЕ"
    override val privacyContacts get() = "КОНТАКТЫ"
    override val privacyNobody get() = "НИКТО"

    override val profileNewPassword get() = "НОВЫЙ ПАРОЛЬ"
    override val profileRepeatPassword get() = "ПОВТОРЕНИЕ"
    /**
     * Section title for the two-code account protection described by the splitCodeDesc strings.
     */
    override val profileSplitCode get() = "ЗАЩИТА АККАУНТА"

    override val profileSplitCodeEnable get() = "Включить защиту"
    override val profileSplitCodeDisable get() = "Выключить защиту"
    override val profileSplitCodeDesc get() = "Описание защиты"
    override val profileSave get() = "СОХРАНИТЬ"

    /**
     * Maps a language key to its Russian name; for example, "fa" gives "Персидский", while an
     * unlisted key such as "de" falls to the else branch and gives "???" rather than the key
     * itself. The key for Chinese is "cn", so a caller passing "zh" also gets "???".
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
     * The intro promises two codes, which the Enable and Disable title/text pairs below then
     * describe in turn.
     */
    override val splitCodeDescIntro get() = "Защита вашего аккаунта состоит из двух кодов:"
    override val splitCodeDescEnableTitle get() = "Код защиты"
    /**
     * The text starts with a period and a space, so it only reads as a sentence when placed
     * directly after splitCodeDescEnableTitle.
     */
    override val splitCodeDescEnableText get() = ". Он состоит из латинских букв и/или цифр. Мы рекомендуем использовать от 8 до 32-х символов. Пароль требуется ввести при входе в аккаунт с любого устройства."
    override val splitCodeDescDisableTitle get() = "Пароль"
    /**
     * Unlike the enable text, this one begins with a capital and no period, so it stands as a
     * separate sentence after its title.
     */
    override val splitCodeDescDisableText get() = "Он нужен для отключения защиты (код защиты нельзя изменить, не отключив защиту) и для допуска к редактированию профиля."
    override val splitCodeDescExtra get() = "Если вы забыли пароль, можно обратиться в поддержку. В таком случае без вас защита действовать не будет, но аккаунт не потеряется."
    override val splitCodeDescSmall get() = "* Пароль требуется ввести при входе в аккаунт с любого устройства."

    /**
     * The offline notice and noConnection are separate keys, so each can be shown without the
     * other.
     */
    override val cantBeSavedOffline get() = "Изменения не могут быть сохранены, пока приложение находится в автономном режиме."
    override val noConnection get() = "Нет соединения."
    // Unknown codes are returned unchanged
    override val settingsErrors: (String) -> String = { code: String ->
        when (code) {
            "email-exists" -> "Email (1) занят"
            "username-exists" -> "Ник занят"
            "email2-exists" -> "Email (2) занят"
            "phone-exists" -> "Телефон занят"
            else -> code
        }
    }

    /**
     * Label for the delete button, with deleteProfileTitle and deleteProfileConfirm forming the
     * confirmation that follows it.
     */
    override val btnDeleteProfile get() = "УДАЛИТЬ"
    override val deleteProfileTitle get() = "УДАЛИТЬ ПРОФИЛЬ?"
    /**
     * The seven-day period is fixed inside the text, so changing the deletion delay means editing
     * this string too.
     */
    override val deleteProfileConfirm get() = "Ваш аккаунт будет удален через 7 дней. Ваши данные станут недоступны другим после этого срока. Заходите каждый неделю чтобы продлить срок хранения данных."

    override val typeMessagePlaceholder get() = "Сообщение..."
    /**
     * The name is put into the text as given, with no change to its grammatical case; for example,
     * forwardedFrom("Новости") gives "Переслано от Новости".
     */
    override val forwardedFrom: (String) -> String = { name: String -> "Переслано от $name" }
}
