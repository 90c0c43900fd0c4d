/*
 * Converts chat-library model objects into the SDK's chat model classes through extension
 * functions. Each converter builds a fresh SDK object and copies fields into it inside `apply`,
 * calling the other converters for nested values: a live message converts its message info, which
 * converts its user mode, flags, tokens and badges. Nullable ids, timestamps and name colours
 * become 0. Enum-like types are mapped constant by constant in `when` expressions that have no
 * `else`.
 */
package tv.twitch.android.shared.chat.util

import tv.twitch.CoreErrorCode
import tv.twitch.ErrorCode
import tv.twitch.UserInfo as SdkUserInfo
import tv.twitch.android.sdk.ChannelState as SdkChannelState
import tv.twitch.chat.ChatBitsToken
import tv.twitch.chat.ChatChannelInfo as SdkChatChannelInfo
import tv.twitch.chat.ChatChannelRestrictions as SdkChatChannelRestrictions
import tv.twitch.chat.ChatEmoticonToken
import tv.twitch.chat.ChatFirstTimeChatterNotice as SdkChatFirstTimeChatterNotice
import tv.twitch.chat.ChatGenericMessageNotice as SdkChatGenericMessageNotice
import tv.twitch.chat.ChatLiveMessage as SdkChatLiveMessage
import tv.twitch.chat.ChatMentionToken
import tv.twitch.chat.ChatMessageBadge as SdkChatMessageBadge
import tv.twitch.chat.ChatMessageFlags as SdkChatMessageFlags
import tv.twitch.chat.ChatMessageInfo as SdkChatMessageInfo
import tv.twitch.chat.ChatRaidNotice as SdkChatRaidNotice
import tv.twitch.chat.ChatRestrictionReason as SdkChatRestrictionReason
import tv.twitch.chat.ChatSubscriptionNotice as SdkChatSubscriptionNotice
import tv.twitch.chat.ChatSubscriptionNoticePlan as SdkChatSubscriptionNoticePlan
import tv.twitch.chat.ChatSubscriptionNoticeRecipient as SdkChatSubscriptionNoticeRecipient
import tv.twitch.chat.ChatSubscriptionNoticeType as SdkChatSubscriptionNoticeType
import tv.twitch.chat.ChatTextToken
import tv.twitch.chat.ChatUnraidNotice as SdkChatUnraidNotice
import tv.twitch.chat.ChatUrlToken
import tv.twitch.chat.ChatUserInfo as SdkChatUserInfo
import tv.twitch.chat.ChatUserMode as SdkChatUserMode
import tv.twitch.chat.library.ChannelEvent
import tv.twitch.chat.library.model.ChannelState
import tv.twitch.chat.library.model.ChatChannelInfo
import tv.twitch.chat.library.model.ChatChannelRestrictions
import tv.twitch.chat.library.model.ChatFirstTimeChatterNotice
import tv.twitch.chat.library.model.ChatGenericMessageNotice
import tv.twitch.chat.library.model.ChatLiveMessage
import tv.twitch.chat.library.model.ChatMessageBadge
import tv.twitch.chat.library.model.ChatMessageFlags
import tv.twitch.chat.library.model.ChatMessageInfo
import tv.twitch.chat.library.model.ChatRaidNotice
import tv.twitch.chat.library.model.ChatRestrictionReason
import tv.twitch.chat.library.model.ChatSubscriptionNotice
import tv.twitch.chat.library.model.ChatSubscriptionNoticePlan
import tv.twitch.chat.library.model.ChatSubscriptionNoticeRecipient
import tv.twitch.chat.library.model.ChatSubscriptionNoticeType
import tv.twitch.chat.library.model.ChatUnraidNotice
import tv.twitch.chat.library.model.ChatUserInfo
import tv.twitch.chat.library.model.ChatUserMode
import tv.twitch.chat.library.model.MessageToken
import tv.twitch.chat.library.model.UserInfo

/**
 * Converts the models used from the Android chat library to SDK chat models
 */

