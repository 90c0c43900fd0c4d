/*
 * Turns an IRC line that has already been split into parts (command, prefix, channel, content and
 * tag map) into the library's channel events, with one public method per IRC command. Lines that
 * carry a message go through parseChatMessageInfo. It builds sender info from the tags, parses the
 * emote and AutoMod range tags, hands them to the tokenizer and packs the tokens with badges and
 * timestamp. The user state and room state methods compare the new value with the caller's current
 * one and return null when nothing changed. Most malformed input gives null, or a default value
 * plus a logged error, rather than an exception.
 */
package tv.twitch.chat.library

import kotlin.math.max
import tv.twitch.chat.library.debug.Logger
import tv.twitch.chat.library.internal.ChatMessageType
import tv.twitch.chat.library.model.AutoModFlags
import tv.twitch.chat.library.model.ChannelState
import tv.twitch.chat.library.model.ChatChannelProperties
import tv.twitch.chat.library.model.ChatChannelRestrictions
import tv.twitch.chat.library.model.ChatFirstTimeChatterNotice
import tv.twitch.chat.library.model.ChatGenericMessageNotice
import tv.twitch.chat.library.model.ChatLiveMessage
import tv.twitch.chat.library.model.ChatMessageBadge
import tv.twitch.chat.library.model.ChatMessageFlags
import tv.twitch.chat.library.model.ChatMessageInfo
import tv.twitch.chat.library.model.ChatRaidNotice
import tv.twitch.chat.library.model.ChatSubscriptionNotice
import tv.twitch.chat.library.model.ChatSubscriptionNoticePlan
import tv.twitch.chat.library.model.ChatSubscriptionNoticeRecipient
import tv.twitch.chat.library.model.ChatSubscriptionNoticeType
import tv.twitch.chat.library.model.ChatUnraidNotice
import tv.twitch.chat.library.model.ChatUserInfo
import tv.twitch.chat.library.model.ChatUserMode
import tv.twitch.chat.library.model.CtcpEvent
import tv.twitch.chat.library.model.MessageToken
import tv.twitch.chat.library.model.UserInfo
import tv.twitch.chat.library.tokenization.AutoModFlagsRange
import tv.twitch.chat.library.tokenization.ChatTokenizationOptions
import tv.twitch.chat.library.tokenization.EmoteRange

/**
 * Both collaborators have default values, so callers can build the parser with no arguments or
 * inject their own logger and tokenizer.
 */
