/*
 * Holds the French wording of the app's interface as one implementation of AppStrings, so screens
 * read their text through that interface and get French when this object is the one in use. Most
 * members are fixed strings. A handful are functions that build text from arguments, such as a
 * name, a file-size limit or a version, or that turn error and category keys into sentences, each
 * with its own fallback for keys it does not know. A map from integer ids to country names and
 * several strings written to be joined with their neighbours complete it. Nothing here changes
 * after creation, so no call order matters.
 */
package pw.prirovik.localization

/**
 * Being a Kotlin object, it has exactly one instance, created on first access, and every lambda
 * below is built once and reused. Each override must match a member declared in AppStrings, so an
 * abstract key added there also needs French text here before this object compiles.
 */
object FrStrings : AppStrings {
    /**
     * Label for the language setting itself.
     */
    override val language = "Langue"
    
    // -- AUTHENTICATION --
    override val loginTitle = "Connexion"
    /**
     * Hint for the login field, naming the three kinds of identifier it takes; this object only
     * words them and checks nothing.
     */
    override val loginVariants = "Email, nom d'utilisateur ou téléphone"
    /**
     * The same field takes a password or a one-time code, which matches recoverySuccess further
     * down, where the user is told to type the emailed code into the password field; the two texts
     * describe one flow and change together.
     */
    override val passwordOrCode = "Mot de passe ou code d'accès à usage unique"
    /**
     * Same text as loggingInLoad and callStateConnecting, but they are separate keys, so each
     * place can be reworded without touching the others.
     */
    override val connecting = "Connexion en cours..."
    override val waitingForNetwork = "En attente du réseau"
    override val loggingInLoad = "Connexion en cours..."
    /**
     * The space before the question mark follows French punctuation, as elsewhere in this object;
     * keep it when editing questions here.
     */
    override val noAccount = "Pas de compte ? Inscrivez-vous"
    override val forgotPassword = "Mot de passe oublié ?"
    /**
     * Plain message for empty fields; authFail maps its own key "fill-all-fields" to a shorter
     * wording, and signUpError maps "fill_all" to that same shorter wording, so these texts can
     * appear with different phrasing for the same case.
     */
    override val fillAllFields = "Veuillez remplir tous les champs"
    /**
     * Builds the greeting by inserting the name as given; "user42" gives "Bienvenue, user42 !",
     * with the space before the exclamation mark that French punctuation needs.
     */
    override val authSuccess = { name: String -> "Bienvenue, $name !" }

    /**
     * Reads an error string of the form "type::detail". Splitting with limit 2 gives at most two
     * parts, both trimmed, and a missing part becomes empty. The type picks a French label,
     * anything unrecognised falls back to "Erreur", and a non-blank detail is appended after " :
     * ". So "network-error::timeout" gives "Erreur réseau : timeout", "invalid-credentials" gives
     * the label alone, "x::a::b" keeps "a::b" as the detail and yields "Erreur : a::b", and an
     * empty string yields "Erreur". Types are matched exactly, with hyphens.
     */
    override val authFail: (String) -> String = { errStr: String ->
        val (type, detail) = errStr.split("::", limit = 2).let { parts ->
            Pair(parts.getOrElse(0) { "" }.trim(), parts.getOrElse(1) { "" }.trim())
        }

        val base = when (type) {
            "network-error" -> "Erreur réseau"
            "invalid-credentials" -> "Identifiant et/ou mot de passe incorrects"
            "bad-request" -> "Requête invalide"
            "server-error" -> "Erreur serveur"
            "fill-all-fields" -> "Remplissez tous les champs"
            else -> "Erreur"
        }

        if (detail.isNotBlank()) "$base : $detail" else base
    }

    override val today = "Aujourd'hui"
    override val yesterday = "Hier"
    
    // -- SIDEBAR --
    override val searchPlaceholder = "Rechercher (personnes, groupes...)"
    /**
     * The second label speaks of every device; keep it bound to the action that ends all sessions,
     * so the wording stays true.
     */
    override val logOut = "Se déconnecter"
    override val logOutAll = "Se déconnecter de tous les appareils"

    /**
     * Five list-tab labels. tabOthers reads "Autres", the same word the permission texts below
     * quote as the « Autres » folder, so renaming this tab means rewording those messages too.
     */
    override val tabAll = "Tout"
    override val tabContacts = "Contacts"
    override val tabGroups = "Groupes"
    override val tabChannels = "Canaux"
    override val tabOthers = "Autres"

    override val attachments = "Pièces jointes"
    override val edit = "Modifier"
    override val status = "Statut"

    // -- CHAT VIEW --
    override val selectChatPlaceholder = "Sélectionnez un contact pour commencer à discuter"
    /**
     * Presence labels; lastSeen carries no time of its own, so any date or time is joined to it by
     * the code that shows it.
     */
    override val idle = "Inactif"
    override val online = "En ligne"
    override val offline = "Hors ligne"
    override val lastSeen = "Dernière connexion"
    /**
     * back and backToChat are separate keys, so a generic back button and one that returns to the
     * conversation can be worded differently.
     */
    override val back = "Retour"
    override val backToChat = "Retour au chat"
    override val profileSettings = "Paramètres du profil"

