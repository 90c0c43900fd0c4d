/*
 * Asks the ad backend whether a video ad break should be declined, by building one nested ad
 * request context and sending it as a single GraphQL query. shouldDeclineAds derives player,
 * client and break details from the tracking snapshot, the access token, the fetcher app state and
 * an optional raid ID. The answer becomes either an unavailable marker or a Success carrying the
 * RAD token, the decline flag and its reason. The class keeps no state between calls, so each call
 * builds its request from scratch.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.buildconfig.IBuildConfig
import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.ads.AdBreakPosition
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.player.isMiniPlayerMode
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.pub.GrandDadsApi
import tv.twitch.android.shared.ads.pub.GrandDadsFetcherAppState
import tv.twitch.android.shared.ads.pub.GrandDadsResponse
import tv.twitch.gql.GrandDadsQuery
import tv.twitch.gql.type.AdRequestClientContext
import tv.twitch.gql.type.AdRequestContentType
import tv.twitch.gql.type.AdRequestContext
import tv.twitch.gql.type.AdRequestPlayerContext
import tv.twitch.gql.type.AdrollType

class GrandDadsApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    private val buildConfigUtil: BuildConfigUtil,
    private val buildConfig: IBuildConfig
) : GrandDadsApi {
    override fun shouldDeclineAds(
        appState: GrandDadsFetcherAppState,
        adRequestInfo: AdRequestInfo.VideoAdRequestInfo,
        raidId: String?
    ): Single<GrandDadsResponse> {

        val baseAdRequestInfo = adRequestInfo.baseAdRequestInfo
        val trackingSnapshot = baseAdRequestInfo.playerAdTrackingSnapshot
        // Only LIVE and VOD content modes have a direct counterpart; every other mode is sent as
        // the schema's UNKNOWN__ value.
        val contentType = when (trackingSnapshot.contentMode) {
            ContentMode.LIVE -> AdRequestContentType.LIVE
            ContentMode.VOD -> AdRequestContentType.VOD
            else -> AdRequestContentType.UNKNOWN__
        }
        // A missing access token response gives an empty token and an empty signature rather than
        // failing the request.
        var token = adRequestInfo.accessTokenResponse?.token.orEmpty()
        val playerContext = AdRequestPlayerContext(
            contentType = contentType,
            isAutoPlay = trackingSnapshot.videoRequestPlayerType == VideoRequestPlayerType.AUTOPLAY,
            nauthSig = adRequestInfo.accessTokenResponse?.sig.orEmpty(),
            nauthToken = token,
            playerSizeMode = Optional.presentIfNotNull(trackingSnapshot.playerSize?.trackingString),
            raidID = Optional.presentIfNotNull(raidId),
            videoSessionID = Optional.presentIfNotNull(trackingSnapshot.videoSessionId)
        )

        val clientContext = AdRequestClientContext(
            isAudioOnly = appState.audioOnly,
            clientApp = Optional.Present(if (buildConfigUtil.isAmazonBuild) "amazon" else "android"),
            appVersion = Optional.Present(buildConfig.versionName),
            isMiniTheater = adRequestInfo.playerMode.isMiniPlayerMode(),
            isPIP = appState.pipMode,
            isUsingExternalPlayback = appState.chromecast
        )

        val context = AdRequestContext(
            rollType = when (trackingSnapshot.position) {
                AdBreakPosition.Preroll -> AdrollType.PREROLL
                AdBreakPosition.Midroll -> AdrollType.MIDROLL
                AdBreakPosition.Postroll -> AdrollType.POSTROLL
            },
            clientContext = clientContext,
            commercialID = Optional.presentIfNotNull(trackingSnapshot.commercialId),
            duration = adRequestInfo.getTimeBreakSec().toInt(),
            game = Optional.presentIfNotNull(baseAdRequestInfo.channel.game),
            isVLM = Optional.Present(trackingSnapshot.isViewerLevelMidroll),
            twitchCorrelator = Optional.Present(trackingSnapshot.twitchCorrelator),
            playerContext = playerContext,
            adFormat = Optional.Present(trackingSnapshot.adFormat.trackingString),
            adSessionID = trackingSnapshot.adSessionId
        )

        return gqlService.singleForQuery(GrandDadsQuery(context), {
            val adContext = it.adContext
            when {
                // A response without an ad context becomes AdContextUnavailable rather than an
                // error, so callers must handle that case apart from Success.
                adContext == null -> GrandDadsResponse.AdContextUnavailable
                else -> GrandDadsResponse.Success(
                    radToken = adContext.radToken,
                    shouldDecline = adContext.declineState.shouldDecline,
                    reason = adContext.declineState.reason
                )
            }
        })
    }
}