internal fun ChatMessageInfo.toSdkModel(): SdkChatMessageInfo {
    // The library keeps user details in a nested `userInfo`, but the SDK message holds them as
    // flat fields, so they are copied out one by one here.
    return SdkChatMessageInfo().apply {
        userName = userInfo.userName
        displayName = userInfo.displayName
        // A missing user id becomes 0 instead of null.
        userId = userInfo.userId ?: 0
        userMode = userInfo.userMode.toSdkModel()
        // The unsigned ARGB colour becomes a signed Int with the same bits, so a colour with a
        // high alpha wraps to a negative value: 0xFFFF0000u becomes -65536. A null colour becomes
        // 0.
        nameColorARGB = userInfo.nameColorARGB.nameColorToInt()
        // The `this@toSdkModel` label is needed because inside `apply` the receiver is the new SDK
        // object, which has properties with the same names; an unlabeled `flags` would read the
        // SDK object's own field.
        flags = this@toSdkModel.flags.toSdkModel()
        timestamp = this@toSdkModel.timestamp
        numBitsSent = this@toSdkModel.numBitsSent
        // Each token goes through the `MessageToken` dispatcher, and the resulting list is turned
        // into the array type the SDK field expects.
        tokens = this@toSdkModel.tokens.map { token -> token.toSdkModel() }
            .toTypedArray()
        badges = this@toSdkModel.badges.map { messageBadge -> messageBadge.toSdkModel() }
            .toTypedArray()
        messageType = this@toSdkModel.messageType
        // The tags are copied into a new HashMap, so the SDK message gets its own map instead of
        // the library's map instance.
        messageTags = HashMap(this@toSdkModel.messageTags)
    }
}

/**
 * The message info is converted by the `ChatMessageInfo` converter above, so it carries the same
 * defaults for null ids and colours.
 */
internal fun ChatLiveMessage.toSdkModel(): SdkChatLiveMessage {
    return SdkChatLiveMessage().apply {
        messageId = this@toSdkModel.messageId
        messageInfo = this@toSdkModel.messageInfo.toSdkModel()
    }
}

internal fun ChatMessageBadge.toSdkModel(): SdkChatMessageBadge {
    return SdkChatMessageBadge().apply {
        name = this@toSdkModel.name
        version = this@toSdkModel.version
    }
}

internal fun ChatMessageFlags.toSdkModel(): SdkChatMessageFlags {
    return SdkChatMessageFlags().apply {
        action = this@toSdkModel.action
        notice = this@toSdkModel.notice
        ignored = this@toSdkModel.ignored
        deleted = this@toSdkModel.deleted
        containsBits = this@toSdkModel.containsBits
    }
}

/**
 * Copies all nine role and status flags one to one.
 */
internal fun ChatUserMode.toSdkModel(): SdkChatUserMode {
    return SdkChatUserMode().apply {
        moderator = this@toSdkModel.moderator
        broadcaster = this@toSdkModel.broadcaster
        administrator = this@toSdkModel.administrator
        staff = this@toSdkModel.staff
        system = this@toSdkModel.system
        globalModerator = this@toSdkModel.globalModerator
        banned = this@toSdkModel.banned
        subscriber = this@toSdkModel.subscriber
        vip = this@toSdkModel.vip
    }
}

/**
 * This `when` has no `else`, so adding a `MessageToken` subtype stops it from compiling until a
 * branch is added. Each helper returns null only when the receiver is not its own subtype, and the
 * matched branch already rules that out.
 */
internal fun MessageToken.toSdkModel() = when (this) {
    is MessageToken.BitsToken -> bitsToken()
    is MessageToken.EmoteToken -> emoteToken()
    is MessageToken.MentionToken -> mentionToken()
    is MessageToken.TextToken -> textToken()
    is MessageToken.UrlToken -> urlToken()
}

private fun MessageToken.bitsToken(): ChatBitsToken? {
    // The safe cast returns null for any other token kind instead of throwing.
    val bitsToken = this as? MessageToken.BitsToken ?: return null
    return ChatBitsToken().apply {
        prefix = bitsToken.prefix
        numBits = bitsToken.numBits
    }
}

private fun MessageToken.emoteToken(): ChatEmoticonToken? {
    val emoteToken = this as? MessageToken.EmoteToken ?: return null
    return ChatEmoticonToken().apply {
        // The library's `id` and `text` go into the SDK's `emoticonId` and `emoticonText` fields.
        emoticonId = emoteToken.id
        emoticonText = emoteToken.text
    }
}

private fun MessageToken.mentionToken(): ChatMentionToken? {
    val mentionToken = this as? MessageToken.MentionToken ?: return null
    return ChatMentionToken().apply {
        text = mentionToken.text
        // The library spells the field `username`, while the SDK uses `userName`.
        userName = mentionToken.username
        isLocalUser = mentionToken.isLocalUser
    }
}

private fun MessageToken.textToken(): ChatTextToken? {
    val tokenToken = this as? MessageToken.TextToken ?: return null
    return ChatTextToken().apply {
        text = tokenToken.text
        // The four AutoMod levels are written into the `autoModFlags` object already on the new
        // token; no new flags object is assigned.
        autoModFlags.identityLevel = tokenToken.flags.identityLevel
        autoModFlags.sexualLevel = tokenToken.flags.sexualLevel
        autoModFlags.aggressiveLevel = tokenToken.flags.aggressiveLevel
        autoModFlags.profanityLevel = tokenToken.flags.profanityLevel
    }
}

