package tv.twitch.android.shared.community.points.presenters

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.models.chat.ChatUserStatus
import tv.twitch.android.shared.community.points.core.ChannelSettings
import tv.twitch.android.shared.community.points.pub.models.Prediction
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionEventRegionRestriction

/**
 * A prediction screen's state: loading, or the event with the user's own pick and standing.
 */
sealed class PredictionState : PresenterState {
    object Loading : PredictionState()

    data class Details(
        val chatUserStatus: ChatUserStatus,
        val predictionEvent: PredictionEvent,
        val channelSettings: ChannelSettings,
        val currentPrediction: Prediction?,
        val predictionRegionRestriction: PredictionEventRegionRestriction,
        val predictionStatus: PredictionStatusState
    ) : PredictionState()

    /**
     * The event's status as the screens show it; pending and cancelled events show as LOCKED.
     */
    enum class PredictionStatusState {
        ACTIVE,
        LOCKED,
        RESOLVED
    }
}
