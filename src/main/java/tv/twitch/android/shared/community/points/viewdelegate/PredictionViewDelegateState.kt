/*
 * Describes what a prediction view can show: either a loading state, or loaded prediction details
 * together with the user's own prediction state and an icon with its name.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.community.points.models.PredictionDetailsUIModel
import tv.twitch.android.shared.community.points.models.PredictionUserState
import tv.twitch.android.shared.community.points.tray.Icon

sealed class PredictionViewDelegateState : ViewDelegateState {
    data class DetailsLoaded(
        val iconName: String,
        val icon: Icon,
        val predictionDetails: PredictionDetailsUIModel,
        val userPredictionState: PredictionUserState
    ) : PredictionViewDelegateState()

    /**
     * Carries no data, so a single object serves every loading state.
     */
    object Loading : PredictionViewDelegateState()
}
