/*
 * Supplies the Chinese text for the AppStrings members as one shared object. Most members are
 * fixed strings. A few are lambdas: some insert an argument such as a name, a file size or a
 * version string, and others turn a machine error code into readable text, falling back to a
 * generic word or to the raw code. The countries map pairs numeric identifiers with localized
 * place names. The object holds no mutable state, so members can be read in any order and from any
 * thread.
 */
package pw.prirovik.localization

/**
 * A Kotlin object, so exactly one instance exists and every val below is set once when the object
 * is first accessed; callers read members through the AppStrings type rather than naming this
 * object.
 */
object ZhStrings : AppStrings {
    override val language = "语言"
    override val loginTitle = "登录"
    override val loginVariants = "邮箱、用户名或手机号"
    override val passwordOrCode = "密码或一次性访问码"
    /**
     * The trailing ellipsis is part of the value, so a caller that appends its own dots would show
     * six.
     */
    override val connecting = "连接中..."
    override val waitingForNetwork = "等待网络"
    override val loggingInLoad = "登录中..."
    override val noAccount = "没有账号？注册"
    override val forgotPassword = "忘记密码？"
    /**
     * The same Chinese text also appears in the fill-all-fields branch of authFail and the
     * fill_all branch of signUpError; changing the wording here does not change those two.
     */
    override val fillAllFields = "请填写所有字段"
    /**
     * Inserts the given name between the greeting and the full-width exclamation mark, so the name
     * "Li" yields 欢迎，Li！ with no spaces added.
     */
    override val authSuccess = { name: String -> "欢迎，$name！" }
    /**
     * Expects the form code::message. split with limit 2 cuts only at the first "::", so
     * "server-error::a::b" gives code server-error and message "a::b". Both halves are trimmed,
     * and a missing half becomes "". The code picks a fixed phrase, and any code not listed,
     * including an empty one, falls back to the generic word for error. A non-blank message is
     * appended after an ASCII colon and space, so "invalid-credentials::Too many tries" yields the
     * wrong-login phrase followed by ": Too many tries". The input "timeout" alone has no
     * separator, so the message is empty and only the generic word is returned.
     */
    override val authFail = { errStr: String ->
        val parts = errStr.split("::", limit = 2)
        val code = parts.getOrNull(0)?.trim() ?: ""
        val msg = parts.getOrNull(1)?.trim() ?: ""

        val humanError = when(code) {
            "network-error" -> "网络错误"
            "invalid-credentials" -> "登录名或密码错误"
            "bad-request" -> "请求错误"
            "server-error" -> "服务器错误"
            "fill-all-fields" -> "请填写所有字段"
            else -> "错误"
        }

        if (msg.isNotBlank()) "$humanError: $msg" else humanError
    }
    override val today = "今天"
    override val yesterday = "昨天"
    override val searchPlaceholder = "搜索（联系人、群组...）"
    override val logOut = "退出登录"
    override val logOutAll = "从所有设备退出"
    override val tabAll = "全部"
    override val tabContacts = "联系人"
    override val tabGroups = "群组"
    override val tabChannels = "频道"
    override val tabOthers = "其他"
    override val attachments = "附件"
    override val edit = "编辑"
    override val status = "状态"
    override val selectChatPlaceholder = "选择联系人开始聊天"
    override val idle = "空闲"
    override val online = "在线"
    override val offline = "离线"
    override val lastSeen = "最后上线"
    override val back = "返回"
    override val backToChat = "返回聊天"
    override val profileSettings = "个人资料设置"
    /**
     * Same text as the fallback branch of authFail, but a separate member, so editing one leaves
     * the other unchanged.
     */
    override val error = "错误"
    /**
     * Takes the file name and the limit in megabytes and places them in a fixed order: the limit
     * first, then the file name in full-width brackets. For maxMb 50 and "a.zip" the text reads
     * "...最大大小 50 MB（a.zip 过大）". The limit is only displayed; this lambda checks no size.
     */
    override val attachmentMaxSize = { fileName: String, maxMb: Int -> "PriroVik 处于 Alpha 阶段，临时限制最大大小 $maxMb MB（$fileName 过大）" }
    override val errorFetchingContacts = "获取联系人失败"
    override val errorFetchingMessages = "获取消息失败"
    override val errorDecryptingKey = "无法解密会话密钥"
    override val errorDecryptingContent = "解密错误"
    override val errorBadKey = "错误：无效密钥"
    override val errorBadContent = "错误：无效内容"
    override val errorNoAuthToken = "会话已过期或令牌无效"
    override val errorUserDekMissing = "加密密钥缺失，无法解密联系人"
    override val criticalError = "严重错误"
    /**
     * Shares its text with close below; the two are separate members, so either can be reworded
     * alone.
     */
    override val dismiss = "关闭"
    override val appSettings = "应用设置"
    override val menuShare = "分享我的聊天链接"
    override val usernameCopiedToBuffer = "用户名已复制到剪贴板"
    /**
     * The trailing space at the end of this first part is the only separator between it and
     * updateBackupPartTwo when the two are placed side by side.
     */
    override val updateBackupPartOne = "如果自动更新失败，请从 "
    override val updateBackupPartTwo = "我们的网站"
    override val blacklist = "已屏蔽"
    override val userAvatar = "用户头像"
    override val settingsTitle = "应用设置"
    override val btnClearCache = "清除缓存文件"
    override val success = "成功"
    /**
     * These texts describe each side of the one-message rule between non-contacts; they are plain
     * strings and carry no state of their own.
     */
    override val notFriend = "你们不是互相的联系人。您可以给此用户发送一条消息，等待回复。"
    override val friendRequest = "您或对方已发送一条消息。收到回复后，你们将成为联系人。"
    override val youBlockedUser = "您已屏蔽此用户"
    override val userBlockedYou = "此用户已屏蔽您"
    /**
     * The "其他" quoted in this text and in the next two must stay the same as tabOthers, so that
     * users can find the folder these texts refer to.
     */
    override val youRemovedUser = "您已移除此用户。他们仍可发送一条消息等待回复（在“其他”文件夹）。如果您发送消息，他们将加入您的联系人。"
    override val userRemovedYou = "此用户已移除您。您可以发送一条消息等待回复（在“其他”文件夹），或删除他们及整个对话。"
    /**
     * Differs from userRemovedYou in that this text assumes the current user has already sent the
     * single allowed message.
     */
    override val userRemovedYou2 = "您已发送一条消息 — 请在“其他”文件夹等待回复。此用户已移除您 — 您可以删除他们及整个对话。"
    override val notMember = "您不是该群组/频道的成员"
    override val requestedToRoom = "您已向群组/频道发送加入请求"
    override val invitedToRoom = "您已被邀请加入群组/频道"
    override val userBannedRoom = "用户已被群组/频道封禁"
    override val roomBannedUser = "群组/频道已封禁该用户"
    override val roomSilencedUser = "群组/频道已将该用户静音（阻止来自此用户的消息）"
    override val unblock = "解除屏蔽"
    override val requestToJoin = "申请加入"
    override val cancelRequest = "取消加入请求"
    override val accept = "接受"
    override val reject = "拒绝"
    override val info = "信息"
    override val close = "关闭"
    override val note = "自定义联系人名称"
    override val save = "保存"
    override val notifications = "通知"
    override val blockUser = "屏蔽用户"
    /**
     * Same text as unblock; the two are kept as separate members.
     */
    override val unblockUser = "解除屏蔽"
    override val clearHistory = "清除历史记录"
    override val removeContact = "移除联系人"
    override val leaveRoom = "退出群组/频道"
    override val phone = "电话"
    override val email = "邮箱"
    override val username = "用户名"
    override val chat = "聊天"
    override val about = "关于"
    override val commonGroups = "共同群组"
    override val confirmRemoveContact = "确定要移除此联系人吗？"
    override val confirmClearHistory = "确定要清除消息历史记录吗？"
    override val confirmBlock = "要屏蔽此用户吗？"
    override val inviteNewMembers = "邀请新成员"
    override val members = "成员"
    override val complain = "举报"
    override val deleteRoom = "删除群组/频道"
    override val yes = "是"
    override val no = "否"
    override val areYouSure = "您确定吗？"
    override val reportTitle = "举报内容"
    override val reportReasonSpam = "垃圾信息或诈骗"
    override val reportReasonViolence = "暴力或仇恨言论"
    override val reportReasonSexual = "色情内容"
    override val reportReasonHarassment = "骚扰或欺凌"
    override val reportReasonImpersonation = "冒充他人"
    override val reportReasonPrivate = "泄露隐私信息"
    /**
     * Same text as tabOthers but a separate member, so the report reason and the tab label can
     * diverge.
     */
    override val reportReasonOther = "其他"
    override val reportNext = "下一步"
    override val reportBack = "返回"
    override val reportSend = "发送举报"
    override val reportDescriptionHint = "请描述问题..."
    override val reportAddImage = "添加图片"
    override val reportSuccess = "举报已发送，感谢您。"
    override val pleaseWait = "请等待下次尝试。"
    override val reportFailed = "发送举报失败"
    override val actionFailed = "操作失败"
    override val serverError = "服务器错误"
    override val serverResponseError = "服务器响应无效"
    override val supportComplaintsSuggestions = "支持、投诉、建议"
    override val helpTheProject = "帮助本项目"
    override val supportTitle = "支持与举报"
    override val newTicket = "新建工单"
    override val noReports = "未找到举报。"
    override val retry = "重试"
    override val tabTechSupport = "技术支持"
    override val tabSuggestion = "建议/错误"
    override val reasonLabel = "原因："
    override val descriptionLabel = "描述"
    override val submitTicket = "提交工单"
    override val syncSuccess = "同步成功"
    override val reportTypeBug = "报告错误"
    /**
     * The list labels here and at reportListTypeSupport are shorter forms of the labels on the
     * lines next to them, which suits narrow list rows.
     */
    override val reportListTypeBug = "错误"
    override val reportTypeSupport = "技术支持"
    override val reportListTypeSupport = "支持"
    override val reportTypeIdea = "新想法"
    override val reportDetailsTitle = "举报详情"
    override val noAttachments = "无附件"
    override val retryUpload = "重试上传"
    override val statusSending = "发送中..."
    override val statusFailed = "失败"
    override val statusRead = "已读"
    override val statusSent = "已发送"
    override val refresh = "刷新"
    /**
     * A yes/no question; the two answer labels that follow, sendReport and dontSend, must still
     * match its wording.
     */
    override val crashMessage = "应用遇到错误。要发送报告给开发者以便修复吗？报告仅包含与错误原因相关的技术系统信息，不包含个人数据。"
    override val sendReport = "发送"
    override val dontSend = "不发送"
    override val createGroup = "创建群组"
    override val createChannel = "创建频道"
    override val placeholderGroupName = "群组名称"
    override val placeholderChannelName = "频道名称"
    /**
     * This note and the next describe default visibility only; the texts need updating if the
     * creation defaults they describe change.
     */
    override val noteCreateGroup = "注意：将创建私人群组 — 没有邀请他人无法看到或找到。您可以在群组设置中将其改为公开（内容对所有人可见）或转换为频道。"
    override val noteCreateChannel = "注意：将创建公开频道 — 它对所有人可见。您可以在频道设置中将其改为私人。"
    override val btnCreate = "创建"
    override val errorNameRequired = "名称不能为空"
    override val noContacts = "没有联系人"
    override val updateRoom = "更新群组/频道" // Update Room info
    override val roomUsername = "群组/频道用户名（例如 unique_link）" // Room username
    override val roomAbout = "关于此群组/频道..." // About this room...
    override val statusPrivateGroup = "私人群组（隐藏，仅限邀请）"
    override val statusPublicGroup = "公开群组（对所有人可见）"
    override val statusPrivateChannel = "私人频道（隐藏，仅限邀请）"
    override val statusPublicChannel = "公开频道（对所有人可见）"
    override val privateGroup = "私人群组"
    override val publicGroup = "公开群组"
    override val privateChannel = "私人频道"
    override val publicChannel = "公开频道"
    override val viewSocialProfile = "在社交网络中查看资料"
    override val btnUpdate = "更新"
    override val searchUsersToInvite = "搜索用户..."
    override val add = "添加"
    override val cancel = "取消"
    override val promoteToModOrAdmin = "提升为管理员或版主"
    override val silence = "静音"
    override val unsilence = "取消静音"
    override val remove = "移除"
    override val demote = "降级"
    override val searchMembers = "搜索成员..."
    override val invited = "已邀请"
    override val pendingApproval = "待批准"
    /**
     * Maps numeric identifiers to localized names. The entries are listed in a name order, not by
     * key, so the keys are not ascending. mapOf builds an insertion-ordered map, so iterating it
     * yields exactly this listing order, which matters if a picker shows the entries as they come.
     * A lookup with an identifier not present returns null, and a key written twice would keep
     * only its last value.
     */
    override val countries = mapOf(
        22 to "阿富汗",
        8 to "阿尔巴尼亚",
        9 to "阿尔及利亚",
        10 to "美属萨摩亚",
        14 to "安道尔",
        13 to "安哥拉",
        11 to "安圭拉",
        15 to "南极洲",
        16 to "安提瓜和巴布达",
        17 to "安的列斯",
        19 to "阿根廷",
        20 to "亚美尼亚",
        21 to "阿鲁巴",
        5 to "澳大利亚",
        6 to "奥地利",
        7 to "阿塞拜疆",
        23 to "巴哈马",
        26 to "巴林",
        24 to "孟加拉国",
        25 to "巴巴多斯",
        27 to "白俄罗斯",
        29 to "比利时",
        28 to "伯利兹",
        30 to "贝宁",
        31 to "百慕大",
        41 to "不丹",
        33 to "玻利维亚",
        34 to "波斯尼亚和黑塞哥维那",
        35 to "博茨瓦纳",
        157 to "布维岛",
        36 to "巴西",
        37 to "英属印度洋领地",
        47 to "英属维尔京群岛",
        38 to "文莱",
        32 to "保加利亚",
        39 to "布基纳法索",
        40 to "布隆迪",
        92 to "柬埔寨",
        93 to "喀麦隆",
        94 to "加拿大",
        165 to "佛得角",
        91 to "开曼群岛",
        234 to "中非共和国",
        235 to "乍得",
        154 to "海峡群岛",
        237 to "智利",
        161 to "圣诞岛",
        100 to "科科斯（基林）群岛",
        101 to "哥伦比亚",
        102 to "科摩罗",
        103 to "刚果",
        166 to "库克群岛",
        106 to "哥斯达黎加",
        233 to "克罗地亚",
        108 to "古巴",
        97 to "塞浦路斯",
        236 to "捷克共和国",
        70 to "刚果民主共和国",
        69 to "丹麦",
        71 to "吉布提",
        72 to "多米尼克",
        73 to "多米尼加共和国",
        49 to "东帝汶",
        242 to "厄瓜多尔",
        74 to "埃及",
        184 to "萨尔瓦多",
        12 to "英格兰",
        243 to "赤道几内亚",
        244 to "厄立特里亚",
        245 to "爱沙尼亚",
        188 to "斯威士兰",
        246 to "埃塞俄比亚",
        75 to "欧盟",
        228 to "福克兰群岛",
        224 to "法罗群岛",
        225 to "斐济",
        227 to "芬兰",
        229 to "法国",
        230 to "法属圭亚那",
        231 to "法属波利尼西亚",
        232 to "法属南部领地",
        51 to "加蓬",
        54 to "冈比亚",
        67 to "格鲁吉亚",
        60 to "德国",
        55 to "加纳",
        61 to "直布罗陀",
        66 to "希腊",
        65 to "格陵兰",
        64 to "格林纳达",
        56 to "瓜德罗普",
        68 to "关岛",
        57 to "危地马拉",
        58 to "几内亚",
        59 to "几内亚比绍",
        52 to "圭亚那",
        53 to "海地",
        164 to "赫德岛和麦克唐纳群岛",
        62 to "洪都拉斯",
        63 to "香港（中国）",
        45 to "匈牙利",
        87 to "冰岛",
        81 to "印度",
        82 to "印度尼西亚",
        85 to "伊朗",
        84 to "伊拉克",
        86 to "爱尔兰",
        158 to "马恩岛",
        80 to "以色列",
        89 to "意大利",
        107 to "科特迪瓦",
        250 to "牙买加",
        251 to "日本",
        83 to "约旦",
        90 to "哈萨克斯坦",
        96 to "肯尼亚",
        98 to "基里巴斯",
        109 to "科威特",
        110 to "吉尔吉斯斯坦",
        111 to "老挝",
        112 to "拉脱维亚",
        115 to "黎巴嫩",
        113 to "莱索托",
        114 to "利比里亚",
        116 to "利比亚",
        118 to "列支敦士登",
        117 to "立陶宛",
        119 to "卢森堡",
        124 to "澳门（中国）",
        122 to "马达加斯加",
        126 to "马拉维",
        127 to "马来西亚",
        129 to "马尔代夫",
        128 to "马里",
        130 to "马耳他",
        134 to "马绍尔群岛",
        133 to "马提尼克",
        121 to "毛里塔尼亚",
        120 to "毛里求斯",
        123 to "马约特",
        135 to "墨西哥",
        136 to "密克罗尼西亚",
        138 to "摩尔多瓦",
        139 to "摩纳哥",
        140 to "蒙古",
        141 to "蒙特塞拉特",
        132 to "摩洛哥",
        137 to "莫桑比克",
        142 to "缅甸",
        143 to "纳米比亚",
        144 to "瑙鲁",
        145 to "尼泊尔",
        148 to "荷兰",
        152 to "新喀里多尼亚",
        151 to "新西兰",
        149 to "尼加拉瓜",
        146 to "尼日尔",
        147 to "尼日利亚",
        150 to "纽埃",
        159 to "诺福克岛",
        104 to "朝鲜",
        125 to "北马其顿",
        189 to "北爱尔兰",
        131 to "北马里亚纳群岛",
        153 to "挪威",
        155 to "阿曼",
        2 to "中国",
        171 to "巴基斯坦",
        172 to "帕劳",
        173 to "巴勒斯坦",
        174 to "巴拿马",
        175 to "巴布亚新几内亚",
        176 to "巴拉圭",
        177 to "秘鲁",
        226 to "菲律宾",
        160 to "皮特凯恩群岛",
        178 to "波兰",
        179 to "葡萄牙",
        180 to "波多黎各",
        95 to "卡塔尔",
        183 to "罗马尼亚",
        1 to "俄罗斯",
        182 to "卢旺达",
        181 to "留尼汪",
        162 to "圣赫勒拿",
        194 to "圣基茨和尼维斯",
        195 to "圣卢西亚",
        192 to "圣皮埃尔和密克隆",
        193 to "圣文森特和格林纳丁斯",
        167 to "萨摩亚",
        185 to "圣马力诺",
        187 to "沙特阿拉伯",
        240 to "苏格兰",
        191 to "塞内加尔",
        190 to "塞舌尔",
        205 to "塞拉利昂",
        196 to "新加坡",
        198 to "斯洛伐克",
        199 to "斯洛文尼亚",
        201 to "所罗门群岛",
        202 to "索马里",
        247 to "南非",
        249 to "南乔治亚和南桑威奇群岛",
        105 to "韩国",
        88 to "西班牙",
        241 to "斯里兰卡",
        203 to "苏丹",
        204 to "苏里南",
        168 to "斯瓦尔巴和扬马延",
        239 to "瑞典",
        238 to "瑞士",
        197 to "叙利亚",
        186 to "圣多美和普林西比",
        207 to "台湾（中国）",
        206 to "塔吉克斯坦",
        209 to "坦桑尼亚",
        208 to "泰国",
        210 to "多哥",
        211 to "托克劳",
        212 to "汤加",
        213 to "特立尼达和多巴哥",
        215 to "突尼斯",
        217 to "土耳其",
        216 to "土库曼斯坦",
        169 to "特克斯和凯科斯群岛",
        214 to "图瓦卢",
        48 to "美属维尔京群岛",
        218 to "乌干达",
        220 to "乌克兰",
        18 to "阿拉伯联合酋长国",
        44 to "英国",
        170 to "美国本土外小岛屿",
        200 to "美利坚合众国",
        221 to "乌拉圭",
        219 to "乌兹别克斯坦",
        42 to "瓦努阿图",
        43 to "梵蒂冈",
        46 to "委内瑞拉",
        50 to "越南",
        222 to "威尔士",
        163 to "瓦利斯和富图纳",
        77 to "西撒哈拉",
        79 to "也门",
        76 to "赞比亚",
        78 to "津巴布韦"
    )

