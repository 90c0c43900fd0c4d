/*
 * Selects whether IClipsApi.createClip works in LIVE or VOD mode.
 */
package tv.twitch.android.shared.api.pub.clips

enum class CreateClipMode {
    LIVE,
    VOD
}