    // -- ERRORS --
    override val error = "Erreur"
    /**
     * Takes the file name f and the limit max, in that order. It places max before the unit "Mo"
     * and f inside the parentheses, so ("clip.mp4", 10) gives "... taille maximale 10 Mo (clip.mp4
     * est trop volumineux)". The Int is printed as passed, so the value given has to be in
     * megabytes for the unit to be right.
     */
    override val attachmentMaxSize: (String, Int) -> String = { f, max ->
        "PriroVik est en phase alpha, restriction temporaire de taille maximale $max Mo ($f est trop volumineux)"
    }
    override val errorFetchingContacts = "Erreur lors de la récupération des contacts"
    override val errorFetchingMessages = "Erreur lors de la récupération des messages"
    /**
     * The decryption texts are split by stage: one for a conversation key that cannot be
     * decrypted, one for content, and two prefixed "Erreur :" for a bad key or bad content. The
     * separate keys let the message name what failed.
     */
    override val errorDecryptingKey = "Impossible de déchiffrer la clé de conversation"
    override val errorDecryptingContent = "Erreur de déchiffrement"
    override val errorBadKey = "Erreur : Clé invalide"
    override val errorBadContent = "Erreur : Contenu invalide"
    override val errorNoAuthToken = "Session expirée ou jeton invalide"
    override val errorUserDekMissing = "Clés de chiffrement manquantes. Impossible de déchiffrer les contacts."
    override val criticalError = "Erreur critique"
    /**
     * dismiss and close below share the text "Fermer" but are distinct keys.
     */
    override val dismiss = "Fermer"

    // -- WIDGETS/DIALOGS --
    override val appSettings = "Paramètres de l'application"
    override val menuShare = "Partager le lien vers mon chat"
    /**
     * Confirmation that names the username as what was copied, unlike copiedToClipboard further
     * down, which is generic.
     */
    override val usernameCopiedToBuffer = "Nom d'utilisateur copié dans le presse-papiers"
    /**
     * First half of a sentence that ends with updateBackupPartTwo. The trailing space lets the two
     * be concatenated directly. Because the second part is a separate value, it can be styled or
     * made clickable apart from the first.
     */
    override val updateBackupPartOne = "En cas d'échec de la mise à jour automatique, veuillez télécharger une nouvelle version depuis "
    override val updateBackupPartTwo = "notre site web"
    override val blacklist = "Bloqués"
    override val userAvatar = "Avatar de l'utilisateur"
    /**
     * Same text as appSettings above; two keys, so either title can change alone.
     */
    override val settingsTitle = "Paramètres de l'application"
    override val btnClearCache = "Effacer les fichiers en cache"
    override val success = "Succès"

    // -- PERMISSIONS --
    override val notFriend = "Vous n'êtes pas dans la liste de contacts l'un de l'autre. Vous pouvez envoyer un message à cet utilisateur et attendre une réponse."
    /**
     * Describes the pending state where a message has been sent but not yet answered; as the text
     * states, the two users become contacts only after a reply.
     */
    override val friendRequest = "Vous ou l'utilisateur avez déjà envoyé un message. Une fois une réponse reçue, vous deviendrez contacts."
    override val youBlockedUser = "Vous avez bloqué cet utilisateur"
    override val userBlockedYou = "L'utilisateur vous a bloqué"
    /**
     * The three removal texts point the reader to the « Autres » folder by name inside the
     * sentence, so they must track tabOthers. userRemovedYou2 covers the case where the user has
     * already written, so it tells them to wait rather than to write.
     */
    override val youRemovedUser = "Vous avez supprimé cet utilisateur. Il peut encore envoyer un message et attendre une réponse (dans le dossier « Autres »). Si vous lui envoyez un message, il sera ajouté à vos contacts."
    override val userRemovedYou = "L'utilisateur vous a supprimé. Vous pouvez lui envoyer un message et attendre une réponse (dans le dossier « Autres »). Ou le supprimer ainsi que toute la conversation."
    override val userRemovedYou2 = "Vous avez déjà envoyé un message — attendez une réponse dans le dossier « Autres ». Cet utilisateur vous a supprimé — vous pouvez le supprimer ainsi que toute la conversation."
    /**
     * Room membership texts use "groupe/canal" because one text serves both kinds of room.
     */
    override val notMember = "Vous n'êtes pas membre de ce groupe/canal"
    override val requestedToRoom = "Vous avez envoyé une demande pour rejoindre le groupe/canal"
    override val invitedToRoom = "Vous avez été invité dans le groupe/canal"
    override val userBannedRoom = "L'utilisateur a été banni du groupe/canal"
    override val roomBannedUser = "Le groupe/canal a banni cet utilisateur"
    /**
     * Silencing is explained in parentheses as blocking that user's messages, which spells out a
     * term that alone could be unclear.
     */
    override val roomSilencedUser = "Le groupe/canal a réduit au silence cet utilisateur (bloqué les messages de cet utilisateur)"

    // -- CHAT INFO / MENUS --
    override val unblock = "Débloquer"
    /**
     * requestToJoin and cancelRequest form a pair around a pending join request; cancelRequest
     * names the membership request explicitly.
     */
    override val requestToJoin = "Demander à rejoindre"
    override val cancelRequest = "Annuler la demande d'adhésion"
    override val accept = "Accepter"
    override val reject = "Refuser"

    override val info = "Infos"
    override val close = "Fermer"
    /**
     * The key is note, but its text labels a custom name for the contact.
     */
    override val note = "Nom personnalisé du contact"
    override val save = "Enregistrer"
    override val notifications = "Notifications"
    override val blockUser = "Bloquer l'utilisateur"
    override val unblockUser = "Débloquer l'utilisateur"
    /**
     * Menu labels for destructive actions; clearHistory and removeContact have matching questions
     * further down in confirmClearHistory and confirmRemoveContact.
     */
    override val clearHistory = "Effacer l'historique"
    override val removeContact = "Supprimer le contact"
    override val leaveRoom = "Quitter le groupe/canal"