    override val signUpTitle = "注册"
    /**
     * The leading asterisk marks required fields.
     */
    override val signUpPleaseFillAll = "* 请填写所有字段"
    override val signUpFirstName = "名字"
    override val signUpEmailPlaceholder = "myemail@emailprovider.com"
    override val signUpSelectCountry = "选择国家"
    override val signUpPhone = "您的电话"
    /**
     * Only describes the expected phone format; no check happens here.
     */
    override val signUpPhoneHint = "（别忘了包含以“+”开头的国家代码，以及区号（如适用））"
    /**
     * Sample text shown as a placeholder, in the same format that signUpPhoneHint describes.
     */
    override val signUpPhonePlaceholder = "+7 999 999 9999"
    override val signUpCreatePassword = "创建您的密码"
    override val signUpRepeatPassword = "重复密码"
    override val signUpRegisterBtn = "注册"
    override val signUpBackToLogin = "返回登录"
    /**
     * This intro and the next three members form one sentence when joined in order: intro, privacy
     * policy, connector, user agreement. The spaces inside signUpAgreementIntro and signUpAnd are
     * the only separators.
     */
    override val signUpAgreementIntro = "我同意 "
    override val signUpPrivacyPolicy = "隐私政策"
    override val signUpAnd = " 和 "
    override val signUpUserAgreement = "用户协议"
    /**
     * Matches underscore-style codes, unlike the hyphen codes of authFail and settingsErrors. Any
     * unlisted input is returned unchanged, so "quota" shows as "quota", and free text passes
     * through as is. The minimum length in the short_password text is only displayed; nothing here
     * enforces it.
     */
    override val signUpError = { err: String ->
        when (err) {
            "email_taken" -> "此邮箱已被注册。"
            "invalid_email" -> "请输入有效的邮箱地址。"
            "fill_all" -> "请填写所有字段"
            "phone_taken" -> "此电话号码已被注册。"
            "short_password" -> "密码至少需要 6 个字符。"
            "password_mismatch" -> "两次输入的密码不一致。"
            "reg_failed" -> "注册失败。"
            else -> err
        }
    }

