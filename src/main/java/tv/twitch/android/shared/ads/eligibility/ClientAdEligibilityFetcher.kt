/*
 * Decides whether a video ad may play by collecting every reason to decline it, where an empty set
 * means the ad is eligible. checkAdEligibility first loads the viewer's subscription status for
 * the channel, then reads the Chromecast connection state on the main thread. Both results go into
 * a rule set that adds one reason for each failing check to an insertion-ordered set. Any error in
 * that chain is replaced by a single API-error reason. The player-mode and device rules are shared
 * with a lighter Boolean check that needs only the Chromecast state.
 */
package tv.twitch.android.shared.ads.eligibility

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ads.AdBreakPosition
import tv.twitch.android.models.ads.VASTManagement.AdDeclineReason
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.graphql.AdProperties
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.videos.VodMidrollType
import tv.twitch.android.provider.chat.IRaidsAdsPolicy
import tv.twitch.android.shared.ads.VideoAdPrefs
import tv.twitch.android.shared.ads.models.AdPlayerType
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.models.AdRequestInfo.VideoAdRequestInfo
import tv.twitch.android.shared.chromecast.ChromecastHelper
import tv.twitch.android.shared.experiments.ExperimentHelperImpl
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager
import tv.twitch.android.util.DateProvider
import tv.twitch.android.util.LoggerUtil

/**
 * A null chromecastHelper is allowed and is treated as "not connected" by isChromecastConnected.
 */
class ClientAdEligibilityFetcher @Inject constructor(private val twitchAccountManager: TwitchAccountManager, private val userSubscriptionsManager: IUserSubscriptionsManager, private val raidsAdPolicy: IRaidsAdsPolicy, private val chromecastHelper: ChromecastHelper?, private val videoAdPreferences: VideoAdPrefs, private val experimentHelper: ExperimentHelperImpl, private val loggerUtil: LoggerUtil, private val dateProvider: DateProvider) {
    companion object

    /**
     * Subscription status is fetched before the Chromecast state. An error from either step, or
     * from the rule evaluation, becomes the one-element set holding VAST_AD_API_ERROR rather than
     * an error signal.
     */
    fun checkAdEligibility(adRequestInfo: VideoAdRequestInfo, adProperties: AdProperties): Maybe<Set<AdDeclineReason>> {
        val channel = adRequestInfo.baseAdRequestInfo.channel
        return userSubscriptionsManager.getSubscriptionStatus(channel.id)
            .flatMap { subscriptionStatus ->
                isChromecastConnected().map { isChromecastEnabled ->
                    Triple(isChromecastEnabled, subscriptionStatus.isSubscribed, subscriptionStatus.isAdFree)
                }
            }
            .map { data ->
                handleSuccessAndGetDeclineReasons(adRequestInfo, adProperties, channel, data.second, data.third, data.first)
            }
            .onErrorReturn { setOf(AdDeclineReason.VAST_AD_API_ERROR) }
            .toMaybe()
    }

    /**
     * Emits true only when none of the Chromecast, picture-in-picture, audio-only or
     * squad-secondary reasons apply; channel, subscription and timing rules are not checked here.
     */
    fun checkPlayerModeAndDeviceAdEligibility(adRequestInfo: AdRequestInfo): Single<Boolean> {
        return isChromecastConnected().map { isChromecastEnabled ->
            getPlayerModeAndDeviceDeclineReasons(adRequestInfo, isChromecastEnabled).isEmpty()
        }
    }

