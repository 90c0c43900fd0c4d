/*
 * Decides whether an ad request may go ahead, as a Single<Boolean> where true means the ad is
 * allowed. Debug settings are checked first and, when they give an answer, nothing else runs.
 * Otherwise multi-format requests go to a client-side player-mode and device check, and video
 * requests go to the GrandDads server check. GrandDads failures fall back to client-side
 * eligibility. Outside the GRANDDADS_FINAL experiment, GrandDads results are also merged with
 * client-side decline reasons. Tracking calls mark each stage of the check.
 */
package tv.twitch.android.shared.ads.eligibility

import android.content.SharedPreferences
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ads.AdBreakPosition
import tv.twitch.android.models.ads.VASTManagement
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.ads.GrandDadsFetcher
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.pub.GrandDadsResponse
import tv.twitch.android.shared.ads.tracking.IAdTracker
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.Optional

class AdEligibilityFetcher @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    private val grandDadsFetcher: GrandDadsFetcher,
    private val clientAdEligibilityFetcher: ClientAdEligibilityFetcher,
    @param:Named("DebugPrefs") private val debugPreferences: SharedPreferences,
    private val buildConfigUtil: BuildConfigUtil,
    private val twitchAccountManager: TwitchAccountManager,
    private val adTracker: IAdTracker,
) {
    /**
     * Entry point: the result is true when the ad may be requested.
     */
    fun shouldRequestAd(adRequestInfo: AdRequestInfo): Single<Boolean> {
        val shouldShowAdsFromDebugPreferences: Single<Optional<Boolean>> = Single.create { emitter ->
            val adsEnabled = shouldShowAdsForDebug(adRequestInfo)
            if (adsEnabled != null) {
                emitter.onSuccess(Optional.of(adsEnabled))
            }
            // A Single delivers only its first onSuccess, so when a debug value was emitted this
            // empty result is dropped.
            emitter.onSuccess(Optional.empty())
        }

        return shouldShowAdsFromDebugPreferences.flatMap { adsEnabled ->
            when {
                // A debug answer, true or false, skips every server and client check.
                adsEnabled.isPresent() -> Single.just(adsEnabled.get())
                adRequestInfo is AdRequestInfo.MultiAdFormatRequestInfo -> {
                    clientAdEligibilityFetcher.checkPlayerModeAndDeviceAdEligibility(adRequestInfo)
                }
                // The ad opportunity is tracked before the eligibility request, so it is logged
                // even if the check later fails.
                adRequestInfo is AdRequestInfo.VideoAdRequestInfo -> {
                    adTracker.trackAdOpportunityStart(adRequestInfo)
                    shouldShowAdsBasedOnGrandDads(adRequestInfo)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Returns null when debug settings give no answer, which lets the caller go on to the real
     * checks.
     */
    private fun shouldShowAdsForDebug(adRequestInfo: AdRequestInfo): Boolean? {
        // Debug settings count only when debug options are shown for this account's staff status
        // or OM verification is on.
        if (buildConfigUtil.shouldShowDebugOptions(twitchAccountManager.isStaff) ||
            buildConfigUtil.isOmVerificationEnabled
        ) {
            // OM verification forces the override even when the bypass preference is off.
            val shouldOverrideEligibilityCheck = debugPreferences.getBoolean("bypass_ad_eligibility", false) ||
                buildConfigUtil.isOmVerificationEnabled

            // Branch order matters: with both skip_preroll and bypass set, a preroll still gets
            // false because the first branch wins.
            return when {
                debugPreferences.getBoolean("skip_preroll", false) &&
                    adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot.position == AdBreakPosition.Preroll -> {
                    false
                }

                // The override never forces ads for the secondary squad player or in audio-only
                // mode; those cases fall through to decline_all_ads or null.
                shouldOverrideEligibilityCheck &&
                    adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot.videoRequestPlayerType != VideoRequestPlayerType.SQUAD_SECONDARY &&
                    !adRequestInfo.baseAdRequestInfo.audioOnlyMode -> {
                    // always show ads when eligibility check is overridden
                    true
                }

                debugPreferences.getBoolean("decline_all_ads", false) -> false

                else -> null
            }
        }

        return null
    }

    private fun shouldShowAdsBasedOnGrandDads(adRequestInfo: AdRequestInfo.VideoAdRequestInfo): Single<Boolean> {
        // Marks the start of the server check, before its request is made.
        adTracker.trackAdEligibilityCheckRequest(adRequestInfo)

        return grandDadsFetcher.shouldDeclineAds(adRequestInfo).flatMap { response ->
            when (response) {
                // No ad context counts as eligible: the error is tracked but the ad is allowed.
                GrandDadsResponse.AdContextUnavailable -> {
                    adTracker.trackVideoAdRelatedError(adRequestInfo, "GrandDads", "No ad context", null)
                    adTracker.trackAdEligibilityCheckRequestError(adRequestInfo, "No ad context")

                    Single.just(true)
                }

                is GrandDadsResponse.Success -> {
                    adTracker.trackAdEligibilityCheckRequestResponse(adRequestInfo)

                    getEligibilityOnGrandadsSuccess(adRequestInfo, response)
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }.onErrorResumeNext { throwable ->
            val reason = "Request failed $throwable"
            // The eligibility-request error is only tracked for the experiment's on group, while
            // the general ad error is always tracked.
            if (experimentHelper.isInOnGroupForBinaryExperiment(Experiment.GRANDDADS_FINAL)) {
                adTracker.trackAdEligibilityCheckRequestError(adRequestInfo, reason)
            }
            adTracker.trackVideoAdRelatedError(
                adRequestInfo,
                "GrandDads",
                reason,
                throwable.stackTraceToString(),
            )

            // if fetching grandads fails default to client-side ad eligibility
            clientAdEligibilityFetcher.checkAdEligibility(
                adRequestInfo,
                adRequestInfo.adProperties,
            ).map { adDeclineReasons ->
                adDeclineReasons.isEmpty()
            }.toSingle()
        }
    }

    private fun getEligibilityOnGrandadsSuccess(
        adRequestInfo: AdRequestInfo.VideoAdRequestInfo,
        response: GrandDadsResponse.Success,
    ): Single<Boolean> {
        // Stores the token on the shared request info, so later users of the same request see it.
        adRequestInfo.baseAdRequestInfo.radsToken = response.radToken
        // A null or empty reason is treated as allowing the ad.
        val shouldAllowDueToMissingReason = response.reason.isNullOrEmpty()
        // shouldDecline with no reason is only reported here and does not by itself decline the
        // ad.
        if (response.shouldDecline && shouldAllowDueToMissingReason) {
            adTracker.trackVideoAdRelatedError(
                adRequestInfo,
                "GrandDads",
                "Decline reason missing",
                null,
            )
        }
        // In the on group the result depends only on the reason: shouldDecline=true with reason ""
        // gives true, while shouldDecline=false with reason "x" gives false.
        return if (experimentHelper.isInOnGroupForBinaryExperiment(Experiment.GRANDDADS_FINAL)) {
            response.reason?.let {
                adTracker.trackVideoGrandDadsAdRequestDeclined(adRequestInfo, it)
            }
            Single.just(shouldAllowDueToMissingReason)
        } else {
            // Otherwise the client-side check runs, and any non-empty server reason becomes one
            // more decline reason.
            clientAdEligibilityFetcher.checkAdEligibility(
                adRequestInfo,
                adRequestInfo.adProperties,
            )

                // Add the grandad's decline reason to the client-side decline reasons
                .map { adDeclineReasons ->
                    val declineReasons = adDeclineReasons.toMutableSet()

                    response.reason?.let { reasonFromResponse: String ->
                        if (reasonFromResponse.isNotEmpty()) {
                            // Only a non-empty server reason is added as REASON_OTHER, so a null
                            // or "" reason leaves the client-side set unchanged.
                            declineReasons.add(VASTManagement.AdDeclineReason.REASON_OTHER.apply { setReason(reasonFromResponse) })
                        }
                    }
                    // Declines are tracked and logged only when at least one reason exists.
                    if (declineReasons.isNotEmpty()) {
                        adTracker.trackVideoAdRequestDeclined(adRequestInfo, declineReasons)
                    }

                    if (declineReasons.isNotEmpty()) {
                        Logger.d(LogTag.ADS_INFO, "declined ad request: reasons = $declineReasons")
                    }
                    // Allowed only if neither side gave a reason: one client reason plus server
                    // reason "x" gives two reasons and false.
                    declineReasons.isEmpty()
                }.toSingle()
        }
    }
}