    override val phone = "Téléphone"
    override val email = "Email"
    override val username = "Nom d'utilisateur"
    override val chat = "Discuter"
    override val about = "À propos"
    override val commonGroups = "Groupes communs"
    /**
     * Confirmation questions for those actions; confirmBlock asks directly, without the "Êtes-vous
     * sûr" opening of the other two.
     */
    override val confirmRemoveContact = "Êtes-vous sûr de vouloir supprimer ce contact ?"
    override val confirmClearHistory = "Êtes-vous sûr de vouloir effacer l'historique des messages ?"
    override val confirmBlock = "Bloquer cet utilisateur ?"

    // -- GROUPS/ROOMS --
    override val inviteNewMembers = "Inviter de nouveaux membres"
    override val members = "Membres"
    /**
     * complain is worded "Signaler", the same verb the report screens below use.
     */
    override val complain = "Signaler"
    override val deleteRoom = "Supprimer le groupe/canal"

    /**
     * Generic answers for confirmation dialogs such as areYouSure.
     */
    override val yes = "Oui"
    override val no = "Non"
    override val areYouSure = "Êtes-vous sûr ?"
    
    // -- REPORT --
    override val reportTitle = "Signaler du contenu"

    /**
     * Seven reason labels for the report form, ending with reportReasonOther as the catch-all.
     */
    override val reportReasonSpam = "Spam ou arnaque"
    override val reportReasonViolence = "Violence ou discours de haine"
    override val reportReasonSexual = "Contenu sexuel"
    override val reportReasonHarassment = "Harcèlement ou intimidation"
    override val reportReasonImpersonation = "Usurpation d'identité"
    override val reportReasonPrivate = "Informations privées"
    override val reportReasonOther = "Autre"
    /**
     * reportBack and back both say "Retour" but stay separate keys.
     */
    override val reportNext = "Suivant"
    override val reportBack = "Retour"
    override val reportSend = "Envoyer le signalement"

    override val reportDescriptionHint = "Veuillez décrire le problème..."
    override val reportAddImage = "Ajouter une image"
    /**
     * Report success text; reportFailed is the failure counterpart, and pleaseWait covers the case
     * where a new attempt has to wait.
     */
    override val reportSuccess = "Signalement envoyé. Merci."
    override val pleaseWait = "Veuillez attendre pour une nouvelle tentative."
    override val reportFailed = "Échec de l'envoi du signalement"
    /**
     * Generic failure texts; serverError has the same wording as the label authFail builds for
     * "server-error".
     */
    override val actionFailed = "L'action a échoué"
    override val serverError = "Erreur serveur"
    override val serverResponseError = "Réponse invalide du serveur"

    // -- SUPPORT & CALLBACKS --
    override val supportComplaintsSuggestions = "Support, plaintes, suggestions"
    override val helpTheProject = "Aider le projet"
    override val supportTitle = "Support & Signalements"
    override val newTicket = "Nouveau ticket"
    override val noReports = "Aucun signalement trouvé."
    override val retry = "Réessayer"
    override val tabTechSupport = "Support technique"
    override val tabSuggestion = "Suggestion/Bug"
    override val reasonLabel = "Raison :"
    override val descriptionLabel = "Description"
    override val submitTicket = "Envoyer le ticket"
    override val syncSuccess = "Synchronisation réussie"
    /**
     * The bug and support types each have a long wording and a shorter List variant; keep each
     * pair meaning the same thing.
     */
    override val reportTypeBug = "Signaler un bug/erreur"
    override val reportListTypeBug = "Bug/Erreur"
    override val reportTypeSupport = "Support technique"
    override val reportListTypeSupport = "Support"
    override val reportTypeIdea = "Nouvelle idée"
    override val reportDetailsTitle = "Détails du signalement"
    override val noAttachments = "Aucune pièce jointe"
    override val retryUpload = "Réessayer l'envoi"

    // -- MESSAGE STATUSES --
    override val statusSending = "Envoi en cours..."
    override val statusFailed = "Échec"
    override val statusRead = "Lu"
    override val statusSent = "Envoyé"

    override val refresh = "Actualiser"

    // -- DIALOGS --
    override val crashMessage = "L'application a rencontré une erreur. Envoyer un rapport au développeur pour qu'il puisse la corriger ? Le rapport ne contient que des informations techniques système liées à la cause de l'erreur et ne comprend aucune donnée personnelle."
    override val sendReport = "Envoyer"
    override val dontSend = "Ne pas envoyer"
    override val createGroup = "Créer un groupe"
    override val createChannel = "Créer un canal"
    override val placeholderGroupName = "Nom du groupe"
    override val placeholderChannelName = "Nom du canal"
    /**
     * These notes state the creation defaults: a new group is private, a new channel is public,
     * and both can be changed in settings. Since they describe behaviour, they have to follow any
     * change to those defaults.
     */
    override val noteCreateGroup = "Note : un groupe privé sera créé — cela signifie que personne ne pourra le voir ou le trouver sans invitation. Vous pouvez changer le statut du groupe en public (le contenu sera visible par tous) ou le convertir en canal dans les paramètres du groupe."
    override val noteCreateChannel = "Note : un canal public sera créé — cela signifie qu'il sera visible par tous. Vous pouvez le rendre privé dans les paramètres du canal."
    override val btnCreate = "Créer"
    override val errorNameRequired = "Le nom est obligatoire"
    override val noContacts = "aucun contact"
    /**
     * Room settings use "salle" as the common word for a group or channel; the example in
     * roomUsername shows the expected style of link name.
     */
    override val updateRoom = "Mettre à jour la salle (groupe/canal)"
    override val roomUsername = "Nom d'utilisateur de la salle (ex. unique_link)"
    override val roomAbout = "À propos de cette salle..."
    /**
     * Four long status labels with explanations in parentheses, followed by four short ones
     * without them.
     */
    override val statusPrivateGroup = "Groupe privé (caché, sur invitation uniquement)"
    override val statusPublicGroup = "Groupe public (visible par tous)"
    override val statusPrivateChannel = "Canal privé (caché, sur invitation uniquement)"
    override val statusPublicChannel = "Canal public (visible par tous)"
    override val privateGroup = "Groupe privé"
    override val publicGroup = "Groupe public"
    override val privateChannel = "Canal privé"
    override val publicChannel = "Canal public"
    override val viewSocialProfile = "Voir le profil sur le réseau social"
    override val btnUpdate = "Mettre à jour"
    override val searchUsersToInvite = "Rechercher des utilisateurs..."
    override val add = "Ajouter"
    override val cancel = "Annuler"
    /**
     * Member moderation actions; silence and unsilence are opposites, as are promote and demote.
     */
    override val promoteToModOrAdmin = "Promouvoir en modérateur ou administrateur"
    override val silence = "Réduire au silence"
    override val unsilence = "Réactiver"
    override val remove = "Supprimer"
    override val demote = "Rétrograder"
    override val searchMembers = "Rechercher des membres..."
    override val invited = "Invité"
    override val pendingApproval = "En attente d'approbation"