    override val profileEditTitle = "编辑个人资料"
    override val profileChangePhoto = "更换您的照片"
    override val profileDeletePhoto = "删除此照片？"
    override val profileFirstName = "您的名字"
    override val profileLastName = "您的姓氏"
    override val profilePatronymic = "您的父名 / 中间名"
    override val profileAbout = "关于我"
    override val profileEmail = "您的邮箱"
    override val profileEmail2 = "备用 / 辅助邮箱"
    override val profilePhone = "您的电话号码"
    override val profileCountry = "您的国家"
    override val profileLanguage = "选择您的主要语言"
    override val profileSocial = "PriroVik 社交网络"
    override val profileSocialVisible = "您的个人资料将可见"
    override val profileSocialHidden = "您的个人资料将隐藏"
    override val profileGender = "性别"
    override val profileGenderMale = "男"
    override val profileGenderFemale = "女"
    override val profileBirthdate = "出生日期"
    override val profileCity = "您的城市"
    override val profileRelationship = "感情状态"
    override val profileSingle = "单身"
    override val profileMarried = "已婚 / 恋爱中"
    /**
     * Only states the allowed characters; no check is made here.
     */
    override val profileUsername = "您的用户名（仅小写拉丁字母、数字和 -）"
    override val profileBio = "个人简介"
    override val profilePrivacyTitle = "隐私设置"
    override val profilePrivacyPhone = "谁可以查看我的电话号码"
    override val profilePrivacyEmail = "谁可以查看我的邮箱"
    override val profilePrivacyOnline = "谁可以查看我的在线状态"
    override val profilePrivacyCalls = "谁可以给我打电话"
    override val profilePrivacyRooms = "谁可以邀请我加入群组/频道"
    override val privacyEveryone = "所有人"
    override val privacyContacts = "仅我的联系人"
    override val privacyNobody = "没有人"
    override val profileNewPassword = "新密码（用于修改）"
    override val profileRepeatPassword = "重复密码（用于修改）"
    /**
     * The asterisk points to the note in profileSplitCodeDesc, which opens with the same mark.
     */
    override val profileSplitCode = "拆分代码 *"
    override val profileSplitCodeEnable = "启用"
    override val profileSplitCodeDisable = "禁用"
    /**
     * The embedded \n splits the note into two lines, one describing the enabled mode and one the
     * disabled mode.
     */
    override val profileSplitCodeDesc = "* 启用：代码分成两半（需要两个邮箱）。\n禁用：完整代码发送到一个邮箱。"
    override val profileSave = "保存设置"
    /**
     * Maps a short language code to its Chinese name. Note the key "cn", not "zh". Any other code,
     * including an empty one, yields "???", so "fa" gives the name for Persian and "de" gives
     * "???".
     */
    override val langCodes = { code: String ->
        when (code) {
            "cn" -> "中文"
            "en" -> "英语"
            "ru" -> "俄语"
            "fr" -> "法语"
            "fa" -> "波斯语"
            else -> "???"
        }
    }

