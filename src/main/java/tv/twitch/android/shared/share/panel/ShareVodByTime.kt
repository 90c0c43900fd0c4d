package tv.twitch.android.shared.share.panel

/**
 * Where a shared VOD link starts playing: at its beginning or at the viewer's current position.
 */
enum class ShareVodByTime {
    Beginning,
    CurrentTime
}