class IrcEventParser(
    private val logger: Logger = Logger.NoOp,
    private val chatMessageTokenizer: ChatMessageTokenizer = ChatMessageTokenizer()
) {
    /**
     * Returns the message event paired with the sender's raw badges info, or null when the line
     * has no body. The event always wraps exactly one ChatLiveMessage, and the second value is
     * null when the line has no badges tag.
     */
    fun parsePrivateMessageChatEvent(
        loggedInUser: LoggedInUser?,
        chatChannelProperties: ChatChannelProperties,
        components: IrcEventComponents
    ): Pair<ChannelEvent, BadgesTagInfo?>? {
        val messageBody = components.content
        if (messageBody == null) {
            logger.e("IrcCommand was ${components.command} but no content received")
            return null
        }
        // A missing prefix, or one with no '!', leaves the sender name empty instead of dropping
        // the message.
        val senderUsername = parseNickname(components.prefix) ?: ""

        // The single flag argument is true only for a CTCP ACTION; any other CTCP event, or none,
        // gives false.
        val chatMessageFlags = ChatMessageFlags(components.ctcpEvent == CtcpEvent.ACTION)
        val chatMessageInfo = parseChatMessageInfo(
            messageBody,
            senderUsername,
            loggedInUser,
            components.messageTags,
            chatMessageFlags,
            chatChannelProperties
        )
        // The message id comes from the "id" tag and stays null when that tag is absent.
        val chatLiveMessage = ChatLiveMessage(components.messageTags["id"], chatMessageInfo)
        return ChannelEvent.ChatChannelMessagesReceived(listOf(chatLiveMessage)) to parseBadgesTagInfo(components, senderUsername)
    }

    /**
     * Returns null when the rebuilt local user info equals the one already in
     * chatChannelProperties, so repeated identical user state lines produce no event.
     */
    fun parseUserStateChatEvent(
        loggedInUser: LoggedInUser,
        chatChannelProperties: ChatChannelProperties,
        components: IrcEventComponents
    ): Pair<ChannelEvent, BadgesTagInfo?>? {
        // Mode, color and user id are first read from the tags, then display name and user id are
        // replaced with the logged-in account's values, so the result carries those whatever the
        // tags say.
        val userInfo = parseChatUserInfo(loggedInUser.username, components.messageTags, chatChannelProperties)
            .copy(displayName = loggedInUser.displayName, userId = loggedInUser.userId)

        // ChatUserInfo is a data class, so this is a field-by-field comparison: any difference,
        // such as a new color or one changed mode flag, produces an event.
        return if (userInfo == chatChannelProperties.userInfo) {
            null
        } else {
            ChannelEvent.ChatChannelLocalUserChanged(userInfo) to parseBadgesTagInfo(components, loggedInUser.username)
        }
    }

    /**
     * Tags missing from the line keep their current values (see updatedChatRestrictions); null
     * means the merged result equals currentRestrictions.
     */
    fun parseRoomStateChatEvent(
        currentRestrictions: ChatChannelRestrictions,
        components: IrcEventComponents
    ): ChannelEvent? {
        val newRestrictions = updatedChatRestrictions(currentRestrictions, components.messageTags)

        return if (newRestrictions == currentRestrictions) {
            null
        } else {
            ChannelEvent.ChatChannelRestrictionsChanged(newRestrictions)
        }
    }

    /**
     * "msg_banned" becomes a Disconnected state change with BANNED_USER. Every other msg-id,
     * including a missing one, which is passed on as null, becomes a notice that carries the
     * remaining tags.
     */
    fun parseNoticeChatEvent(components: IrcEventComponents): ChannelEvent {
        // Works on a copy, so removing msg-id and adding _defaultText leaves
        // components.messageTags untouched.
        val tags = components.messageTags.toMutableMap()
        val msgId = tags.remove("msg-id")
        return if (msgId == "msg_banned") {
            ChannelEvent.ChatChannelStateChanged(
                ChannelState.Disconnected,
                ChannelEvent.ChatChannelStateChanged.Error.BANNED_USER
            )
        } else {
            val defaultText = components.content
            if (defaultText != null) {
                // The notice text travels inside the tag map under this reserved key; a real tag
                // with the same name would be overwritten.
                tags["_defaultText"] = defaultText
            }
            ChannelEvent.ChatChannelNoticeReceived(msgId, tags)
        }
    }

    /**
     * A target-user-id that is missing, not an Int, or 0 clears the whole channel; otherwise only
     * that user is cleared, so "12345" gives ChatChannelUserMessagesCleared(12345).
     */
    fun parseClearChatChatEvent(components: IrcEventComponents): ChannelEvent {
        val targetUserId = components.messageTags["target-user-id"]?.toIntOrNull()

        return if (targetUserId == null || targetUserId == 0) {
            ChannelEvent.ChatChannelMessagesCleared
        } else {
            ChannelEvent.ChatChannelUserMessagesCleared(targetUserId)
        }
    }

    /**
     * The body has the form "<hostee> <count>": "bob 42" gives ("bob", 42), while "bob" or "bob -"
     * gives a count of 0. An empty body, or one starting with a space, yields null because the
     * first part is empty.
     */
    fun parseHostTargetChatEvent(components: IrcEventComponents): ChannelEvent? {
        val messageBody = components.content ?: return null
        val parts = messageBody.split(" ")
        val hosteeUsername = parts.getOrNull(0)
            ?.takeIf { it.isNotEmpty() }
            ?: return null
        val viewerCount = parts.getOrNull(1)?.toIntOrNull() ?: 0
        return ChannelEvent.ChatChannelHostTargetChanged(hosteeUsername, viewerCount)
    }

    /**
     * Needs a msg-id and returns null only when it is missing. The five subscription types go to
     * parseSubscriptionNotice, and raid, unraid and new_chatter rituals get their own events. All
     * other types, including rituals with any other name, become a generic notice.
     */
    fun parseUserNoticeChatEvent(
        loggedInUser: LoggedInUser?,
        chatChannelProperties: ChatChannelProperties,
        components: IrcEventComponents
    ): ChannelEvent? {
        val tags = components.messageTags

        val msgId = tags["msg-id"] ?: run {
            logger.e("IrcCommand was ${components.command} but no msg-id in tags found")
            return null
        }

        val type = ChatMessageType.fromString(msgId)
        // A missing body or login still yields message info, just with empty text or an empty
        // sender name.
        val body = components.content ?: ""
        val senderUsername = tags["login"] ?: ""
        // Built before the type is checked, so every branch that embeds message info shares the
        // same parse; the raid and unraid branches do not use it.
        val chatMessageInfo = parseChatMessageInfo(
            body,
            senderUsername,
            loggedInUser,
            tags,
            ChatMessageFlags(),
            chatChannelProperties
        )

        // Maps the five subscription message types; note that SubMysteryGift is reported as
        // SubMassGift.
        val subscriptionNoticeType = when (type) {
            ChatMessageType.Sub -> ChatSubscriptionNoticeType.Sub
            ChatMessageType.Resub -> ChatSubscriptionNoticeType.Resub
            ChatMessageType.SubGift -> ChatSubscriptionNoticeType.SubGift
            ChatMessageType.ExtendSub -> ChatSubscriptionNoticeType.ExtendSub
            ChatMessageType.SubMysteryGift -> ChatSubscriptionNoticeType.SubMassGift
            else -> null
        }
        if (subscriptionNoticeType != null) {
            val chatSubscriptionNotice = parseSubscriptionNotice(
                subscriptionNoticeType, chatMessageInfo, tags
            )
            return ChannelEvent.ChatChannelSubscriptionNoticeReceived(chatSubscriptionNotice)
        }

        val id = tags["id"] ?: ""
        val systemMessage = tags["system-msg"] ?: ""

        // Stays null for types with no branch below and for rituals other than new_chatter, and
        // the check after the when turns those into a generic notice.
        var chatChannelEvent: ChannelEvent? = null
        when (type) {
            ChatMessageType.Raid -> {
                // The raider's id comes from the user-id tag, while login and display name come
                // from msg-param tags; a missing number becomes 0 and a missing string becomes
                // empty.
                val chatRaidNotice = ChatRaidNotice(
                    systemMessage = systemMessage,
                    profileImageUrl = tags["msg-param-profileImageURL"] ?: "",
                    raidingUserInfo = UserInfo(
                        tags["user-id"]?.toIntOrNull() ?: 0,
                        null,
                        tags["msg-param-login"] ?: "",
                        tags["msg-param-displayName"] ?: ""
                    ),
                    viewerCount = tags["msg-param-viewerCount"]?.toIntOrNull() ?: 0
                )
                chatChannelEvent = ChannelEvent.ChatChannelRaidNoticeReceived(chatRaidNotice)
            }
            ChatMessageType.Unraid -> {
                val chatUnraidNotice = ChatUnraidNotice(systemMessage)
                chatChannelEvent = ChannelEvent.ChatChannelUnraidNoticeReceived(chatUnraidNotice)
            }
            ChatMessageType.Ritual -> {
                val ritualName = tags["msg-param-ritual-name"]
                // Only the new_chatter ritual has a dedicated event, and it is the one branch here
                // that uses chatMessageInfo and the message id.
                if (ritualName == "new_chatter") {
                    val chatFirstTimeChatterNotice = ChatFirstTimeChatterNotice(
                        chatMessageInfo, systemMessage, id
                    )
                    chatChannelEvent = ChannelEvent.ChatChannelFirstTimeChatterNoticeReceived(chatFirstTimeChatterNotice)
                }
            }
            else -> {
                // Unsupported or unknown message type
            }
        }

        if (chatChannelEvent == null) {
            val chatGenericMessageNotice = ChatGenericMessageNotice(chatMessageInfo, id)
            chatChannelEvent = ChannelEvent.ChatChannelGenericNoticeReceived(chatGenericMessageNotice)
        }

        return chatChannelEvent
    }

    /**
     * All three of target-msg-id, login and body are required; they are checked in that order, and
     * the first one missing is logged before null is returned.
     */
    fun parseClearMessageChatEvent(components: IrcEventComponents): ChannelEvent? {
        val id = components.messageTags["target-msg-id"] ?: run {
            logger.e("IrcCommand was ${components.command} but no target-msg-id in tags found")
            return null
        }

        val username = components.messageTags["login"] ?: run {
            logger.e("IrcCommand was ${components.command} but no login in tags found")
            return null
        }

        val deletedMessageBody = components.content ?: run {
            logger.e("IrcCommand was ${components.command} but no deleted message found")
            return null
        }

        return ChannelEvent.ChatChannelMessageDeleted(id, username, deletedMessageBody)
    }

    /**
     * Builds the role flags, color, display name and numeric id for a sender. It is shared by the
     * user state path and every message parse.
     */
    private fun parseChatUserInfo(
        senderUsername: String,
        tags: Map<String, String>,
        channelProperties: ChatChannelProperties
    ): ChatUserInfo {
        // mod and subscriber count only when the tag parses to exactly 1, so "true" or "2" counts
        // as false.
        val isMod = tags["mod"]?.toIntOrNull() == 1
        // The broadcaster is detected by an exact match between the sender name and the channel
        // name, not by a tag.
        val isBroadcaster = channelProperties.channelInfo.name == senderUsername
        val isSubscriber = tags["subscriber"]?.toIntOrNull() == 1
        // A substring test on the raw badges tag, so any badge text that contains "vip" sets this.
        val isVip = tags["badges"]?.contains("vip") ?: false

        // user-type adds at most one role on top of the tag-based ones and can only turn a flag
        // on. For example, mod=0 with user-type=mod still ends up as moderator.
        val userMode = ChatUserMode(
            moderator = isMod,
            broadcaster = isBroadcaster,
            subscriber = isSubscriber,
            vip = isVip
        )
            .let { mode ->
                when (tags["user-type"]) {
                    "global_mod" -> mode.copy(globalModerator = true)
                    "mod" -> mode.copy(moderator = true)
                    "admin" -> mode.copy(administrator = true)
                    "staff" -> mode.copy(staff = true)
                    else -> mode
                }
            }

        // A missing color tag passes an empty string; ColorParser also receives the username when
        // producing the ARGB value.
        val colorStr = tags["color"] ?: ""
        val color = ColorParser.parseColor(colorStr, senderUsername)
        val displayName = tags["display-name"] ?: null
        // Missing or non-numeric ids become 0.
        val userId = tags["user-id"]?.toIntOrNull() ?: 0

        return ChatUserInfo(
            userName = senderUsername,
            displayName = displayName,
            userMode = userMode,
            nameColorARGB = color,
            userId = userId
        )
    }

    /**
     * Shared by the private message and user notice paths: it combines sender info, bits, emote
     * and AutoMod ranges and tokenizer output into one ChatMessageInfo.
     */
    private fun parseChatMessageInfo(
        body: String,
        senderUsername: String,
        loggedInUser: LoggedInUser?,
        tags: Map<String, String>,
        chatMessageFlags: ChatMessageFlags,
        channelProperties: ChatChannelProperties
    ): ChatMessageInfo {
        val chatUserInfo = parseChatUserInfo(senderUsername, tags, channelProperties)
        // bits=100 turns bit parsing on and records 100 sent. A missing, zero or non-numeric tag
        // leaves parsing off and the count at 0.
        val bits = tags["bits"]?.toIntOrNull() ?: 0
        val options = ChatTokenizationOptions(
            parseBits = bits > 0
        )
        // Both range lists arrive at the tokenizer sorted by start offset; an absent tag becomes
        // an empty string, which yields an empty list.
        val emoteRanges = parseAndSortEmoteRanges(tags["emotes"] ?: "")
        val automodRanges = parseAndSortAutoModFlagsRanges(tags["flags"] ?: "")

        // The tokenizer also receives loggedInUser, which may be null; URL tokens are then
        // rewritten according to the sender's privilege.
        val tokens = chatMessageTokenizer
            .tokenizeLiveMessageWithCharacterRanges(
                body, emoteRanges, automodRanges, options, loggedInUser
            )
            .map {
                when (it) {
                    is MessageToken.UrlToken -> {
                        // Links from non-privileged users are marked as restricted
                        if (!chatUserInfo.userMode.isPrivileged()) {
                            it.copy(isRestricted = true)
                        } else {
                            it
                        }
                    }
                    else -> it
                }
            }

        // An absent badges tag gives an empty list without logging; a present one is parsed entry
        // by entry.
        val badges = tags["badges"]?.let { parseBadges(it) } ?: emptyList()
        // The timestamp is whole seconds after integer division, so 5999 ms becomes 5, and a
        // missing tag becomes 0. messageType is the msg-id, or empty when there is none. The full
        // tag map is kept so consumers can read tags not modelled here.
        return ChatMessageInfo(
            userInfo = chatUserInfo,
            flags = chatMessageFlags,
            // tmi-sent-ts is the time the server got the message, in milliseconds.
            timestamp = ((tags["tmi-sent-ts"]?.toLongOrNull() ?: 0L) / 1000).toInt(),
            numBitsSent = bits,
            tokens = tokens,
            badges = badges,
            messageType = tags["msg-id"] ?: "",
            messageTags = tags
        )
    }

    /**
     * Fills the fields shared by all subscription types, then copies in the fields for the given
     * type; fields that do not apply stay 0 or null.
     */
    private fun parseSubscriptionNotice(
        type: ChatSubscriptionNoticeType,
        chatMessageInfo: ChatMessageInfo,
        tags: Map<String, String>
    ): ChatSubscriptionNotice {
        // Streak months are reported only when should-share-streak is exactly 1; streak-months=5
        // with should-share-streak=0 gives 0, and the streak is hidden.
        val shouldShareStreakMonths = tags["msg-param-should-share-streak"]?.toIntOrNull() == 1
        val streakMonths = tags["msg-param-streak-months"]?.toIntOrNull() ?: 0
        // Any plan value not listed, or a missing one, gives Unknown.
        val planType = when (tags["msg-param-sub-plan"]) {
            "1000" -> ChatSubscriptionNoticePlan.Sub1000
            "2000" -> ChatSubscriptionNoticePlan.Sub2000
            "3000" -> ChatSubscriptionNoticePlan.Sub3000
            "Prime" -> ChatSubscriptionNoticePlan.Prime
            else -> ChatSubscriptionNoticePlan.Unknown
        }
        val systemMessage = tags["system-msg"] ?: ""

        // A var because the when below swaps it for a copy that carries the fields for the given
        // type.
        var chatSubscriptionNotice = ChatSubscriptionNotice(
            chatMessageInfo,
            systemMessage,
            subStreakMonthCount = if (shouldShareStreakMonths) streakMonths else 0,
            subCumulativeMonthCount = tags["msg-param-cumulative-months"]?.toIntOrNull() ?: 0,
            senderCount = 0,
            massGiftCount = 0,
            benefitEndMonth = 0,
            type = type,
            plan = planType,
            recipient = null,
            planDisplayName = tags["msg-param-sub-plan-name"] ?: "",
            messageId = tags["id"] ?: "",
            shouldShowSubStreak = shouldShareStreakMonths
        )

        when (type) {
            // Recipient names stay null when their tags are missing, and the recipient id falls
            // back to 0.
            ChatSubscriptionNoticeType.SubGift -> {
                chatSubscriptionNotice = chatSubscriptionNotice.copy(
                    senderCount = tags["msg-param-sender-count"]?.toIntOrNull() ?: 0,
                    recipient = ChatSubscriptionNoticeRecipient(
                        userName = tags["msg-param-recipient-user-name"],
                        displayName = tags["msg-param-recipient-display-name"],
                        userId = tags["msg-param-recipient-id"]?.toIntOrNull() ?: 0
                    )
                )
            }
            // A mass gift records the sender count and how many subs were given, with no single
            // recipient.
            ChatSubscriptionNoticeType.SubMassGift -> {
                chatSubscriptionNotice = chatSubscriptionNotice.copy(
                    senderCount = tags["msg-param-sender-count"]?.toIntOrNull() ?: 0,
                    massGiftCount = tags["msg-param-mass-gift-count"]?.toIntOrNull() ?: 0
                )
            }
            // Only the benefit end month is added; Sub and Resub keep the common fields alone.
            ChatSubscriptionNoticeType.ExtendSub -> {
                chatSubscriptionNotice = chatSubscriptionNotice.copy(
                    benefitEndMonth = tags["msg-param-sub-benefit-end-month"]?.toIntOrNull() ?: 0
                )
            }
            else -> {
                // Do nothing
            }
        }

        return chatSubscriptionNotice
    }

    /**
     * Each tag overrides one setting only when it is present and numeric; otherwise the current
     * value is kept. For emote-only, r9k and subs-only, any non-zero number means on.
     */
    private fun updatedChatRestrictions(
        currentRestrictions: ChatChannelRestrictions,
        tags: Map<String, String>
    ): ChatChannelRestrictions {
        val emoteOnly = tags["emote-only"]?.toIntOrNull()
            ?.let { it != 0 } ?: currentRestrictions.emoteOnly
        // followers-only "-1" gives (0, off), "0" gives (0, on) with no minimum, and "10" gives
        // (10, on); negatives are clamped to a duration of 0.
        val (followersDuration, followersOnly) = tags["followers-only"]?.toIntOrNull()
            ?.let { max(it, 0) to (it != -1) } ?: (currentRestrictions.followersDuration to currentRestrictions.followersOnly)
        val r9k = tags["r9k"]?.toIntOrNull()
            ?.let { it != 0 } ?: currentRestrictions.r9k
        // Negatives are clamped to 0, and slow mode is on only when the clamped value is positive:
        // "30" gives (30, on), while "0" or "-5" gives (0, off).
        val (slowModeDuration, slowMode) = tags["slow"]?.toIntOrNull()
            ?.let { max(it, 0) }
            ?.let { it to (it != 0) } ?: (currentRestrictions.slowModeDuration to currentRestrictions.slowMode)
        val subscribersOnly = tags["subs-only"]?.toIntOrNull()
            ?.let { it != 0 } ?: currentRestrictions.subscribersOnly
        // copy keeps any fields of currentRestrictions that are not set here.
        return currentRestrictions.copy(
            followersDuration = followersDuration,
            slowModeDuration = slowModeDuration,
            emoteOnly = emoteOnly,
            followersOnly = followersOnly,
            subscribersOnly = subscribersOnly,
            slowMode = slowMode,
            r9k = r9k
        )
    }

    /**
     * The badges value is passed on unparsed together with the sender; an empty tag still produces
     * info, and only an absent tag gives null.
     */
    private fun parseBadgesTagInfo(
        components: IrcEventComponents,
        senderUsername: String
    ): BadgesTagInfo? {
        val badgesTag = components.messageTags["badges"]
        return if (badgesTag == null) {
            null
        } else {
            BadgesTagInfo(badgesTag, senderUsername)
        }
    }

    /**
     * "broadcaster/1,subscriber/12" gives two badges. An entry without exactly one '/', such as
     * "vip" or "a/b/c", is logged and dropped while the other entries are kept.
     */
    private fun parseBadges(value: String): List<ChatMessageBadge> {
        if (value.isEmpty()) {
            return emptyList()
        }
        val tagComponents = value.split(",")
            .map { it.split("/") }

        return tagComponents.mapNotNull { components ->
            if (components.size == 2) {
                ChatMessageBadge(name = components[0], version = components[1])
            } else {
                logger.e("Could not parse badges for tag: $value")
                null
            }
        }
    }

    /**
     * For example, "25:0-4,12-16/1902:6-10" gives three ranges sorted by start: 25 at 0-4, 1902 at
     * 6-10 and 25 at 12-16. An empty tag splits to a single empty entry, which is skipped, so the
     * result is an empty list.
     */
    private fun parseAndSortEmoteRanges(value: String): List<EmoteRange> {
        return value.split("/")
            .flatMap {
                if (it.isEmpty()) {
                    return@flatMap emptyList<EmoteRange>()
                }
                val emoteComponents = it.split(":")
                // An entry without ':' drops only that emote; any text after a second ':' is
                // ignored.
                if (emoteComponents.size < 2) {
                    logger.e("Expected at least 2 elements for emote: $it, in tag: $value")
                    return@flatMap emptyList<EmoteRange>()
                }
                val emoteId = emoteComponents[0]
                emoteComponents[1]
                    .split(",")
                    .mapNotNull {
                        // Each range needs two numeric ends; a bad one such as "3" or "a-5" is
                        // logged and dropped, and the emote's other ranges are kept.
                        val emoteParts = it.split("-")
                        val from = emoteParts[0].toIntOrNull()
                        val to = emoteParts.getOrNull(1)?.toIntOrNull()

                        if (from != null && to != null) {
                            EmoteRange(
                                id = emoteId, start = from, end = to
                            )
                        } else {
                            logger.e("Could not parse range for emote id: $emoteId, in tag: $value")
                            null
                        }
                    }
            }.sortedBy { it.start }
    }

    /**
     * For example, "0-4:P.6/A.3,10-15:S.7" gives 0-4 with profanity 6 and aggression 3, then 10-15
     * with sexual 7, sorted by start. Categories not listed stay 0. An empty tag gives an empty
     * list.
     */
    private fun parseAndSortAutoModFlagsRanges(value: String): List<AutoModFlagsRange> {
        return value.split(",")
            .mapNotNull {
                if (it.isEmpty()) {
                    return@mapNotNull null
                }
                val automodComponents = it.split(":")
                if (automodComponents.size < 2) {
                    logger.e("Could not parse automod flag: $it, in tag: $value")
                    return@mapNotNull null
                }

                val rangeParts = automodComponents[0].split("-")
                if (rangeParts.size < 2) {
                    logger.e("Could not parse range for automod flag: $it, in tag: $value")
                    return@mapNotNull null
                }

                val from = rangeParts[0].toIntOrNull()
                val to = rangeParts[1].toIntOrNull()

                if (from == null || to == null) {
                    logger.e("Could not parse range for automod flag: $it, in tag: $value")
                    return@mapNotNull null
                }

                var identity = 0
                var sexual = 0
                var aggression = 0
                var profanity = 0

                // Unknown category letters are ignored, and a letter that repeats keeps its last
                // value. If every part fails, as in "0-4:", the range is still returned with all
                // levels at 0.
                automodComponents[1].split("/").forEach { severityParts ->
                    val intensityParts = severityParts.split(".")
                    if (intensityParts.size < 2) {
                        logger.e("Could not parse severity: $severityParts, for automod flag: $it, in tag: $value")
                        // return@forEach skips only this severity part, not the whole flag range.
                        return@forEach
                    }
                    val type = intensityParts[0]
                    val severity = intensityParts[1].toIntOrNull()
                    if (severity == null) {
                        logger.e("Could not parse severity: $severityParts, for automod flag: $it, in tag: $value")
                        return@forEach
                    }

                    when (type) {
                        "I" -> identity = severity
                        "S" -> sexual = severity
                        "A" -> aggression = severity
                        "P" -> profanity = severity
                    }
                }

                AutoModFlagsRange(
                    flags = AutoModFlags(
                        identityLevel = identity,
                        sexualLevel = sexual,
                        aggressiveLevel = aggression,
                        profanityLevel = profanity
                    ),
                    start = from,
                    end = to
                )
            }
            .sortedBy { it.start }
    }

    /**
     * Returns the text before the first '!': "nick!user@host" gives "nick", "!x" gives an empty
     * name, and a prefix without '!' gives null.
     */
    private fun parseNickname(prefix: String?): String? {
        if (prefix == null) return null
        val exclamationMarkIndex = prefix.indexOf('!')
        return if (exclamationMarkIndex != -1) {
            prefix.substring(0, exclamationMarkIndex)
        } else {
            null
        }
    }

    /**
     * Both join and part need a channel and a prefix containing '!'; if either is missing they
     * return null.
     */
    fun parseJoinEvent(components: IrcEventComponents): IrcEvent? {
        val channelName = components.channel ?: return null
        val username = parseNickname(components.prefix) ?: return null
        return IrcEvent.Join(channelName, username)
    }

    fun parsePartEvent(components: IrcEventComponents): IrcEvent? {
        val channelName = components.channel ?: return null
        val username = parseNickname(components.prefix) ?: return null
        return IrcEvent.Part(channelName, username)
    }
}