    // -- COUNTRIES --
    override val countries: Map<Int, String> = mapOf(
        22 to "Afghanistan", 8 to "Albanie", 9 to "Algérie", 10 to "Samoa américaines", 14 to "Andorre",
        13 to "Angola", 11 to "Anguilla", 15 to "Antarctique", 16 to "Antigua-et-Barbuda", 17 to "Antilles",
        19 to "Argentine", 20 to "Arménie", 21 to "Aruba", 5 to "Australie", 6 to "Autriche",
        7 to "Azerbaïdjan", 23 to "Bahamas", 26 to "Bahreïn", 24 to "Bangladesh", 25 to "Barbade",
        27 to "Biélorussie", 29 to "Belgique", 28 to "Belize", 30 to "Bénin", 31 to "Bermudes",
        41 to "Bhoutan", 33 to "Bolivie", 34 to "Bosnie-Herzégovine", 35 to "Botswana", 157 to "Île Bouvet",
        36 to "Brésil", 37 to "Territoire britannique de l'océan Indien", 47 to "Îles Vierges britanniques",
        38 to "Brunéi", 32 to "Bulgarie", 39 to "Burkina Faso", 40 to "Burundi", 92 to "Cambodge",
        93 to "Cameroun", 94 to "Canada", 165 to "Cap-Vert", 91 to "Îles Caïmans", 234 to "République centrafricaine",
        235 to "Tchad", 154 to "Îles Anglo-Normandes", 237 to "Chili", 161 to "Île Christmas", 100 to "Îles Cocos (Keeling)",
        101 to "Colombie", 102 to "Comores", 103 to "Congo", 166 to "Îles Cook", 106 to "Costa Rica",
        233 to "Croatie", 108 to "Cuba", 97 to "Chypre", 236 to "République tchèque",
        70 to "République démocratique du Congo", 69 to "Danemark", 71 to "Djibouti", 72 to "Dominique",
        73 to "République dominicaine", 49 to "Timor oriental", 242 to "Équateur", 74 to "Égypte",
        184 to "Salvador", 12 to "Angleterre", 243 to "Guinée équatoriale", 244 to "Érythrée",
        245 to "Estonie", 188 to "Eswatini", 246 to "Éthiopie", 75 to "Union européenne",
        228 to "Îles Falkland", 224 to "Îles Féroé", 225 to "Fidji", 227 to "Finlande",
        229 to "France", 230 to "Guyane française", 231 to "Polynésie française",
        232 to "Terres australes et antarctiques françaises", 51 to "Gabon", 54 to "Gambie",
        67 to "Géorgie", 60 to "Allemagne", 55 to "Ghana", 61 to "Gibraltar",
        66 to "Grèce", 65 to "Groenland", 64 to "Grenade", 56 to "Guadeloupe",
        68 to "Guam", 57 to "Guatemala", 58 to "Guinée", 59 to "Guinée-Bissau",
        52 to "Guyana", 53 to "Haïti", 164 to "Îles Heard-et-MacDonald",
        62 to "Honduras", 63 to "Hong Kong (Chine)", 45 to "Hongrie", 87 to "Islande",
        81 to "Inde", 82 to "Indonésie", 85 to "Iran", 84 to "Irak",
        86 to "Irlande", 158 to "Île de Man", 80 to "Israël", 89 to "Italie",
        107 to "Côte d'Ivoire", 250 to "Jamaïque", 251 to "Japon", 83 to "Jordanie",
        90 to "Kazakhstan", 96 to "Kenya", 98 to "Kiribati", 109 to "Koweït",
        110 to "Kirghizistan", 111 to "Laos", 112 to "Lettonie", 115 to "Liban",
        113 to "Lesotho", 114 to "Libéria", 116 to "Libye", 118 to "Liechtenstein",
        117 to "Lituanie", 119 to "Luxembourg", 124 to "Macao (Chine)", 122 to "Madagascar",
        126 to "Malawi", 127 to "Malaisie", 129 to "Maldives", 128 to "Mali",
        130 to "Malte", 134 to "Îles Marshall", 133 to "Martinique", 121 to "Mauritanie",
        120 to "Maurice", 123 to "Mayotte", 135 to "Mexique", 136 to "Micronésie",
        138 to "Moldavie", 139 to "Monaco", 140 to "Mongolie", 141 to "Montserrat",
        132 to "Maroc", 137 to "Mozambique", 142 to "Myanmar", 143 to "Namibie",
        144 to "Nauru", 145 to "Népal", 148 to "Pays-Bas", 152 to "Nouvelle-Calédonie",
        151 to "Nouvelle-Zélande", 149 to "Nicaragua", 146 to "Niger", 147 to "Nigéria",
        150 to "Niue", 159 to "Île Norfolk", 104 to "Corée du Nord", 125 to "Macédoine du Nord",
        189 to "Irlande du Nord", 131 to "Îles Mariannes du Nord", 153 to "Norvège", 155 to "Oman",
        2 to "RPC", 171 to "Pakistan", 172 to "Palaos", 173 to "Palestine", 174 to "Panama",
        175 to "Papouasie-Nouvelle-Guinée", 176 to "Paraguay", 177 to "Pérou", 226 to "Philippines",
        160 to "Îles Pitcairn", 178 to "Pologne", 179 to "Portugal", 180 to "Porto Rico",
        95 to "Qatar", 183 to "Roumanie", 1 to "Russie", 182 to "Rwanda", 181 to "Réunion",
        162 to "Sainte-Hélène", 194 to "Saint-Christophe-et-Nièves", 195 to "Sainte-Lucie",
        192 to "Saint-Pierre-et-Miquelon", 193 to "Saint-Vincent-et-les-Grenadines",
        167 to "Samoa", 185 to "Saint-Marin", 187 to "Arabie saoudite", 240 to "Écosse",
        191 to "Sénégal", 190 to "Seychelles", 205 to "Sierra Leone", 196 to "Singapour",
        198 to "Slovaquie", 199 to "Slovénie", 201 to "Îles Salomon", 202 to "Somalie",
        247 to "Afrique du Sud", 249 to "Géorgie du Sud et îles Sandwich du Sud",
        105 to "Corée du Sud", 88 to "Espagne", 241 to "Sri Lanka", 203 to "Soudan",
        204 to "Suriname", 168 to "Svalbard et Jan Mayen", 239 to "Suède", 238 to "Suisse",
        197 to "Syrie", 186 to "São Tomé-et-Príncipe", 207 to "Taïwan (République de Chine)",
        206 to "Tadjikistan", 209 to "Tanzanie", 208 to "Thaïlande", 210 to "Togo",
        211 to "Tokelau", 212 to "Tonga", 213 to "Trinité-et-Tobago", 215 to "Tunisie",
        217 to "Turquie", 216 to "Turkménistan", 169 to "Îles Turques-et-Caïques",
        214 to "Tuvalu", 48 to "Îles Vierges des États-Unis", 218 to "Ouganda",
        220 to "Ukraine", 18 to "Émirats arabes unis", 44 to "Royaume-Uni",
        170 to "Îles mineures éloignées des États-Unis", 200 to "États-Unis d'Amérique",
        221 to "Uruguay", 219 to "Ouzbékistan", 42 to "Vanuatu", 43 to "Vatican",
        46 to "Venezuela", 50 to "Viêt Nam", 222 to "Pays de Galles", 163 to "Wallis-et-Futuna",
        77 to "Sahara occidental", 79 to "Yémen", 76 to "Zambie", 78 to "Zimbabwe"
    )

