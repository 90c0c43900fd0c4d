/*
 * Carries what the state machine needs to rebuild a prediction screen's Details: chat standing,
 * the event, channel settings, the user's own prediction and the region restriction. Details also
 * holds a status that this event lacks, so the status has to be derived when the event is turned
 * into a state.
 */
package tv.twitch.android.shared.community.points.presenters

import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.models.chat.ChatUserStatus
import tv.twitch.android.shared.community.points.core.ChannelSettings
import tv.twitch.android.shared.community.points.pub.models.Prediction
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionEventRegionRestriction

/**
 * Updates that move a prediction screen's state.
 */
sealed class PredictionUpdateEvent : StateUpdateEvent {
    data class EventDetailsUpdated(
        val chatUserStatus: ChatUserStatus,
        val predictionEvent: PredictionEvent,
        val channelSettings: ChannelSettings,
        val userPrediction: Prediction?,
        val predictionRegionRestriction: PredictionEventRegionRestriction
    ) : PredictionUpdateEvent()
}
