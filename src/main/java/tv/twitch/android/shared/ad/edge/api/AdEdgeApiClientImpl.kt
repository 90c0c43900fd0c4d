/*
 * Builds and sends ad requests to the ad edge service, turns the replies into AdEdgeResponse
 * values and tracks each outcome. A call first offers a debug override. Otherwise it waits for one
 * session context, country info and advertising id together, fills the query from them and from
 * the device, account and consent providers, then converts the raw body. Gson, the converter and
 * the Retrofit service are created lazily on first use and reused afterwards.
 */
package tv.twitch.android.shared.ad.edge.api

import com.amazon.ads.video.sis.AdIdentityManager
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.buildconfig.IBuildConfig
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ads.MultiAdFormat
import tv.twitch.android.models.ads.context.SessionPlayerState
import tv.twitch.android.network.OkHttpManager
import tv.twitch.android.network.retrofit.StringConverterFactory
import tv.twitch.android.provider.experiments.helpers.TargetingParamsProvider
import tv.twitch.android.shared.ad.context.AdSessionContextProvider
import tv.twitch.android.shared.ads.CustomAdParamGenerator
import tv.twitch.android.shared.ads.TcfAdRequestParameterProvider
import tv.twitch.android.shared.ads.debug.AdOverrideProvider
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.context.AdSessionContext
import tv.twitch.android.shared.ads.models.context.AdSessionFormat
import tv.twitch.android.shared.ads.models.edge.api.AdEdgeResponse
import tv.twitch.android.shared.ads.pub.AdEdgeApiClient
import tv.twitch.android.shared.ads.tracking.AdTracker
import tv.twitch.android.shared.api.pub.adsedge.RequestInfoApi