    /**
     * The intro is followed by two title-and-text pairs. Each text starts with a space so that it
     * reads on directly after its title when the two are joined, for example the enable title
     * followed by splitCodeDescEnableText.
     */
    override val splitCodeDescIntro = "* 当您忘记密码并请求一次性登录码时："
    override val splitCodeDescEnableTitle = "启用："
    override val splitCodeDescEnableText = " 代码分成两半 — 每个验证过的邮箱发送一半。您必须合并两半才能获得完整代码。"
    override val splitCodeDescDisableTitle = "禁用："
    override val splitCodeDescDisableText = " 完整代码发送到您选择的单个邮箱 — 更快更简单，但只需攻破一个邮箱即可。"
    override val splitCodeDescExtra = "启用可提供更高的安全性，需要访问两个邮箱。"
    override val splitCodeDescSmall = "如需检查邮箱投递，您可以注销并在“忘记密码”中发送代码"

    /**
     * Maps hyphen-style codes for duplicate values in the settings to readable text. Any other
     * input is returned unchanged, so an unlisted code such as "bad-city" reaches the user as is.
     */
    override val settingsErrors = { err: String ->
        when(err) {
            "email-exists" -> "邮箱 (1) 已被其他用户占用"
            "username-exists" -> "用户名已被其他用户占用"
            "email2-exists" -> "邮箱 (2) 已被其他用户占用"
            "phone-exists" -> "此电话号码已被其他用户占用"
            else -> err
        }
    }
    override val cantBeSavedOffline = "离线时无法保存更改。"
    override val noConnection = "无法连接到服务器"

