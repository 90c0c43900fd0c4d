/*
 * Turns user interactions on an emote card into "emote_card_interaction" analytics events. `bind`
 * pairs each view event with the first loaded card state that follows it, maps the event to an
 * `Action`, and hands both to `trackInteractionEvent`. That method builds one flat map of shared
 * chat, account and locale fields, adds channel, subscription-tier or Prime fields depending on
 * the emote's card type, and sends the map to `AnalyticsTracker`. The subscription made in `bind`
 * is held in `eventDisposable` until `onDismiss` disposes it.
 */
package tv.twitch.android.shared.chat.emotecard

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.ISubscriptionHelper
import tv.twitch.android.core.mvp.rxutil.SubscriptionHelper
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.emotes.ChannelEmoteCardTypeWithTier
import tv.twitch.android.models.emotes.EmoteCardModel
import tv.twitch.android.models.emotes.EmoteCardType
import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.subscriptions.SubscriptionStatusForTier
import tv.twitch.android.util.safeSubscribe

class EmoteCardTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val accountManager: TwitchAccountManager,
    private val localeUtil: LocaleUtil
) : ISubscriptionHelper by SubscriptionHelper() {

    /**
     * Each `typeString` becomes the "emote_status" value of an event; `getEmoteCardType` never
     * returns `Available`.
     */
    enum class EmoteType(val typeString: String) {
        Available("available"),
        Other("other_unlockable"),
        Prime("prime"),
        Turbo("turbo"),
        LimitedTime("limited_time_emote"),
        Global("global_emote"),
        CreatorBanned("creator_banned")
    }

    /**
     * Each `actionString` becomes the "action" value; `bind` produces only the five click actions,
     * so `Open` and `Close` reach the tracker only through direct calls to
     * `trackInteractionEvent`.
     */
    enum class Action(val actionString: String) {
        Open("open"),
        Close("close"),
        Channel("channel_name_click"),
        Follow("follow"),
        Unfollow("unfollow"),
        Subscribe("subscribe"),
        Report("report_emote")
    }

    /**
     * Holds the subscription created in `bind` so that `onDismiss` can stop tracking.
     */
    private var eventDisposable: Disposable? by AutoDisposeProperty()

    fun bind(
        stateObserver: Flowable<EmoteCardState>,
        eventObserver: Flowable<EmoteCardViewDelegate.ViewEvent>
    ) {
        // `switchMapMaybe` waits, for each event, for the first `Loaded` state from a fresh
        // subscription to `stateObserver`; a newer event cancels that wait, so an event with no
        // `Loaded` state before the next event is never tracked.
        eventDisposable = eventObserver
            .switchMapMaybe { event ->
                stateObserver.ofType(EmoteCardState.Loaded::class.java)
                    .firstElement()
                    .map { Pair(it, event) }
            }
            .safeSubscribe { (emoteCardLoadedState, event) ->
                val action = when (event) {
                    is EmoteCardViewDelegate.ViewEvent.ChannelClicked -> Action.Channel
                    is EmoteCardViewDelegate.ViewEvent.FollowClicked -> Action.Follow
                    is EmoteCardViewDelegate.ViewEvent.UnfollowClicked -> Action.Unfollow
                    is EmoteCardViewDelegate.ViewEvent.SubscribeClicked -> Action.Subscribe
                    is EmoteCardViewDelegate.ViewEvent.ReportClicked -> Action.Report
                }
                // Events without tracking metadata are dropped inside this call, not here.
                trackInteractionEvent(action, emoteCardLoadedState)
            }
    }

    fun trackInteractionEvent(action: Action, emoteCardLoadedState: EmoteCardState.Loaded) {
        // With no tracking metadata the method returns before building the map, so nothing is
        // sent.
        val trackingMetadata = emoteCardLoadedState.emoteCardTrackingMetadata ?: return
        val emoteCardModel = emoteCardLoadedState.emoteCardModel
        val emoteCardType = emoteCardModel.emoteCardType
        val mp = HashMap<String, Any?>()
        mp["action"] = action.actionString
        mp["chat_channel"] = trackingMetadata.chatChannelName
        mp["chat_channel_id"] = trackingMetadata.chatChannelId
        mp["emote_location"] = trackingMetadata.location
        mp["logged_in"] = accountManager.isLoggedIn()
        mp["login"] = accountManager.getUsername()
        mp["msg_id"] = trackingMetadata.messageId
        mp["platform"] = "android"
        mp["preferred_language"] = localeUtil.getApiLanguageCodeFromLocale()
        mp["referrer_user_id"] = trackingMetadata.referrerUserId
        mp["user_id"] = accountManager.getUserId().toString()
        mp["emoticon_id"] = emoteCardModel.emoteId
        // Example: a generic Global emote gives "global_emote", and a deactivated channel emote
        // gives "creator_banned".
        mp["emote_status"] = getEmoteCardType(emoteCardModel).typeString
        // Adds the emote's channel name and id only for channel card models; other models leave
        // these keys absent.
        storeChannelEmoteCardTrackingData(mp, emoteCardModel)
        // The first matching branch wins, so a type that is a `ChannelEmoteCardTypeWithTier` gets
        // tier fields even if a later branch would also match it. Without an `else`, a new card
        // type has to be added here.
        when (emoteCardType) {
            is ChannelEmoteCardTypeWithTier ->
                storeSubscriberEmoteCardTrackingData(
                    mp,
                    emoteCardType.tier,
                    emoteCardLoadedState.subscriptionStatus
                )
            is EmoteCardType.GenericEmoteCardType.Prime ->
                storePrimeEmoteCardTrackingData(mp, emoteCardModel)
            // No extra tracking data for the remaining emote types
            is EmoteCardType.ChannelEmoteCardType.Bits,
            EmoteCardType.ChannelEmoteCardType.Deactivated,
            is EmoteCardType.ChannelEmoteCardType.Follower,
            is EmoteCardType.ChannelEmoteCardType.Subscriber,
            EmoteCardType.GenericEmoteCardType.ChannelPoints,
            EmoteCardType.GenericEmoteCardType.Global,
            EmoteCardType.GenericEmoteCardType.LimitedTime -> {
            }
            EmoteCardType.GenericEmoteCardType.Turbo -> {
            }
        }

        // The map is sent with whatever keys the branches above added, so the set of keys differs
        // between emote types.
        analyticsTracker.trackEvent(EMOTE_CARD_INTERACTION_EVENT, mp)
    }

    private fun storeChannelEmoteCardTrackingData(trackingMap: MutableMap<String, Any?>, emoteCardModel: EmoteCardModel) {
        if (emoteCardModel is EmoteCardModel.ChannelEmoteCardModel) {
            trackingMap["emote_channel"] = emoteCardModel.channelInfo.name
            trackingMap["emote_channel_id"] = emoteCardModel.channelInfo.id.toString()
        }
    }

    private fun storeSubscriberEmoteCardTrackingData(
        trackingMap: MutableMap<String, Any?>,
        productTier: SubscriptionProductTier,
        subscriptionStatus: SubscriptionStatusForTier?
    ) {
        // Stores the tier object itself, not a string or number, unlike "is_subscribed_tier"
        // below.
        trackingMap["emote_tier"] = productTier
        when (subscriptionStatus) {
            is SubscriptionStatusForTier.NotSubscribedAtTier -> {
                val subscribedTier = subscriptionStatus.subscribedTier
                // A user who is subscribed at a different tier is recorded as subscribed and
                // unable to subscribe, the same as a user at this tier or higher.
                if (subscribedTier != null) {
                    trackingMap["can_subscribe"] = false
                    trackingMap["is_subscribed"] = true
                    trackingMap["is_subscribed_tier"] = subscribedTier.tierNumber
                } else {
                    // With no subscription at all, eligibility decides "can_subscribe", and
                    // "is_subscribed_tier" is left out.
                    trackingMap["can_subscribe"] = subscriptionStatus.isEligibleForSubscription
                    trackingMap["is_subscribed"] = false
                }
            }
            is SubscriptionStatusForTier.SubscribedAtTierOrHigher -> {
                trackingMap["can_subscribe"] = false
                trackingMap["is_subscribed"] = true
                trackingMap["is_subscribed_tier"] = subscriptionStatus.subscribedTier.tierNumber
            }
            // With no known status, only "emote_tier" is written.
            null -> Unit
        }
    }

    private fun storePrimeEmoteCardTrackingData(
        trackingMap: MutableMap<String, Any?>,
        emoteCardModel: EmoteCardModel
    ) {
        val emoteCardType = emoteCardModel.emoteCardType
        // The check casts the type so that `hasPrime` can be read; for any other type the map is
        // left unchanged.
        if (emoteCardType is EmoteCardType.GenericEmoteCardType.Prime) {
            trackingMap["has_prime"] = emoteCardType.hasPrime
        }
    }

    /**
     * Channel models are either creator-banned (deactivated) or `Other`; generic models map
     * one-to-one except channel points, which fall to `Other`.
     */
    private fun getEmoteCardType(emoteCardModel: EmoteCardModel): EmoteType = when (emoteCardModel) {
        is EmoteCardModel.ChannelEmoteCardModel ->
            if (emoteCardModel.emoteCardType == EmoteCardType.ChannelEmoteCardType.Deactivated) {
                EmoteType.CreatorBanned
            } else {
                EmoteType.Other
            }
        is EmoteCardModel.GenericEmoteCardModel -> when (emoteCardModel.emoteCardType) {
            is EmoteCardType.GenericEmoteCardType.Prime -> EmoteType.Prime
            EmoteCardType.GenericEmoteCardType.Turbo -> EmoteType.Turbo
            EmoteCardType.GenericEmoteCardType.LimitedTime -> EmoteType.LimitedTime
            EmoteCardType.GenericEmoteCardType.Global -> EmoteType.Global
            else -> EmoteType.Other
        }
    }

    /**
     * After this, no events are tracked until `bind` is called again.
     */
    fun onDismiss() {
        eventDisposable?.dispose()
    }

    companion object {
        /**
         * Name of the analytics event for every interaction tracked here.
         */
        private const val EMOTE_CARD_INTERACTION_EVENT = "emote_card_interaction"
    }
}
