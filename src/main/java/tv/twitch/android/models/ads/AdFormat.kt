package tv.twitch.android.models.ads

/**
 * The format of a stitched ad; trackingString is the value sent with ad events.
 */
enum class AdFormat(val trackingString: String) {
    StandardVideoAd("standard_video_ad"),
    MultiplayerAd("multiplayer_ad")
}