    override val btnDeleteProfile = "删除个人资料"
    override val deleteProfileTitle = "删除个人资料"
    override val deleteProfileConfirm = "确定要删除您的个人资料吗？"
    override val typeMessagePlaceholder = "输入消息..."
    /**
     * Puts the given name after the prefix with a single space, so "Li" yields 转发自 Li.
     */
    override val forwardedFrom = { name: String -> "转发自 $name" }
    override val attachmentSingular = "附件"
    override val changed = "已修改"
    override val react = "反应"
    override val reply = "回复"
    override val replyTo = "回复给"
    override val forward = "转发"
    override val delete = "删除"
    override val copy = "复制"
    override val select = "选择"
    override val send = "发送"
    override val forwardMessage = "转发消息"
    override val addAComment = "添加评论..."
    /**
     * The question whose two answers follow, deleteForEveryone and deleteForMe.
     */
    override val deleteForAllQuestion = "是否也为接收者/其他人删除？"
    override val deleteForEveryone = "为所有人删除"
    override val deleteForMe = "仅为我删除"
    override val copiedToClipboard = "已复制到剪贴板"
    override val editMessageTitle = "编辑消息"
    override val saveFile = "保存文件"
    override val fileSavedSuccess = "文件/图片保存成功。"
    override val fileSaveFailed = "文件/图片保存失败"
    override val waitHighResDownload = "请等待大文件/高分辨率图片下载完成。"
    override val failedDownloadCheckConn = "下载附件失败。请检查您的网络连接。"
    override val videoThumbnail = "视频缩略图"
    override val playVideo = "播放视频"
    override val downloadVideo = "下载视频"
    override val noThumbnail = "无缩略图"
    override val noVideoPlayer = "未找到可播放视频的应用程序。"
    override val recent = "最近"
    /**
     * Known category keys map to fixed names. Any other key is shown with its first character
     * title-cased if it is lower case, so "weather" becomes "Weather" and "Misc" stays "Misc". An
     * empty key stays empty, because replaceFirstChar has no character to change.
     */
    override val emojiCategory = { catKey: String ->
        when (catKey) {
            "smileys" -> "笑脸与情感"
            "people" -> "人物"
            "animals" -> "动物"
            "food" -> "食物与饮品"
            "travel" -> "旅行与地点"
            "activities" -> "活动与运动"
            "objects" -> "物品"
            "nature" -> "自然与天气"
            "symbols" -> "符号"
            "flags" -> "旗帜"
            "gestures" -> "手势与身体"
            else -> catKey.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
        }
    }
    override val allowedReactions = "允许的反应"
    /**
     * The number 20 is written into this text and into maximumReactionsReached; both must change
     * together if the limit changes, since the strings do not read it from anywhere.
     */
    override val reactionsAdminInfo = "点击 +1 添加一个新反应。您可以点击旧反应将其删除。最多允许 20 个。"
    override val ifEmptyEmojiList = "如果为空，则使用默认反应"
    override val maximumReactionsReached = "已达到 20 个反应上限"
    override val recording = "正在录音..."
    override val newMessage = "新消息"
    override val pasteImageOrFile = "粘贴图片 / 文件"
    override val holdMicButton = "按住按钮录音"
    override val storageUsage = "存储使用情况"
    override val storageImages = "图片"
    override val storageVideos = "视频"
    override val storageAudio = "语音与音频"
    override val storageDocuments = "文件与文档"
    override val storageArchives = "压缩文件"
    override val storageMessages = "文本消息"
    override val calculating = "计算中..."
    override val sharedMediaTitle = "共享媒体"
    override val optimizeDatabase = "优化数据库"
    override val clearAllData = "清除所有本地数据"
    override val clearMediaData = "清除"
    override val manageStorage = "管理远程存储"
    override val myUploads = "我的上传"
    override val sortBy = "排序方式"
    override val sortNewest = "最新优先"
    override val sortOldest = "最早优先"
    override val sortLargest = "最大优先"
    override val sortSmallest = "最小优先"
    override val quotaExceededTitle = "存储已满"
    override val quotaExceededMessage = "您已达到上传文件的最大配额。如需清理，请在存储管理器中删除旧附件。这是 Alpha 版本测试期间的临时措施。"
    override val totalQuotaUsed = "已用总配额"
    override val deleteSelected = "删除所选"
    override val confirmDeleteUploads = "确定要从服务器永久删除这些文件吗？"
    override val uploadDeletedSuccess = "文件删除成功。"
    override val backgroundDeliveryStrategy = "后台投递策略"
    override val callNotifications = "通话唤醒手机的额外权限"
    override val deliveryFcm = "电池优化（Firebase Cloud Messaging (Google)）"
    override val deliveryForegroundService = "即时 & 私密（前台服务）"
    /**
     * The polling interval in this label is only text and must match whatever interval the polling
     * actually uses.
     */
    override val deliveryPolling = "均衡（20 分钟轮询）"
    override val notificationPermissionDenied = "权限被拒绝。请在系统设置中启用通知。"
    override val categories = "类别"

