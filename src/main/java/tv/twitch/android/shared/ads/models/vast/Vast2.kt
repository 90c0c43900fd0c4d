/*
 * Holds a VAST document's version and ads, and classifies the whole response by scanning each
 * inline creative's media files.
 */
package tv.twitch.android.shared.ads.models.vast

data class Vast2(
    val version: String?,
    val ads: List<VastAd>
) {

    /**
     * Wrapper ads and ads with a null inline or creative add nothing, so one mp4 file plus one mp3
     * file gives MIXED_ADS and no matching file gives UNKNOWN.
     */
    fun getVastType(): VastType {
        var hasVideoAds = false
        var hasAudioAds = false

        ads.forEach { vastAd ->
            vastAd.inline?.creative?.mediaFiles?.forEach {
                if (it.isVideoAdMedia()) {
                    hasVideoAds = true
                }
                if (it.isAudioAdMedia()) {
                    hasAudioAds = true
                }
            }
        }
        return if (hasVideoAds && hasAudioAds) {
            VastType.MIXED_ADS
        } else if (hasVideoAds) {
            VastType.VIDEO_ADS
        } else if (hasAudioAds) {
            VastType.AUDIO_ADS
        } else {
            VastType.UNKNOWN
        }
    }
}
