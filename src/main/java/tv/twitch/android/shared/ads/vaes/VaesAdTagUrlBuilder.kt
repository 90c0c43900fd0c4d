/*
 * Builds the request for a client-side ad. It first fetches the viewer's country through the
 * request info API, then fills a RequestBuilder with targeting parameters. These come from the ad
 * request, the channel and stream, the device, and the ad identity and consent providers. Nothing
 * is built until the returned Single is subscribed and the country query succeeds, and a failed
 * query fails the Single.
 */
package tv.twitch.android.shared.ads.vaes

import com.amazon.ads.video.RequestBuilder
import com.amazon.ads.video.sis.AdIdentityManager
import io.reactivex.Single
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.NetworkUtil
import tv.twitch.android.provider.experiments.helpers.TargetingParamsProvider
import tv.twitch.android.shared.ads.CustomAdParamGenerator
import tv.twitch.android.shared.ads.TcfAdRequestParameterProvider
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.api.pub.adsedge.RequestInfoApi

/**
 * Builds the client-side (VAES) ad tag URL of an ad request: the same targeting the ad edge
 * request sends, with the viewer's country from the request info query.
 */
class VaesAdTagUrlBuilder @Inject constructor(
    private val requestInfoApi: RequestInfoApi,
    private val customAdParamGenerator: CustomAdParamGenerator,
    private val twitchAccountManager: TwitchAccountManager,
    private val targetingParamsProvider: TargetingParamsProvider,
    @Named("DeviceId") private val deviceId: String,
    private val adIdentityManager: AdIdentityManager,
    private val tcfAdRequestParameterProvider: TcfAdRequestParameterProvider
) {
    /**
     * Each successful emission of fetchVaesInfo yields a fresh builder with its own random cb
     * value.
     */
    fun buildAdTagUrlUrl(adRequestInfo: AdRequestInfo): Single<RequestBuilder> {
        return requestInfoApi.fetchVaesInfo().map { vaesInfo ->
            val base = adRequestInfo.baseAdRequestInfo
            // snapshot is the player's ad-tracking state; its position, commercial id, session id
            // and correlator all go into the request.
            val snapshot = base.playerAdTrackingSnapshot
            val channel = base.channel
            // stream may be null; then cat and catid are null and tags are built from the channel
            // with an empty tag list.
            val stream = snapshot.streamModel
            // The country code is set twice, as the builder's country and as geoc. An empty
            // identifier becomes a null aid, and lat sends the limit-ad-tracking flag. cb is a new
            // random int, possibly negative, printed with Locale.ENGLISH so its digits are ASCII
            // on every device locale. timebreak comes quantized from the request info, and vtype
            // falls back to "live" when the snapshot has no vod tracking type.
            RequestBuilder(NetworkUtil.serviceUrl("vaes", VAES_URL))
                .setCountryCode(vaesInfo.countryCode)
                .setParameter("aid", adIdentityManager.getIDFA().takeIf { it.isNotEmpty() })
                .setParameter("lat", adIdentityManager.getLimitAdTracking())
                .setParameter("bp", snapshot.position.toString())
                .setParameter("cat", stream?.game)
                .setParameter("catid", stream?.gameId)
                .setParameter("cb", String.format(Locale.ENGLISH, "%d", UUID.randomUUID().hashCode()))
                .setParameter("chan", channel.name)
                .setParameter("chanid", channel.id)
                .setParameter("commid", snapshot.commercialId)
                .setParameter("dmk", targetingParamsProvider.make)
                .setParameter("dmdl", targetingParamsProvider.model)
                .setParameter("did", deviceId)
                .setParameter("dt", targetingParamsProvider.deviceType)
                .setParameter("geoc", vaesInfo.countryCode)
                .setParameter("mat", channel.isMature)
                .setParameter("os", targetingParamsProvider.os)
                .setParameter("osv", targetingParamsProvider.osVersion)
                .setParameter("rtok", base.radsToken)
                .setParameter("sid", snapshot.adSessionId)
                .setParameter("tags", CustomAdParamGenerator.tagsAsString(channel, stream?.tags.orEmpty()))
                .setParameter("tcor", snapshot.twitchCorrelator)
                .setParameter("timebreak", adRequestInfo.getQuantizedTimebreak())
                .setParameter("uid", twitchAccountManager.userId)
                .setParameter("vtype", snapshot.vodTrackingType?.vodTrackingType ?: "live")
                .setParameter("gdprl", tcfAdRequestParameterProvider.getGdprl())
        }
    }

    /**
     * VAES_URL is passed with the "vaes" key to NetworkUtil.serviceUrl, whose result is the
     * builder's base.
     */
    companion object {
        private const val VAES_URL = "https://www.example.com"
    }
}