    // ── Sign Up ──
    override val signUpTitle = "Inscription"
    /**
     * The leading asterisk marks the required-field note for the sign-up form.
     */
    override val signUpPleaseFillAll = "* Veuillez remplir tous les champs"
    override val signUpFirstName = "Prénom"
    override val signUpEmailPlaceholder = "monemail@fournisseur.com"
    override val signUpSelectCountry = "Sélectionnez un pays"
    override val signUpPhone = "Votre téléphone"
    /**
     * Asks for a country code starting with "+", with the quotes escaped; signUpPhonePlaceholder
     * below shows the format as a sample number.
     */
    override val signUpPhoneHint = "(N'oubliez pas d'inclure le code pays commençant par \"+\", et l'indicatif régional si applicable)"
    override val signUpPhonePlaceholder = "+33 6 12 34 56 78"
    override val signUpCreatePassword = "Créez votre mot de passe"
    override val signUpRepeatPassword = "Répétez le mot de passe"
    override val signUpRegisterBtn = "S'inscrire"
    override val signUpBackToLogin = "Retour à la connexion"
    /**
     * The agreement line is built by concatenating signUpAgreementIntro, signUpPrivacyPolicy,
     * signUpAnd and signUpUserAgreement. The spaces at the end of the intro and around "et" are
     * what separate the words, so trimming them would run the words together. The two document
     * names are separate values, so each can be styled on its own.
     */
    override val signUpAgreementIntro = "J'accepte la "
    override val signUpPrivacyPolicy = "Politique de confidentialité"
    override val signUpAnd = " et "
    override val signUpUserAgreement = "Conditions d'utilisation"
    /**
     * Maps a sign-up error key, written with underscores, to a French sentence. An unknown key is
     * returned unchanged, so "server_down" would be shown as "server_down". The minimum of six
     * characters appears only in the short_password text; nothing here checks length.
     */
    override val signUpError = { err: String ->
        when (err) {
            "email_taken" -> "Cet email est déjà enregistré."
            "invalid_email" -> "Veuillez entrer une adresse email valide."
            "fill_all" -> "Remplissez tous les champs"
            "phone_taken" -> "Ce numéro de téléphone est déjà enregistré."
            "short_password" -> "Le mot de passe doit contenir au moins 6 caractères."
            "password_mismatch" -> "Les mots de passe ne correspondent pas."
            "reg_failed" -> "L'inscription a échoué."
            else -> err
        }
    }

