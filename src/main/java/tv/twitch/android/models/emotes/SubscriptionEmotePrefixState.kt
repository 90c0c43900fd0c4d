/*
 * Lists the states an emote prefix can be in, including unset and pending.
 */
package tv.twitch.android.models.emotes

enum class SubscriptionEmotePrefixState {
    UNKNOWN, UNSET, ACTIVE, REJECTED, PENDING
}