class AdEdgeApiClientImpl @Inject constructor(
    @Named("DefaultOkHttpClient") private val defaultOkHttpClient: OkHttpClient,
    private val adSessionContextProvider: AdSessionContextProvider,
    private val buildConfig: IBuildConfig,
    private val targetingParamsProvider: TargetingParamsProvider,
    private val twitchAccountManager: TwitchAccountManager,
    @Named("DeviceId") private val deviceId: String,
    private val requestInfoApi: RequestInfoApi,
    @Named private val adEventDispatcher: EventDispatcher<AdEvent>,
    private val adTracker: AdTracker,
    private val adIdentityManager: AdIdentityManager,
    private val adOverrideProvider: AdOverrideProvider,
    private val buildConfigUtil: BuildConfigUtil,
    private val tcfAdRequestParameterProvider: TcfAdRequestParameterProvider
) : AdEdgeApiClient {

    /**
     * Shared Gson from OkHttpManager, fetched on first use and passed to the response converter.
     */
    private val gson: Gson by lazy { OkHttpManager.getGsonInstance() }

    private val adEdgeConverter: AdEdgeResponseConverter by lazy { AdEdgeResponseConverter(gson) }

    /**
     * Built on the first request; the createAsync adapter enqueues calls on OkHttp's own threads
     * instead of blocking the subscriber.
     */
    private val adEdgeApi: AdEdgeApi by lazy {
        val baseUrl = "https://www.example.com"
        val adapter =
            Retrofit.Builder()
                .client(defaultOkHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(StringConverterFactory.create())
                .build()
        adapter.create(AdEdgeApi::class.java)
    }

    /**
     * Counts the request as soon as this is called, before any subscription, and also when an
     * override supplies the answer.
     */
    override fun requestAd(): Flowable<AdEdgeResponse> {
        adTracker.trackAdRequest()

        // zip emits only once all three sources have emitted, pairing their first items. take(1)
        // keeps that single combined value, so later session context emissions never trigger
        // another request, and switchMapSingle then runs exactly one network call. An error in any
        // source ends the stream with that error.
        return maybeDeliverAdOverrideResponse()
            ?: Flowable.zip(
                adSessionContextProvider.adSessionContext,
                requestInfoApi.fetchVaesInfo().toFlowable(),
                adIdentityManager.getIDFASingle().toFlowable(),
                { adSessionContextState, vaesInfo, idfa ->
                    Triple(
                        adSessionContextState.adSessionContext,
                        vaesInfo.countryCode,
                        idfa.get()
                    )
                }
            )
                .take(1)
                .switchMapSingle { (sessionContext, geoc, aid) -> requestAd(sessionContext, geoc, aid) }
    }

    /**
     * Maps the session context onto query parameters; parameters not passed here keep the
     * interface defaults.
     */
    private fun requestAd(
        sessionContext: AdSessionContext,
        geoc: String?,
        aid: String?
    ): Single<AdEdgeResponse> {
        val channel = sessionContext.channel
        // Null for live sessions, which makes vtype fall back to "live" below.
        val vodModel = (sessionContext.sessionPlayerState as? SessionPlayerState.VodSessionPlayerState)?.vodModel
        // Set only for the multi-ad-format session format; otherwise mafs is null and left out of
        // the query.
        val multiAdFormatMetadata = (sessionContext.adSessionFormat as? AdSessionFormat.MultiAdFormatAd)?.multiAdFormatMetadata
        val tags = sessionContext.sessionPlayerState.tags

        // The cache-busting cb is a fresh random integer per call, formatted with an English
        // locale so the digits stay ASCII; a hash of -123 is sent as "-123". Failures thrown in
        // this stream, including from convert, reach doOnError below and are tracked with code
        // 8000 and the message, or "unknown error" when there is none.
        return adEdgeApi.requestAd(
            aid = aid,
            bp = sessionContext.breakPosition.toString(),
            cat = sessionContext.sessionPlayerState.game,
            catid = sessionContext.sessionPlayerState.gameId,
            cb = String.format(Locale.ENGLISH, "%d", UUID.randomUUID().hashCode()),
            chan = channel.name,
            chanid = channel.id,
            chantype = when {
                // Partner is checked first, so a channel flagged as both partner and affiliate is
                // reported as partner.
                channel.isPartner -> "partner"
                channel.isAffiliate -> "affiliate"
                else -> "basic"
            },
            commid = sessionContext.commercialId,
            dmk = targetingParamsProvider.make,
            dmdl = targetingParamsProvider.model,
            did = deviceId,
            dt = targetingParamsProvider.deviceType,
            dur = sessionContext.breakLengthSeconds?.toLong(),
            geoc = geoc,
            mafs = multiAdFormatMetadata?.decision,
            mat = channel.isMature,
            os = targetingParamsProvider.os,
            osv = targetingParamsProvider.osVersion,
            rtok = sessionContext.radsToken,
            sdkv = buildConfig.versionName,
            sid = sessionContext.adSessionId,
            tags = CustomAdParamGenerator.tagsAsString(channel, tags),
            tcor = sessionContext.sessionPlayerState.commonSessionPlayerState.twitchCorrelator,
            uid = twitchAccountManager.getUserId(),
            vtype = vodModel?.vodTrackingType ?: "live",
            gdprl = tcfAdRequestParameterProvider.getGdprl()
        )
            .map(adEdgeConverter::convert)
            .doOnSuccess { response ->
                adTracker.run {
                    // VastXml responses pass through without a response event. Only display and
                    // no-ad outcomes record availability, and the display case always records one
                    // left-third ad.
                    when (response) {
                        is AdEdgeResponse.OpenRtbDisplayAd ->
                            trackAdRequestResponse(AdTracker.AdRequestResponseResult.AdAvailable(1, MultiAdFormat.LeftThird))
                        is AdEdgeResponse.NoAdResponse ->
                            trackAdRequestResponse(AdTracker.AdRequestResponseResult.AdUnavailable)
                        is AdEdgeResponse.VastXml -> {}
                        is AdEdgeResponse.RequestError.Error -> {
                            // Only a request error also notifies ad listeners; a parsing error is
                            // tracked the same way but dispatches no event.
                            trackAdRequestError(response.errorMessage, response.errorCode)
                            adEventDispatcher.pushEvent(AdEvent.MultiAdFormat.AdRequestFailed)
                        }
                        is AdEdgeResponse.RequestError.ParsingError ->
                            trackAdRequestError(response.errorMessage, response.errorCode)
                    }
                }
            }
            .doOnError { e ->
                adTracker.trackAdRequestError(e.message ?: "unknown error", ERROR_CODE_UNKNOWN)
            }
    }

    // In debug configurations an overridden VAST or display ad response replaces the network request
    private fun maybeDeliverAdOverrideResponse(): Flowable<AdEdgeResponse>? =
        if (buildConfigUtil.isDebugConfigEnabled) {
            // The VAST override is checked first, so when both overrides are set only the VAST one
            // is delivered.
            adOverrideProvider
                .getRawVastStringFromAdOverride(true, true)
                ?.let { vastXml ->
                    Flowable.just(AdEdgeResponse.VastXml(vastXml))
                }
                ?: adOverrideProvider
                    .getRawDisplayAdResponseFromAdOverride()
                    ?.let { openRtbAdResponse ->
                        Flowable.just(AdEdgeResponse.OpenRtbDisplayAd(openRtbAdResponse))
                    }
        } else {
            // A null result, here or when no override is set, makes requestAd go to the network.
            null
        }

    companion object {
        /**
         * Error code reported for stream failures that carry no code of their own.
         */
        private const val ERROR_CODE_UNKNOWN = 8000
    }
}
