/*
 * Classifies a VAST response as video, audio, mixed or unknown ads.
 */
package tv.twitch.android.shared.ads.models.vast

enum class VastType {
    VIDEO_ADS,
    AUDIO_ADS,
    MIXED_ADS,
    UNKNOWN
}
