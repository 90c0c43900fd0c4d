/*
 * Marks whether a user search serves a channel or a whisper.
 */
package tv.twitch.android.models.social

enum class SearchReason {
    CHANNEL,
    WHISPER
}