    override val fcmPlayStoreError = "无法解析来自 Google 的推送通知。您可以稍后尝试重新登录，或从我们的网站 messenger.example 尝试替代方案。"
    override val fcmUnavailableBackgroundSync = "FCM 不可用。已切换到后台同步服务以确保消息可靠送达。"
    override val pushNotSupportedForeground = "此设备不支持推送通知。已自动切换到前台服务以确保消息可靠送达。"

    override val recoveryTitle = "个人资料访问恢复"
    override val recoveryEmail1 = "邮箱"
    override val recoveryEmail2Text = "如果您在设置中启用了“拆分代码” — 请输入第二个邮箱以接收访问码的后半部分"
    /**
     * Tells the user to type the address exactly as stored, dots included; no normalization of the
     * address happens here.
     */
    override val recoveryEmailSpecification = "* 请严格按照注册或设置时填写的邮箱输入 — 即如果邮箱包含点（例如 info.dot@messenger.example），必须包含该点"
    override val recoverySend = "发送"
    override val recoverySuccess = "邮件已发送。收到访问码后，请将其输入密码字段。登录后，您可以在设置中设置新密码。"
    /**
     * Maps recovery error codes to readable text. An unlisted code is shown after the generic word
     * and a full-width colon, with no space, so "rate-limit" yields 错误：rate-limit. This differs
     * from authFail, which uses an ASCII colon and a space.
     */
    override val recoveryError = { code: String ->
        when (code) {
            "one-of-two-emails-is-wrong" -> "其中一个邮箱地址不正确"
            "no-email-provided" -> "未提供邮箱"
            "user-not-found" -> "未找到使用此邮箱的用户"
            "need-to-write-both-emails" -> "您必须指定设置中填写的两个邮箱地址才能接收访问码的两半"
            else -> "错误：$code"
        }
    }
    override val pinMessage = "置顶"
    override val unpinMessage = "取消置顶"
    /**
     * Inserts the other person's name between the words, separated by spaces.
     */
    override val pinForBoth = { name: String -> "同时为 $name 置顶" }
    override val pinGlobal = "同时为其他人置顶"
    override val pinnedMessage = "已置顶消息"
    override val notLoadedLocally = "消息未在本地加载。向上滚动以获取更多历史记录。"
    override val originalMessageDeleted = "消息已删除"