private fun MessageToken.urlToken(): ChatUrlToken? {
    val urlToken = this as? MessageToken.UrlToken ?: return null
    return ChatUrlToken().apply {
        url = urlToken.url
    }
}

/**
 * Copies both the on/off switches and their durations, plus `slowModeSetAt`, unchanged. No units
 * are converted.
 */
internal fun ChatChannelRestrictions.toSdkModel(): SdkChatChannelRestrictions {
    return SdkChatChannelRestrictions().apply {
        followersDuration = this@toSdkModel.followersDuration
        slowModeDuration = this@toSdkModel.slowModeDuration
        emoteOnly = this@toSdkModel.emoteOnly
        verifiedOnly = this@toSdkModel.verifiedOnly
        followersOnly = this@toSdkModel.followersOnly
        subscribersOnly = this@toSdkModel.subscribersOnly
        slowMode = this@toSdkModel.slowMode
        r9k = this@toSdkModel.r9k
        slowModeSetAt = this@toSdkModel.slowModeSetAt
    }
}

/**
 * The user's own message is converted in full through the message-info converter, while the system
 * message is copied as it is.
 */
internal fun ChatFirstTimeChatterNotice.toSdkModel(): SdkChatFirstTimeChatterNotice {
    return SdkChatFirstTimeChatterNotice().apply {
        userMessage = this@toSdkModel.userMessage.toSdkModel()
        systemMessage = this@toSdkModel.systemMessage
        messageId = this@toSdkModel.messageId
    }
}

internal fun ChatRaidNotice.toSdkModel(): SdkChatRaidNotice {
    return SdkChatRaidNotice().apply {
        systemMessage = this@toSdkModel.systemMessage
        profileImageUrl = this@toSdkModel.profileImageUrl
        // The raider is converted by the private `UserInfo` converter, which turns a null created
        // timestamp into 0.
        raidingUserInfo = this@toSdkModel.raidingUserInfo.toSdkModel()
        viewerCount = this@toSdkModel.viewerCount
    }
}

internal fun ChatUnraidNotice.toSdkModel(): SdkChatUnraidNotice {
    return SdkChatUnraidNotice().apply {
        systemMessage = this@toSdkModel.systemMessage
    }
}

/**
 * The user id is copied unchanged here, unlike the chat user converters, which turn a null id into
 * 0.
 */
private fun UserInfo.toSdkModel(): SdkUserInfo {
    return SdkUserInfo().apply {
        userId = this@toSdkModel.userId
        createdTimestamp = this@toSdkModel.createdTimestamp ?: 0
        userName = this@toSdkModel.userName
        displayName = this@toSdkModel.displayName
        bio = this@toSdkModel.bio
        logoImageUrl = this@toSdkModel.logoImageUrl
    }
}

/**
 * The type and plan go through the enum mappers below. The recipient may be null, and it stays
 * null through the nullable-receiver converter.
 */
internal fun ChatSubscriptionNotice.toSdkModel(): SdkChatSubscriptionNotice {
    return SdkChatSubscriptionNotice().apply {
        userMessage = this@toSdkModel.userMessage.toSdkModel()
        systemMessage = this@toSdkModel.systemMessage
        subStreakMonthCount = this@toSdkModel.subStreakMonthCount
        subCumulativeMonthCount = this@toSdkModel.subCumulativeMonthCount
        senderCount = this@toSdkModel.senderCount
        massGiftCount = this@toSdkModel.massGiftCount
        benefitEndMonth = this@toSdkModel.benefitEndMonth
        type = this@toSdkModel.type.toSdkModel()
        plan = this@toSdkModel.plan.toSdkModel()
        recipient = this@toSdkModel.recipient.toSdkModel()
        planDisplayName = this@toSdkModel.planDisplayName
        messageId = this@toSdkModel.messageId
        shouldShowSubStreak = this@toSdkModel.shouldShowSubStreak
    }
}

/**
 * Each library constant maps to the SDK constant of the same name. There is no `else`, so a new
 * constant must be mapped here before this compiles.
 */
