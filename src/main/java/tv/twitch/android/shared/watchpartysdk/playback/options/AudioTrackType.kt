package tv.twitch.android.shared.watchpartysdk.playback.options

/**
 * What an audio track carries: the title's dialog, a commentary, or an audio description.
 */
enum class AudioTrackType {
    Dialog,
    Commentary,
    Descriptive
}
