package tv.twitch.chat.library.model

/**
 * Seven notice kinds; an exhaustive when over this enum needs every constant or else.
 */
enum class ChatSubscriptionNoticeType {
    Sub, Resub, SubGift, SubMassGift, Charity, ExtendSub, Unknown,
}
