/*
 * Turns multiplayer ad poll state changes into analytics events. The bind method pairs the latest
 * active ad poll with the latest presenter state transition. It drops any pair whose string key
 * has been seen before. For each new pair it builds a property map and tracks one group of events:
 * start and viewed, a vote, a collapse toggle, or end and ended-viewed. A fresh map is built per
 * pair, so the keys added for votes and toggles never carry over to later events.
 */
package tv.twitch.android.feature.mads

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.presenter.StateUpdater.StateTransition
import tv.twitch.android.feature.mads.MultiplayerAdsInputProvider.State.MultiplayerAdActive
import tv.twitch.android.feature.mads.MultiplayerAdsPresenter.MadsState
import tv.twitch.android.feature.mads.MultiplayerAdsPresenter.MadsStateUpdateEvent
import tv.twitch.android.feature.mads.MultiplayerAdsPresenter.MadsStateUpdateEvent.MadsViewEvent
import tv.twitch.android.feature.mads.MultiplayerAdsPresenter.State
import tv.twitch.android.feature.mads.MultiplayerAdsPresenter.State.Active
import tv.twitch.android.models.ads.MultiplayerAd
import tv.twitch.android.models.ads.SureStreamAdMetadata
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.EventProperty

class AdPollTrackingPresenter @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) : BasePresenter() {
    fun bind(
        stateTransitionObserver: Flowable<StateTransition<State, MadsStateUpdateEvent>>,
        eventsForActiveAdPoll: Flowable<MultiplayerAdActive>,
    ) {
        // combineLatest emits nothing until both streams have emitted at least once. After that,
        // an emission on either stream is paired with the most recent value of the other, so a new
        // ad poll is re-paired with the last transition. distinct keeps every key it has seen for
        // the life of the subscription, so a pair that repeats an earlier one is never tracked
        // twice.
        val trackingEventsSubscription = Flowable.combineLatest(
            eventsForActiveAdPoll,
            stateTransitionObserver,
            { activeAdPoll, stateTransition ->
                activeAdPoll to stateTransition
            }
        ).distinct { (activeAdPoll, stateTransition) ->
            createUniqueKey(stateTransition, activeAdPoll)
        }
        directSubscribe(trackingEventsSubscription) { (activeAdPoll, stateTransition) ->
            activeAdPoll.lastMultiplayerAdsEvent?.run {
                // The whole block is skipped when the ad poll has no lastMultiplayerAdsEvent, so
                // no events are tracked until one arrives.
                val previousState: State = stateTransition.previousState
                val currentState: State = stateTransition.newState
                val updateEvent = stateTransition.updateEvent
                // The map is mutable because the vote and toggle branches add their own keys to it
                // before tracking.
                val trackingProperties = getMultiplayerAdTrackingProperties(
                    activeAdPoll,
                    multiplayerAd,
                    activeAdPoll.sureStreamAdMetadata
                )
                // The branches exclude each other and are checked in order. A None to Active
                // transition tracks only start and viewed, even if its update event is a vote or
                // toggle.
                if (isStartedStateTransition(previousState, currentState)) {
                    analyticsTracker.trackEvent(AD_POLL_START, trackingProperties)
                    analyticsTracker.trackEvent(AD_POLL_VIEWED, trackingProperties)
                } else if (updateEvent is MadsViewEvent.VoteSelected) {
                    val choiceId = updateEvent.choiceId
                    // If no choice has the voted id, choice_text is sent as null while choice_id
                    // is still sent.
                    val choice = multiplayerAd.choices.firstOrNull { it.id == choiceId }
                    val choiceTitle = choice?.title
                    trackingProperties[CHOICE_ID_PROPERTY] = choiceId
                    trackingProperties[CHOICE_TEXT_PROPERTY] = choiceTitle

                    analyticsTracker.trackEvent(AD_POLL_VOTED, trackingProperties)
                } else if (updateEvent is MadsViewEvent.ToggleCollapse) {
                    // For example, isCollapsed true sends action=minimize, and false sends
                    // action=maximize.
                    trackingProperties[AD_POLL_ACTION_PROPERTY] = if (updateEvent.isCollapsed) {
                        AD_POLL_ACTION_MINIMIZE
                    } else {
                        AD_POLL_ACTION_MAXIMIZE
                    }
                    analyticsTracker.trackEvent(AD_POLL_ACTIONS, trackingProperties)
                } else if (isCompletedStateTransition(previousState, currentState)) {
                    analyticsTracker.trackEvent(AD_POLL_END, trackingProperties)
                    analyticsTracker.trackEvent(AD_POLL_ENDED_VIEWED, trackingProperties)
                }
            }
        }
    }