    override val updateAvailableSnackbar = "有新版本可用！打开菜单进行更新"
    override val updateButton = "点击此处更新！"
    override val downloadingUpdate = "下载中..."
    override val newDataSaved = "新数据已保存"
    /**
     * Places the given version string after the phrase, separated by a single space; the string is
     * not checked or formatted.
     */
    override val updateAppToVersion = { ver: String -> "更新至版本 $ver" }
    override val proceedWithoutUpdate = "继续而不更新"
    override val clearAll = "清除全部"
    override val cameraAndMicRequired = "通话需要相机和麦克风权限。"
    override val youAreSharingScreen = "您正在共享屏幕"
    override val waitingVideo = "等待视频..."
    override val startingCamera = "启动相机..."
    override val toggleVideo = "切换视频"
    override val endCall = "结束通话"
    /**
     * Same text as connecting, but a separate member used for call state, so one can be reworded
     * without affecting the other.
     */
    override val callStateConnecting = "连接中..."
    override val callStateRinging = "正在响铃..."
    override val callStateConnected = "已连接"
    override val callStateEnded = "通话结束"
    override val callStateFailed = "通话失败"

    /**
     * The phone emoji is part of the value here and in the two call texts that follow, so any
     * length check, prefix check or equality test on these strings includes it.
     */
    override val callOutgoing = "📞 拨出通话"
    override val callIncoming = "📞 来电"
    override val callBusy = "用户正在接听另一个通话"
    override val returnToCall = "点击返回通话"
    override val unknown = "未知"

    override val callMissed = "📞 未接来电"
    override val ongoingCall = "正在进行的通话"
    override val callChannelDesc = "为活跃的音频和视频通话保持硬件连接"

    override val shareTo = "分享到..."
    override val search = "搜索"

    override val unpinBeforeDeleting = "解钉前删除"
    override val authMe = "我"
    override val deleteMessagesTitle = "删除消息"
    override val deleteMessagesConfirmation = "删除所选消息？"
    override val photo = "照片"
    override val file = "文件"
}
