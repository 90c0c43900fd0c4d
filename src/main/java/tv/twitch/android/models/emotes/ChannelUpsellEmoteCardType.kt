/*
 * Tells subscriber upsell emote cards apart from follower ones.
 */
package tv.twitch.android.models.emotes

enum class ChannelUpsellEmoteCardType {
    SUBSCRIBER,
    FOLLOWER
}