    // ── Profile Edit ──
    override val profileEditTitle = "Modifier le profil"
    override val profileChangePhoto = "Changer votre photo"
    override val profileDeletePhoto = "Supprimer cette photo ?"
    override val profileFirstName = "Votre prénom"
    override val profileLastName = "Votre nom de famille"
    override val profilePatronymic = "Votre patronyme / deuxième prénom"
    override val profileAbout = "À propos de moi"
    override val profileEmail = "Votre email"
    override val profileEmail2 = "Email de secours / secondaire"
    override val profilePhone = "Votre numéro de téléphone"
    override val profileCountry = "Votre pays"
    override val profileLanguage = "Sélectionnez votre langue principale"
    /**
     * Label of the social profile switch, with the Visible and Hidden texts below for its two
     * states.
     */
    override val profileSocial = "Réseau social PriroVik"
    override val profileSocialVisible = "Votre profil sera visible"
    override val profileSocialHidden = "Votre profil sera caché"
    override val profileGender = "Genre"
    override val profileGenderMale = "Homme"
    override val profileGenderFemale = "Femme"
    override val profileBirthdate = "Date de naissance"
    override val profileCity = "Votre ville"
    override val profileRelationship = "Statut relationnel"
    override val profileSingle = "Célibataire"
    override val profileMarried = "Marié(e) / En couple"
    /**
     * Spells out the characters a username may contain; it is only text and enforces nothing.
     */
    override val profileUsername = "Votre nom d'utilisateur (minuscules latines, chiffres et - uniquement)"
    override val profileBio = "Biographie"
    override val profilePrivacyTitle = "Paramètres de confidentialité"

    override val profilePrivacyPhone = "Qui peut voir mon numéro de téléphone"
    override val profilePrivacyEmail = "Qui peut voir mon email"
    override val profilePrivacyOnline = "Qui peut voir mon statut en ligne"
    override val profilePrivacyCalls = "Qui peut m'appeler"
    override val profilePrivacyRooms = "Qui peut m'inviter dans des groupes/canaux"
    override val privacyEveryone = "Tout le monde"
    override val privacyContacts = "Seulement mes contacts"
    override val privacyNobody = "Personne"

    /**
     * The parentheses tell the user these fields are filled in only to change the password.
     */
    override val profileNewPassword = "Nouveau mot de passe (pour le changer)"
    override val profileRepeatPassword = "Répéter le mot de passe (pour le changer)"
    /**
     * The asterisk links this label to profileSplitCodeDesc, which starts with the same mark. That
     * description contains "\n", so it renders as two lines, one per option.
     */
    override val profileSplitCode = "Code fractionné *"
    override val profileSplitCodeEnable = "Activer"
    override val profileSplitCodeDisable = "Désactiver"
    override val profileSplitCodeDesc = "* Activer : Le code est divisé en deux (nécessite les deux emails).\nDésactiver : Code complet envoyé à un seul email."
    override val profileSave = "Enregistrer les paramètres"

    // ── Helpers ──
    override val langCodes = { code: String ->
        when (code) {
            "fr" -> "Français"
            "en" -> "Anglais"
            "ru" -> "Russe"
            "fa" -> "Persan"
            "cn" -> "Chinois"
            else -> "???"
        }
    }
    /**
     * The longer split-code explanation is built from parts. Each title ends with a colon and its
     * matching text begins with a space, so "Activer :" joined directly to its text reads "Activer
     * : Le code...".
     */
    override val splitCodeDescIntro = "* Lorsque vous oubliez votre mot de passe et demandez un code de connexion à usage unique :"
    override val splitCodeDescEnableTitle = "Activer :"
    override val splitCodeDescEnableText = " Le code est divisé en deux — une moitié envoyée à chaque email vérifié. Vous devez combiner les deux moitiés pour obtenir le code complet."
    override val splitCodeDescDisableTitle = "Désactiver :"
    override val splitCodeDescDisableText = " Le code complet est envoyé à l'email unique que vous choisissez — plus rapide et plus simple, mais un seul email doit être compromis."
    override val splitCodeDescExtra = "Activez pour une sécurité supplémentaire nécessitant l'accès aux deux emails."
    /**
     * Points to "Mot de passe oublié", which matches the forgotPassword text without its question
     * mark; rewording one means rewording the other.
     */
    override val splitCodeDescSmall = "Pour vérifier la livraison des emails, vous pouvez vous déconnecter et envoyer le code dans \"Mot de passe oublié\""
    /**
     * Maps profile-save error keys, written with hyphens, to sentences; "email-exists" and
     * "email2-exists" refer to the first and second email as (1) and (2). Unknown keys are
     * returned as they are.
     */
    override val settingsErrors = { err: String ->
        when (err) {
            "email-exists" -> "L'email (1) est déjà utilisé par un autre utilisateur"
            "username-exists" -> "Le nom d'utilisateur est déjà utilisé par un autre utilisateur"
            "email2-exists" -> "L'email (2) est déjà utilisé par un autre utilisateur"
            "phone-exists" -> "Ce numéro de téléphone est déjà utilisé par un autre utilisateur"
            else -> err
        }
    }
    override val cantBeSavedOffline = "Les modifications ne peuvent pas être enregistrées hors ligne."
    override val noConnection = "Aucune connexion au serveur"
    /**
     * btnDeleteProfile and deleteProfileTitle share text, and deleteProfileConfirm holds the
     * question.
     */
    override val btnDeleteProfile = "Supprimer le profil"
    override val deleteProfileTitle = "Supprimer le profil"
    override val deleteProfileConfirm = "Êtes-vous sûr de vouloir supprimer votre profil ?"
    
