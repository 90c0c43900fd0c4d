package tv.twitch.android.models.ads

/**
 * VAST ad handling. AdDeclineReason names why a client-side ad request was declined; reason is
 * the tracking string, which REASON_OTHER takes from the server's answer.
 */
class VASTManagement {

    enum class AdDeclineReason(private var _reason: String) {
        VAST_AD_INELIGIBLE_TURBO("turbo"),
        VAST_AD_INELIGIBLE_CHANSUB("channelsub"),
        VAST_AD_INELIGIBLE_SPACING("ratelimit"),
        VAST_AD_INELIGIBLE_DISABLED("channeladfree"),
        VAST_AD_INELIGIBLE_HOST("host"),
        VAST_AD_INELIGIBLE_CHROMECAST("chromecast"),
        VAST_AD_INELIGIBLE_PIP("pip"),
        VAST_AD_INELIGIBLE_RAIDS("raid"),
        VAST_AD_INELIGIBLE_AUDIO_ONLY("audio_only"),
        VAST_AD_INELIGIBLE_SQUAD_SECONDARY("squad_stream_secondary_player"),
        VAST_AD_VOD_ADS_DISABLED("vod_ads_disabled"),
        VAST_AD_PROPERTIES_UNAVAILABLE("ad_properties_unavailable"),
        VAST_AD_API_ERROR("api_error"),
        LONG_TAIL("lt"),
        REASON_OTHER("other");

        val reason: String
            get() = _reason

        fun setReason(reason: String) {
            _reason = reason
        }
    }
}
