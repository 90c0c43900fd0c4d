/*
 * Tells blockUser where a block was made: in a whisper, in chat, or unknown.
 */
package tv.twitch.android.shared.api.pub.blocking

enum class BlockContext {
    WHISPER,
    CHAT,
    UNKNOWN
}
