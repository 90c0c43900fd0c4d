package tv.twitch.android.shared.community.points.viewdelegate

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.community.points.models.PredictionType

/**
 * PredictOnOutcome uses an amount of 10 when none is passed, though callers may still pass null.
 */
sealed class PredictionViewDelegateEvent : ViewDelegateEvent {
    // The user selected an outcome.
    data class PredictOnOutcome(val predictionType: PredictionType, val predictionIndex: Int, val amount: Int? = 10) :
        PredictionViewDelegateEvent()

    // The user clicked the "Learn More" button.
    object LearnMoreClicked : PredictionViewDelegateEvent()
}