    /**
     * The helper's isConnected flag is read on the Android main thread because of subscribeOn.
     */
    private fun isChromecastConnected(): Single<Boolean> {
        return Single.fromCallable {
            chromecastHelper != null && chromecastHelper.isConnected
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * When ad properties have not loaded, only VAST_AD_PROPERTIES_UNAVAILABLE comes from the
     * property-based rules. The spacing, turbo, subscription, raid, long-tail and device rules
     * still run, so several reasons can be returned together.
     */
    private fun handleSuccessAndGetDeclineReasons(adRequestInfo: VideoAdRequestInfo, properties: AdProperties, channel: ChannelModel, isSubscribed: Boolean, isAdFree: Boolean, isChromecastEnabled: Boolean): Set<AdDeclineReason> {
        val linkedHashSet: MutableSet<AdDeclineReason> = LinkedHashSet()
        val baseAdRequestInfo = adRequestInfo.baseAdRequestInfo
        val isPositionPreroll = baseAdRequestInfo.playerAdTrackingSnapshot.position == AdBreakPosition.Preroll
        val isPositionMidroll = baseAdRequestInfo.playerAdTrackingSnapshot.position == AdBreakPosition.Midroll
        if (!properties.hasLoaded) {
            linkedHashSet.add(AdDeclineReason.VAST_AD_PROPERTIES_UNAVAILABLE)
        } else {
            // The preroll-disabled rule applies to every player type, not just live or VOD.
            if (isPositionPreroll && properties.hasPrerollsDisabled) {
                linkedHashSet.add(AdDeclineReason.VAST_AD_INELIGIBLE_DISABLED)
            }
            val adPlayerType = adRequestInfo.baseAdRequestInfo.adPlayerType
            if (adPlayerType is AdPlayerType.Live) {
                // For live playback, a hosted channel blocks only prerolls; hosted midrolls are
                // not declined by this rule.
                if (adPlayerType.isHosted && isPositionPreroll) {
                    linkedHashSet.add(AdDeclineReason.VAST_AD_INELIGIBLE_HOST)
                }
            } else if (adPlayerType is AdPlayerType.Vod) {
                val vod = adPlayerType.vod
                if (!properties.hasVodAdsEnabled) {
                    loggerUtil.d(String.format("Returning ineligible since vod ads are disabled on channel %s", baseAdRequestInfo.channel.name))
                    linkedHashSet.add(AdDeclineReason.VAST_AD_VOD_ADS_DISABLED)
                }
                // This applies only to archive VOD midrolls. OFF always declines, while INSERTED
                // declines only when the ad came from the manifest.
                if (isPositionMidroll && vod.isArchive) {
                    if (properties.vodArchiveMidrollType == VodMidrollType.OFF) {
                        loggerUtil.d(String.format("Returning ineligible since vod archive midroll ads are off on channel %s", baseAdRequestInfo.channel.name))
                        linkedHashSet.add(AdDeclineReason.VAST_AD_INELIGIBLE_DISABLED)
                    } else if (properties.vodArchiveMidrollType == VodMidrollType.INSERTED && adRequestInfo.isAdFromManifest) {
                        loggerUtil.d("Returning ineligible because channel requested inserted midroll ads")
                        linkedHashSet.add(AdDeclineReason.VAST_AD_INELIGIBLE_DISABLED)
                    }
                }
            }
        }
        // Preroll spacing uses the last watched time across all channels. For example, with a
        // frequency of 600 s the limit is 600000 ms, so a last watch 300000 ms ago gives a diff
        // below the limit and adds the spacing reason.
        if (isPositionPreroll) {
            val time = dateProvider.date
            val lastWatchedTimeInMsec = videoAdPreferences.lastWatchedTime
            val timeDiffMsec = time.time - lastWatchedTimeInMsec
            val timeUnit = TimeUnit.SECONDS
            val prerollFrequencyInSeconds = experimentHelper.getPrerollFrequencyInSeconds()
            if (timeDiffMsec < timeUnit.toMillis(prerollFrequencyInSeconds)) {
                loggerUtil.d("Returning ineligible due to minimumspacing")
                linkedHashSet.add(AdDeclineReason.VAST_AD_INELIGIBLE_SPACING)
            }
        } else if (isPositionMidroll) {
            val time = dateProvider.date
            val lastWatchedPrerollTimeInMsec = videoAdPreferences.getLastWatchedPrerollTime(channel.id)
            if (time.time - lastWatchedPrerollTimeInMsec < TimeUnit.SECONDS.toMillis(30)) {
                loggerUtil.d("Returning ineligible due to minimumspacing between last preroll and midroll")
                linkedHashSet.add(AdDeclineReason.VAST_AD_INELIGIBLE_SPACING)
            }
        }
        // Turbo declines the ad unless the channel's properties have turbo disabled.
        if (twitchAccountManager.hasTurbo && !properties.hasTurboDisabled) {
            loggerUtil.d("Returning ineligible due to turbo")
            linkedHashSet.add(AdDeclineReason.VAST_AD_INELIGIBLE_TURBO)
        }
        // Both flags are needed: a subscription without the ad-free benefit does not decline the
        // ad.
        if (isSubscribed && isAdFree) {
            loggerUtil.d(String.format("Returning ineligible due to ad-free subscription: %s", baseAdRequestInfo.channel.name))
            linkedHashSet.add(AdDeclineReason.VAST_AD_INELIGIBLE_CHANSUB)
        }
        if (!raidsAdPolicy.adPlaybackAllowed(baseAdRequestInfo.channel.id)) {
            loggerUtil.d(String.format("Returning ineligible due to entering from a raid for channel %s", baseAdRequestInfo.channel.name))
            linkedHashSet.add(AdDeclineReason.VAST_AD_INELIGIBLE_RAIDS)
        }
        // Channels that are neither affiliate nor partner are declined as long tail.
        if (!baseAdRequestInfo.channel.isAffiliate && !baseAdRequestInfo.channel.isPartner) {
            loggerUtil.d(String.format("Returning ineligible due to long tail"))
            linkedHashSet.add(AdDeclineReason.LONG_TAIL)
        }
        // Device and player-mode reasons are appended last, after all channel and timing reasons.
        linkedHashSet.addAll(getPlayerModeAndDeviceDeclineReasons(adRequestInfo, isChromecastEnabled))
        return linkedHashSet
    }

    /**
     * Reasons are added in a fixed order: Chromecast, picture-in-picture, audio-only, squad
     * secondary. Each check is independent, so several can apply at once.
     */
    private fun getPlayerModeAndDeviceDeclineReasons(adRequestInfo: AdRequestInfo, isChromecastEnabled: Boolean): Set<AdDeclineReason> {
        val linkedHashSet: MutableSet<AdDeclineReason> = LinkedHashSet()
        if (isChromecastEnabled) {
            linkedHashSet.add(AdDeclineReason.VAST_AD_INELIGIBLE_CHROMECAST)
        }
        if (adRequestInfo.isPlayerInPlayerMode()) {
            loggerUtil.d("Returning ineligible due to pip")
            linkedHashSet.add(AdDeclineReason.VAST_AD_INELIGIBLE_PIP)
        }
        if (adRequestInfo.baseAdRequestInfo.audioOnlyMode) {
            loggerUtil.d(String.format("Returning ineligible due to audio only mode"))
            linkedHashSet.add(AdDeclineReason.VAST_AD_INELIGIBLE_AUDIO_ONLY)
        }
        if (adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot.videoRequestPlayerType == VideoRequestPlayerType.SQUAD_SECONDARY) {
            loggerUtil.d(String.format("Returning ineligible due to squad secondary: %s", adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot.videoRequestPlayerType))
            linkedHashSet.add(AdDeclineReason.VAST_AD_INELIGIBLE_SQUAD_SECONDARY)
        }
        return linkedHashSet
    }
}