    // -- CHAT UI --
    override val typeMessagePlaceholder = "Tapez un message..."
    /**
     * Puts the original sender's name after the prefix, so "user42" gives "Transmis de user42".
     */
    override val forwardedFrom = { name: String -> "Transmis de $name" }
    override val attachmentSingular = "Pièce jointe"
    override val changed = "Modifié"
    override val react = "Réagir"
    override val reply = "Répondre"
    override val replyTo = "Répondre à"
    override val forward = "Transmettre"
    override val delete = "Supprimer"
    override val copy = "Copier"
    override val select = "Sélectionner"
    override val send = "Envoyer"
    override val forwardMessage = "Transmettre le message"
    override val addAComment = "Ajouter un commentaire..."
    /**
     * Delete dialog text: the question, followed by its two answers deleteForEveryone and
     * deleteForMe.
     */
    override val deleteForAllQuestion = "Supprimer également pour le destinataire/autres ?"
    override val deleteForEveryone = "Supprimer pour tout le monde"
    override val deleteForMe = "Supprimer uniquement pour moi"
    override val copiedToClipboard = "Copié dans le presse-papiers"
    override val editMessageTitle = "Modifier le message"

    override val saveFile = "Enregistrer le fichier"
    override val fileSavedSuccess = "Fichier/image enregistré avec succès."
    override val fileSaveFailed = "Échec de l'enregistrement du fichier/image"
    /**
     * waitHighResDownload and failedDownloadCheckConn cover the slow case and the failed case of
     * fetching an attachment.
     */
    override val waitHighResDownload = "Veuillez patienter pendant le téléchargement du gros fichier/image en haute résolution."
    override val failedDownloadCheckConn = "Échec du téléchargement de la pièce jointe. Veuillez vérifier votre connexion."
    override val videoThumbnail = "Miniature de la vidéo"
    override val playVideo = "Lire la vidéo"
    override val downloadVideo = "Télécharger la vidéo"
    override val noThumbnail = "Aucune miniature"
    override val noVideoPlayer = "Aucune application trouvée pour lire la vidéo."
    override val recent = "Récent"
    /**
     * Returns a French title for a known category key. Any other key has its first character
     * title-cased if it is lower case and is otherwise unchanged, so "custom" becomes "Custom",
     * "Custom" stays as it is, and an empty key gives an empty string. titlecase() on a Char
     * returns a String, which is why the other branch converts with toString().
     */
    override val emojiCategory = { key: String ->
        when(key) {
            "smileys" -> "Émoticônes & Émotions"
            "gestures" -> "Gestes des mains & Corps"
            "animals" -> "Animaux"
            "food" -> "Nourriture & Boissons"
            "activities" -> "Activités & Sports"
            "travel" -> "Voyages & Lieux"
            "objects" -> "Objets"
            "nature" -> "Nature & Météo"
            "people" -> "Personnes"
            "symbols" -> "Symboles"
            "flags" -> "Drapeaux"
            else -> key.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
        }
    }
    override val allowedReactions = "Réactions autorisées"
    /**
     * The limit of 20 reactions is written into this text and into maximumReactionsReached;
     * neither holds a number that code reads, so a new limit means editing both.
     */
    override val reactionsAdminInfo = "Cliquez sur +1 et ajoutez une nouvelle réaction. Vous pouvez supprimer les anciennes réactions en cliquant dessus. Maximum 20 autorisées."
    override val ifEmptyEmojiList = "Si vide, les réactions par défaut sont utilisées"
    override val maximumReactionsReached = "Limite de 20 réactions atteinte"
    override val recording = "Enregistrement..."
    override val newMessage = "Nouveau message"
    override val pasteImageOrFile = "Coller une image / un fichier"
    override val holdMicButton = "Maintenez le bouton pour enregistrer l'audio"
    /**
     * Storage categories for the usage breakdown; calculating is the text for a size not yet
     * known.
     */
    override val storageUsage = "Utilisation du stockage"
    override val storageImages = "Images"
    override val storageVideos = "Vidéos"
    override val storageAudio = "Messages vocaux & Audio"
    override val storageDocuments = "Fichiers & Documents"
    override val storageArchives = "Archives"
    override val storageMessages = "Messages texte"
    override val calculating = "Calcul en cours..."
    override val sharedMediaTitle = "Médias partagés"
    override val optimizeDatabase = "Optimiser la base de données"
    override val clearAllData = "Effacer toutes les données locales"
    override val clearMediaData = "Effacer"
    override val manageStorage = "Gérer le stockage distant"
    override val myUploads = "Mes envois"
    override val sortBy = "Trier par"
    /**
     * Four sort orders, by date and by size, each in both directions.
     */
    override val sortNewest = "Plus récent d'abord"
    override val sortOldest = "Plus ancien d'abord"
    override val sortLargest = "Plus grand d'abord"
    override val sortSmallest = "Plus petit d'abord"
    
    override val quotaExceededTitle = "Stockage plein"
    /**
     * Sends the user to the storage manager, whose entry is labelled by manageStorage above.
     */
    override val quotaExceededMessage = "Vous avez atteint votre quota maximum de fichiers envoyés. Pour le libérer, veuillez supprimer les anciennes pièces jointes dans le gestionnaire de stockage. C'est une mesure temporaire pendant les tests de la version Alpha."
    override val totalQuotaUsed = "Quota total utilisé"
    override val deleteSelected = "Supprimer la sélection"
    /**
     * States that deletion from the server is permanent; uploadDeletedSuccess follows a completed
     * deletion.
     */
    override val confirmDeleteUploads = "Êtes-vous sûr de vouloir supprimer définitivement ces fichiers du serveur ?"
    override val uploadDeletedSuccess = "Fichiers supprimés avec succès."
    
