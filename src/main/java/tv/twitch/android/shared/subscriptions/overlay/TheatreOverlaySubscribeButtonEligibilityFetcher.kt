/*
 * Combines five live signals (subscription status, follow status, player mode, screen orientation
 * and video ad playback) into one Eligibility stream for the theatre overlay subscribe button.
 * Subscription and follow checks each start from a one-shot fetch and then switch to change events
 * filtered to the channel. Orientation is read again on each configuration change, and ad state
 * starts as inactive. observeEligibilityTriggers is the only public entry point, and it merges the
 * latest value of every source by severity.
 */
package tv.twitch.android.shared.subscriptions.overlay

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.models.player.isMiniOrPipPlayerMode
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.api.pub.follow.IFollowApi
import tv.twitch.android.shared.follow.button.FollowsManager
import tv.twitch.android.shared.subscriptions.SubscriptionEligibilityUtil
import tv.twitch.android.shared.subscriptions.SubscriptionProductFetcher
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.util.async

class TheatreOverlaySubscribeButtonEligibilityFetcher @Inject constructor(
    private val subscriptionProductFetcher: SubscriptionProductFetcher,
    private val subscriptionsManager: UserSubscriptionsManager,
    private val eligibilityUtil: SubscriptionEligibilityUtil,
    private val followsManager: FollowsManager,
    private val followApi: IFollowApi,
    private val playerModeProvider: PlayerModeProvider,
    private val experienceHelper: Experience.Helper,
) {
    /**
     * Used both for each single check and for the merged result. When results are merged,
     * Ineligible outranks NotYetEligible, which outranks Eligible.
     */
    sealed class Eligibility {
        object Eligible :
            Eligibility()

        object Ineligible : Eligibility()

        /**
         * @param isFailingPipEligibilityRules Changes to true if you are not currently eligible
         * due to one or more eligibility conditions related to Picture in Picture mode.
         */
        data class NotYetEligible(val isFailingPipEligibilityRules: Boolean = false) : Eligibility()
    }

    /**
     * Emits nothing until each of the five sources has emitted at least once. After that it
     * re-evaluates whenever any of them emits. The caller supplies the configuration-change and
     * ad-state sources.
     */
    fun observeEligibilityTriggers(
        channelId: Int,
        channelName: String,
        configurationChangedObserver: Flowable<Unit>,
        adsStateProvider: TheatreAdsStateProvider,
    ): Flowable<Eligibility> {
        return Flowable.combineLatest(
            observeSubscriptionEligibilityConditions(channelId),
            observeFollowEligibilityConditions(channelId, channelName),
            observePiPEligibilityConditions(),
            observeScreenOrientationEligibility(configurationChangedObserver),
            observeAdsPlaybackEligibilityConditions(adsStateProvider)
        ) { subscriptionEligibility,
            followEligibility,
            pictureInPictureEligibility,
            screenOrientationEligibility,
            adsEligibility ->
            setOf(
                subscriptionEligibility,
                followEligibility,
                pictureInPictureEligibility,
                screenOrientationEligibility,
                adsEligibility
            ).let {
                // The worst result wins. Example: follow gives NotYetEligible(false), player mode
                // gives NotYetEligible(true) and the rest are Eligible, so the set holds all three
                // values and the second branch returns NotYetEligible(true). A single Ineligible
                // overrides everything.
                when {
                    it.contains(Eligibility.Ineligible) -> {
                        Eligibility.Ineligible
                    }

                    // This is checked before the plain NotYetEligible case so the PiP flag is kept
                    // when several sources are NotYetEligible at once.
                    it.any { el -> el is Eligibility.NotYetEligible && el.isFailingPipEligibilityRules } -> {
                        Eligibility.NotYetEligible(true)
                    }

                    it.any { el -> el is Eligibility.NotYetEligible } -> {
                        Eligibility.NotYetEligible(false)
                    }

                    else -> Eligibility.Eligible
                }
            }
        }
    }

    /**
     * startWith(false) gives the combine an Eligible value before the ad state first emits. While
     * an ad plays, the button waits rather than being ruled out.
     */
    private fun observeAdsPlaybackEligibilityConditions(provider: TheatreAdsStateProvider): Flowable<Eligibility> {
        return provider
            .isVideoAdActive()
            .startWith(false)
            .map { videoAddActive ->
                if (videoAddActive) Eligibility.NotYetEligible(false) else Eligibility.Eligible
            }
    }

    /**
     * Orientation is read once at subscription and again on every configuration change. Portrait
     * keeps the button waiting and landscape passes.
     */
    private fun observeScreenOrientationEligibility(flowable: Flowable<Unit>): Flowable<Eligibility> {
        return flowable
            .map { experienceHelper.isLandscape() }
            .startWith(experienceHelper.isLandscape())
            .map { isLandscape ->
                if (isLandscape) Eligibility.Eligible else Eligibility.NotYetEligible(false)
            }
    }

    /**
     * An eligible channel should:
     * Not be subscribed.
     * Be eligible for subscription according to the subscription products.
     */
    private fun observeSubscriptionEligibilityConditions(channelId: Int): Flowable<Eligibility> {
        // One-shot product fetch. An error response, an existing subscription or a channel that
        // the eligibility util rejects all make the button Ineligible.
        val initialValueFlowable =
            subscriptionProductFetcher
                .fetchSubscriptionProducts(channelId)
                .async()
                .map {
                    when (it) {
                        is SubscriptionProductsResponse.Error -> Eligibility.Ineligible
                        is SubscriptionProductsResponse.Success -> {
                            val eligibleForSubscription =
                                eligibilityUtil.isChannelEligibleForSubscription(it)
                            if (!it.isSubscribed && eligibleForSubscription) {
                                Eligibility.Eligible
                            } else {
                                Eligibility.Ineligible
                            }
                        }
                    }
                }.toFlowable()

        // Only later status changes for this channel are used. Subscribing rules the button out,
        // and unsubscribing makes it Eligible again without re-running the product eligibility
        // check.
        val updatedValueFlowable =
            subscriptionsManager
                .observeSubscriptionStatusChanges()
                .filter {
                    it.channelId == channelId
                }.map {
                    if (it.isSubscribed) {
                        Eligibility.Ineligible
                    } else {
                        Eligibility.Eligible
                    }
                }

        // The fetch result is emitted first. The change stream is subscribed to only after that
        // result arrives, so changes emitted earlier are not seen.
        return initialValueFlowable.switchMap { initialValue ->
            updatedValueFlowable.startWith(initialValue)
        }
    }

    private fun observeFollowEligibilityConditions(
        channelId: Int,
        channelName: String,
    ): Flowable<Eligibility> {
        // Not following gives NotYetEligible rather than Ineligible, so a later follow can still
        // enable the button.
        val initialValueFlowable =
            followApi
                .getChannelFollowState(channelName)
                .async()
                .map { response ->
                    if (response.isFollowing) {
                        Eligibility.Eligible
                    } else {
                        Eligibility.NotYetEligible()
                    }
                }.toFlowable()

        val updatedValueFlowable =
            followsManager
                .getFollowPubSubEvents()
                .filter {
                    // The event's channel id is converted to Int before it is compared with the
                    // channelId argument.
                    it.channelId.toInt() == channelId
                }.map {
                    if (it.isFollowing) {
                        Eligibility.Eligible
                    } else {
                        Eligibility.NotYetEligible()
                    }
                }

        // Same pattern as the subscription check: the initial follow state comes first, then
        // follow events for this channel.
        return initialValueFlowable.switchMap { initialValue ->
            updatedValueFlowable.startWith(initialValue)
        }
    }

    /**
     * Mini player or PiP sets isFailingPipEligibilityRules to true, and the combine gives that
     * priority over the other NotYetEligible values.
     */
    private fun observePiPEligibilityConditions(): Flowable<Eligibility> {
        return playerModeProvider.playerModeObserver().map { playerMode ->
            when (playerMode.isMiniOrPipPlayerMode()) {
                false -> Eligibility.Eligible
                true -> Eligibility.NotYetEligible(true)
            }
        }
    }
}
