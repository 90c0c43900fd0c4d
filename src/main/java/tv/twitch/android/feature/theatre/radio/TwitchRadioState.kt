/*
 * Carries the radio data model in one of two states, so the presenter and view delegate can say
 * whether the radio view is shown or hidden while keeping the same model.
 */
package tv.twitch.android.feature.theatre.radio

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class TwitchRadioState(
    open val dataModel: TwitchRadioDataModel
) : PresenterState, ViewDelegateState {
    data class Shown(override val dataModel: TwitchRadioDataModel) : TwitchRadioState(dataModel)
    data class Hidden(override val dataModel: TwitchRadioDataModel) : TwitchRadioState(dataModel)
}
