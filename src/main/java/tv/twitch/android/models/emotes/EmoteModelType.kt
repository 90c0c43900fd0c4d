/*
 * Sorts emotes into categories; both EmoteModel variants default to OTHER.
 */
package tv.twitch.android.models.emotes

enum class EmoteModelType {
    FOLLOWER,
    SUBSCRIPTIONS,
    BITS_BADGE_TIERS,
    OTHER
}