    /**
     * Three delivery strategy labels follow; the 20-minute polling interval exists only as text in
     * deliveryPolling.
     */
    override val backgroundDeliveryStrategy = "Stratégie de livraison en arrière-plan"
    override val callNotifications = "Permissions supplémentaires pour réveiller le téléphone lors des appels"
    override val deliveryFcm = "Optimisé batterie (Firebase Cloud Messaging (Google))"
    override val deliveryForegroundService = "Instantané & Privé (Service de premier plan)"
    override val deliveryPolling = "Équilibré (Interrogation toutes les 20 min)"
    override val notificationPermissionDenied = "Permission refusée. Veuillez activer les notifications dans les paramètres du système."
    override val categories = "Catégories"
    /**
     * Texts for when push delivery cannot be used; the two that follow each name the service that
     * delivery was switched to.
     */
    override val fcmPlayStoreError = "Les notifications push de Google ne parviennent pas à se résoudre. Vous pouvez essayer de vous reconnecter plus tard ou essayer une solution alternative depuis notre site Web messenger.example."
    override val fcmUnavailableBackgroundSync = "FCM indisponible. Basculé vers le service de synchronisation en arrière-plan pour une livraison fiable."
    override val pushNotSupportedForeground = "Les notifications push ne sont pas prises en charge sur cet appareil. Basculé automatiquement vers le service de premier plan pour une livraison fiable."
    override val recoveryTitle = "Récupération d'accès au profil"
    override val recoveryEmail1 = "Email"
    /**
     * The second email is needed only when split code is enabled, which ties this text to the
     * split-code descriptions in the profile section.
     */
    override val recoveryEmail2Text = "Si vous avez activé le \"Code fractionné\" dans les paramètres — entrez le deuxième email pour recevoir la deuxième moitié du code d'accès"
    override val recoveryEmailSpecification = "* Entrez l'email exactement tel que vous l'avez indiqué lors de l'inscription ou dans les paramètres — c'est-à-dire si l'email contient un point (ex. info.dot@messenger.example) vous devez inclure ce point"
    override val recoverySend = "Envoyer"
    /**
     * Tells the user to enter the code in the password field, which links this flow to
     * passwordOrCode on the login screen.
     */
    override val recoverySuccess = "Email envoyé. Une fois que vous recevez le code d'accès, entrez-le dans le champ mot de passe. Après connexion à votre profil, vous pourrez définir un nouveau mot de passe dans les paramètres."
    /**
     * Recovery error keys get sentences. Unlike signUpError and settingsErrors, an unknown key is
     * not shown bare but after "Erreur : ", so "rate-limit" shows as "Erreur : rate-limit".
     */
    override val recoveryError = { key: String ->
        when (key) {
            "user-not-found" -> "Utilisateur avec cet email introuvable"
            "one-of-two-emails-is-wrong" -> "L'une des adresses email est incorrecte"
            "no-email-provided" -> "Aucun email fourni"
            "need-to-write-both-emails" -> "Vous devez spécifier les deux adresses email que vous avez indiquées dans les paramètres pour recevoir les deux moitiés du code d'accès"
            else -> "Erreur : $key"
        }
    }
    override val pinMessage = "Épingler"
    override val unpinMessage = "Désépingler"
    /**
     * pinForBoth inserts the other person's name, and pinGlobal is the wording used without a
     * name.
     */
    override val pinForBoth = { name: String -> "Épingler aussi pour $name" }
    override val pinGlobal = "Épingler aussi pour les autres"
    override val pinnedMessage = "Message épinglé"
    /**
     * Tells the user that the referenced message is not stored locally and that scrolling up loads
     * more history.
     */
    override val notLoadedLocally = "Message non chargé localement. Faites défiler vers le haut pour charger plus d'historique."
    override val originalMessageDeleted = "Message supprimé"
    
    override val updateAvailableSnackbar = "Nouvelle version disponible ! Ouvrez le menu pour mettre à jour"
    override val updateButton = "Cliquez ici pour mettre à jour !"
    override val downloadingUpdate = "Téléchargement en cours..."
    override val newDataSaved = "Nouvelles données enregistrées"

    /**
     * Inserts the version string as given, with no formatting.
     */
    override val updateAppToVersion = { version: String -> "Mettre à jour vers la version $version" }
    override val proceedWithoutUpdate = "Continuer sans mettre à jour"
    override val clearAll = "Tout effacer"
    override val cameraAndMicRequired = "Les permissions caméra et microphone sont requises pour les appels."
    override val youAreSharingScreen = "Vous partagez votre écran"
    override val waitingVideo = "En attente de la vidéo..."
    override val startingCamera = "Démarrage de la caméra..."
    override val toggleVideo = "Activer/désactiver la vidéo"
    override val endCall = "Terminer l'appel"
    /**
     * Five call states: connecting, ringing, connected, ended and failed.
     */
    override val callStateConnecting = "Connexion en cours..."
    override val callStateRinging = "Sonnerie..."
    override val callStateConnected = "Connecté"
    override val callStateEnded = "Appel terminé"
    override val callStateFailed = "Appel échoué"

    /**
     * The telephone emoji is part of each call-log string, so it is not added separately.
     */
    override val callOutgoing = "📞 Appel sortant"
    override val callIncoming = "📞 Appel entrant"
    override val callBusy = "L'utilisateur est occupé sur un autre appel"
    override val returnToCall = "Appuyez pour revenir à l'appel"
    override val unknown = "Inconnu"
    override val callMissed = "📞 Appel manqué"
    override val ongoingCall = "Appel en cours"
    /**
     * Description text for the ongoing-call channel, paired with the ongoingCall title above.
     */
    override val callChannelDesc = "Maintient la connexion matérielle pour les appels audio et vidéo actifs"
    override val shareTo = "Partager vers..."
    override val search = "Rechercher"
    override val unpinBeforeDeleting = "Détachez avant de supprimer"
    /**
     * authMe holds the word "Moi".
     */
    override val authMe = "Moi"
    override val deleteMessagesTitle = "Supprimer les messages"
    override val deleteMessagesConfirmation = "Supprimer les messages sélectionnés ?"
    override val photo = "Photo"
    override val file = "Fichier"
}
