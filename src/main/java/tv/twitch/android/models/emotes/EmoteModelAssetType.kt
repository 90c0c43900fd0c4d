/*
 * Tells whether an emote's image is animated, static or unknown.
 */
package tv.twitch.android.models.emotes

enum class EmoteModelAssetType {
    ANIMATED,
    STATIC,
    UNKNOWN;
}
