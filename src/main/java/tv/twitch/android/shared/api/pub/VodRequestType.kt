package tv.twitch.android.shared.api.pub

/**
 * Which kinds of videos a video list asks for.
 */
enum class VodRequestType {
    HIGHLIGHT,
    PAST_BROADCAST,
    UPLOAD,
    PAST_BROADCAST_AND_UPLOAD,
    PAST_PREMIERE,
    ALL
}
