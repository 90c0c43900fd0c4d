/*
 * Decides whether an ad request may be sent and whether a received VAST response may be played.
 * checkVastEligibility samples the current interruptive-ad state and ad session context once, then
 * applies ordered checks and returns the first matching drop reason. checkAdRequestEligibility
 * runs synchronously and collects pre-request decline reasons; its only check is a connected
 * Chromecast.
 */
package tv.twitch.android.shared.ad.edge.api.eligibility

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.ad.context.AdSessionContextProvider
import tv.twitch.android.shared.ad.context.AdSessionContextState
import tv.twitch.android.shared.ads.models.edge.api.AdRequestFormatDeclinedReason
import tv.twitch.android.shared.ads.models.edge.api.ResponseDropReason
import tv.twitch.android.shared.ads.models.vast.VastType
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.chromecast.ChromecastHelper

class AdEdgeEligibilityFetcher @Inject constructor(
    private val adSessionContextProvider: AdSessionContextProvider,
    private val chromecastHelper: ChromecastHelper?,
    private val theatreAdsStateProvider: TheatreAdsStateProvider,
    private val experimentHelper: ExperimentHelper
) {

    /**
     * Result for a received VAST response. An ineligible response carries exactly one drop reason:
     * the first check that failed.
     */
    sealed class AdEdgeAdEligibility {
        object Eligible : AdEdgeAdEligibility()
        data class Ineligible(val declineReason: ResponseDropReason) : AdEdgeAdEligibility()
    }

    /**
     * Result before a request is made. It can carry several decline reasons, and is Eligible only
     * when none were collected.
     */
    sealed class AdEdgePreRequestEligibility {
        object Eligible : AdEdgePreRequestEligibility()
        data class Ineligible(val reasons: List<AdRequestFormatDeclinedReason>) : AdEdgePreRequestEligibility()
    }

    /**
     * The firstOrError calls take only the first emission of each stream, and zip waits for both.
     * If either stream completes without emitting, the Single fails with an error instead of
     * producing an eligibility.
     */
    fun checkVastEligibility(vastType: VastType): Single<AdEdgeAdEligibility> {
        return Single.zip(
            theatreAdsStateProvider.isInterruptiveAdActive().firstOrError(),
            adSessionContextProvider.adSessionContext.firstOrError(),
            BiFunction { isAdActive: Boolean, adSessionState: AdSessionContextState.SessionStarted ->
                Pair(
                    isAdActive,
                    adSessionState
                )
            }
        ).map { (isActiveAdPlaying: Boolean, adSessionState: AdSessionContextState.SessionStarted) ->
            val playerType =
                adSessionState.adSessionContext.sessionPlayerState.commonSessionPlayerState.playerType
            val isAudioOnly =
                adSessionState.adSessionContext.sessionPlayerState.commonSessionPlayerState.isAudioOnly
            // Branch order decides the reported reason. For example, an active ad while a
            // Chromecast is connected reports ACTIVE_AD_PLAYING, not CHROMECAST.
            when {
                isActiveAdPlaying -> {
                    AdEdgeAdEligibility.Ineligible(ResponseDropReason.ACTIVE_AD_PLAYING)
                }

                // A null helper counts as not connected.
                chromecastHelper?.isConnected() == true -> {
                    AdEdgeAdEligibility.Ineligible(ResponseDropReason.CHROMECAST)
                }

                playerType == VideoRequestPlayerType.SQUAD_SECONDARY -> {
                    AdEdgeAdEligibility.Ineligible(ResponseDropReason.SECONDARY_SQUAD)
                }

                // Mixed and unknown types are rejected before any format-specific player checks
                // run.
                vastType == VastType.MIXED_ADS || vastType == VastType.UNKNOWN -> {
                    AdEdgeAdEligibility.Ineligible(ResponseDropReason.INVALID_VAST_TYPE)
                }

                vastType == VastType.VIDEO_ADS -> {
                    when {
                        // PIP is tested before audio-only, so a PIP player that is also audio-only
                        // reports PIP_PLAYER.
                        playerType == VideoRequestPlayerType.PIP -> {
                            AdEdgeAdEligibility.Ineligible(ResponseDropReason.PIP_PLAYER)
                        }

                        isAudioOnly -> {
                            AdEdgeAdEligibility.Ineligible(ResponseDropReason.AUDIO_ONLY_PLAYER)
                        }

                        else -> {
                            AdEdgeAdEligibility.Eligible
                        }
                    }
                }

                // Audio ads skip the PIP and audio-only checks. They are dropped only when the
                // user is outside the experiment's on group.
                vastType == VastType.AUDIO_ADS && !isAudioAdsExperimentActive() -> {
                    AdEdgeAdEligibility.Ineligible(ResponseDropReason.AUDIO_EXPERIMENT_DROP)
                }

                else -> {
                    // Reached by AUDIO_ADS inside the experiment's on group, and by any other
                    // VastType value not matched above.
                    AdEdgeAdEligibility.Eligible
                }
            }
        }
    }

    fun checkAdRequestEligibility(): AdEdgePreRequestEligibility {
        val declinedReasons = ArrayList<AdRequestFormatDeclinedReason>()

        // A null helper adds no reason, so the request stays eligible.
        chromecastHelper?.let {
            if (it.isConnected()) {
                declinedReasons.add(AdRequestFormatDeclinedReason.Chromecast)
            }
        }

        return when {
            // The collected list is passed as is, so it holds only reasons added above.
            declinedReasons.isNotEmpty() -> AdEdgePreRequestEligibility.Ineligible(declinedReasons)
            else -> AdEdgePreRequestEligibility.Eligible
        }
    }

    private fun isAudioAdsExperimentActive() = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.AUDIO_ADS)
}