    /**
     * Any move from None into Active counts as a start, whatever the Active madsState is.
     */
    private fun isStartedStateTransition(oldState: State, currentState: State): Boolean {
        return currentState is Active &&
            oldState is State.None
    }

    /**
     * This is true only on the step from a non-Completed Active state into Completed. Completed to
     * Completed, or Active to None, does not count, so end events fire once per such step.
     */
    private fun isCompletedStateTransition(oldState: State, currentState: State): Boolean {
        return oldState is Active &&
            oldState.madsState != MadsState.Completed &&
            currentState is Active &&
            currentState.madsState == MadsState.Completed
    }

    // Key used to drop repeated combinations of transition and ad poll
    private fun createUniqueKey(
        stateTransition: StateTransition<State, MadsStateUpdateEvent>,
        activeAdPoll: MultiplayerAdActive
    ): String = "${stateTransition.previousState}" +
        "${stateTransition.newState}" +
        "${stateTransition.updateEvent}" +
        "${activeAdPoll.lastMultiplayerAdsEvent?.multiplayerAd?.id}" +
        activeAdPoll.sureStreamAdMetadata.commercialId

    /**
     * Combines this class's own keys with EventProperty names, which are turned into keys through
     * toString.
     */
    private fun getMultiplayerAdTrackingProperties(
        adPollState: MultiplayerAdActive,
        adPollContent: MultiplayerAd,
        adMetadata: SureStreamAdMetadata
    ): MutableMap<String, Any?> = mutableMapOf(
        AD_POLL_ID_PROPERTY to adPollContent.id,
        AD_POLL_CAMPAIGN_ID_PROPERTY to adPollContent.campaignId,
        AD_POLL_DURATION_PROPERTY to adPollContent.durationSeconds,
        AD_POLL_SESSION_ID_PROPERTY to adPollState.adPollSessionId,
        LINE_ITEM_ID_PROPERTY to adMetadata.adLineItemId,
        EventProperty.CHANNEL_ID.toString() to adPollState.channel.id,
        EventProperty.CHANNEL.toString() to adPollState.channel.name,
        EventProperty.AD_FORMAT.toString() to adMetadata.adFormat.trackingString,
        EventProperty.COMMERCIAL_ID.toString() to adMetadata.commercialId,
        EventProperty.AD_SESSION_ID.toString() to adMetadata.adSessionId
    )

    /**
     * These are the event names and property keys sent to the analytics tracker. Renaming one
     * changes what is reported.
     */
    companion object {
        private const val AD_POLL_START = "ad_poll_viewer_started"
        private const val AD_POLL_VIEWED = "ad_poll_viewer_viewed"
        private const val AD_POLL_VOTED = "ad_poll_viewer_voted"
        private const val AD_POLL_ACTIONS = "ad_poll_viewer_actions"
        private const val AD_POLL_END = "ad_poll_viewer_ended"
        private const val AD_POLL_ENDED_VIEWED = "ad_poll_viewer_ended_viewed"
        private const val CHOICE_ID_PROPERTY = "choice_id"
        private const val CHOICE_TEXT_PROPERTY = "choice_text"
        private const val AD_POLL_ACTION_PROPERTY = "action"
        private const val AD_POLL_ACTION_MINIMIZE = "minimize"
        private const val AD_POLL_ACTION_MAXIMIZE = "maximize"
        private const val AD_POLL_ID_PROPERTY = "ad_poll_id"
        private const val AD_POLL_CAMPAIGN_ID_PROPERTY = "ad_poll_campaign_id"
        private const val AD_POLL_DURATION_PROPERTY = "poll_duration"
        private const val AD_POLL_SESSION_ID_PROPERTY = "ad_poll_session_id"
        private const val LINE_ITEM_ID_PROPERTY = "line_item_id"
    }
}
