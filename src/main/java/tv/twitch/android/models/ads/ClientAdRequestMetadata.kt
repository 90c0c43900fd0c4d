package tv.twitch.android.models.ads

/**
 * What the client asks for when it requests a video ad break: where it falls, how long it may be
 * in seconds, and the broadcaster's commercial it belongs to, if any. A midroll without a
 * commercial is one the viewer's client scheduled itself.
 */
sealed class ClientAdRequestMetadata(
    val adBreakPosition: AdBreakPosition,
    val timebreakSec: Int,
    val commercialId: String?
) {
    val isViewerLevelMidroll: Boolean
        get() = adBreakPosition == AdBreakPosition.Midroll && commercialId == null

    fun isPreroll(): Boolean = adBreakPosition == AdBreakPosition.Preroll

    fun isMidroll(): Boolean = adBreakPosition == AdBreakPosition.Midroll

    class ClientPrerollMetadata(
        timebreakSec: Int,
        commercialId: String? = null
    ) : ClientAdRequestMetadata(AdBreakPosition.Preroll, timebreakSec, commercialId)

    class ClientMidrollMetadata(
        adPodLengthSeconds: Int,
        commercialId: String? = null
    ) : ClientAdRequestMetadata(AdBreakPosition.Midroll, adPodLengthSeconds, commercialId)

    class ClientPostrollMetadata(
        timebreakSec: Int,
        commercialId: String? = null
    ) : ClientAdRequestMetadata(AdBreakPosition.Postroll, timebreakSec, commercialId)

    companion object {
        @JvmStatic
        fun create(
            adBreakPosition: AdBreakPosition,
            timebreakSec: Int,
            commercialId: String?
        ): ClientAdRequestMetadata = when (adBreakPosition) {
            AdBreakPosition.Preroll -> ClientPrerollMetadata(timebreakSec, commercialId)
            AdBreakPosition.Midroll -> ClientMidrollMetadata(timebreakSec, commercialId)
            AdBreakPosition.Postroll -> ClientPostrollMetadata(timebreakSec, commercialId)
        }
    }
}