internal fun ChatSubscriptionNoticeType.toSdkModel() = when (this) {
    ChatSubscriptionNoticeType.Sub -> SdkChatSubscriptionNoticeType.Sub
    ChatSubscriptionNoticeType.Resub -> SdkChatSubscriptionNoticeType.Resub
    ChatSubscriptionNoticeType.SubGift -> SdkChatSubscriptionNoticeType.SubGift
    ChatSubscriptionNoticeType.SubMassGift -> SdkChatSubscriptionNoticeType.SubMassGift
    ChatSubscriptionNoticeType.Charity -> SdkChatSubscriptionNoticeType.Charity
    ChatSubscriptionNoticeType.ExtendSub -> SdkChatSubscriptionNoticeType.ExtendSub
    ChatSubscriptionNoticeType.Unknown -> SdkChatSubscriptionNoticeType.Unknown
}

/**
 * Tier names such as Sub1000 are matched by name only; no numbers are computed from them.
 */
private fun ChatSubscriptionNoticePlan.toSdkModel() = when (this) {
    ChatSubscriptionNoticePlan.Prime -> SdkChatSubscriptionNoticePlan.Prime
    ChatSubscriptionNoticePlan.Sub1000 -> SdkChatSubscriptionNoticePlan.Sub1000
    ChatSubscriptionNoticePlan.Sub2000 -> SdkChatSubscriptionNoticePlan.Sub2000
    ChatSubscriptionNoticePlan.Sub3000 -> SdkChatSubscriptionNoticePlan.Sub3000
    ChatSubscriptionNoticePlan.Unknown -> SdkChatSubscriptionNoticePlan.Unknown
}

/**
 * Because the receiver is nullable, this can be called on a missing recipient and returns null for
 * it.
 */
private fun ChatSubscriptionNoticeRecipient?.toSdkModel(): SdkChatSubscriptionNoticeRecipient? {
    val recipient = this ?: return null
    return SdkChatSubscriptionNoticeRecipient().apply {
        userName = recipient.userName
        displayName = recipient.displayName
        userId = recipient.userId
    }
}

internal fun ChatChannelInfo.toSdkModel(): SdkChatChannelInfo {
    return SdkChatChannelInfo().apply {
        name = this@toSdkModel.name
        broadcasterLanguage = this@toSdkModel.broadcasterLanguage
        // The `?.` keeps a missing local-user restriction as null instead of building an empty
        // restriction object.
        localUserRestriction = this@toSdkModel.localUserRestriction?.toSdkModel()
    }
}

internal fun ChatRestrictionReason.toSdkModel(): SdkChatRestrictionReason {
    return SdkChatRestrictionReason().apply {
        anonymous = this@toSdkModel.anonymous
        subscribersOnly = this@toSdkModel.subscribersOnly
        slowMode = this@toSdkModel.slowMode
        timeout = this@toSdkModel.timeout
        banned = this@toSdkModel.banned
    }
}

/**
 * Uses the same defaults as the message converter: a null id becomes 0, and the colour goes
 * through `nameColorToInt`.
 */
internal fun ChatUserInfo.toSdkModel(): SdkChatUserInfo {
    return SdkChatUserInfo().apply {
        userName = this@toSdkModel.userName
        displayName = this@toSdkModel.displayName
        userMode = this@toSdkModel.userMode.toSdkModel()
        nameColorARGB = this@toSdkModel.nameColorARGB.nameColorToInt()
        userId = this@toSdkModel.userId ?: 0
    }
}

/**
 * Because the receiver is nullable, callers can pass a missing notice and get null back without
 * checking first.
 */
internal fun ChatGenericMessageNotice?.toSdkModel(): SdkChatGenericMessageNotice? {
    val notice = this ?: return null
    return SdkChatGenericMessageNotice().apply {
        messageId = notice.messageId
        messageInfo = notice.messageInfo.toSdkModel()
    }
}

/**
 * Maps the four connection states by name.
 */
internal fun ChannelState.toSdkModel() = when (this) {
    ChannelState.Disconnected -> SdkChannelState.Disconnected
    ChannelState.Connecting -> SdkChannelState.Connecting
    ChannelState.Connected -> SdkChannelState.Connected
    ChannelState.Disconnecting -> SdkChannelState.Disconnecting
}

/**
 * Only two library errors exist, and each maps to its matching core error code, which is returned
 * as the general `ErrorCode` type.
 */
internal fun ChannelEvent.ChatChannelStateChanged.Error.toSdkModel(): ErrorCode = when (this) {
    ChannelEvent.ChatChannelStateChanged.Error.INVALID_LOGIN -> CoreErrorCode.TTV_EC_INVALID_LOGIN
    ChannelEvent.ChatChannelStateChanged.Error.BANNED_USER -> CoreErrorCode.TTV_EC_BANNED_USER
}

/**
 * Null becomes 0. Non-null values keep their 32 bits, so values above Int.MAX_VALUE come out
 * negative.
 */
private fun UInt?.nameColorToInt(): Int {
    return this?.toInt() ?: 0
}
