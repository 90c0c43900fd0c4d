/*
 * Turns presenter updates into the next screen state. A loaded or saved policy both become
 * CurrentSettings with that policy. A failed call returns the current state, so a failed load
 * stays Loading and a failed save keeps the last shown policy.
 */
package tv.twitch.android.feature.channelprefs.squads

import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.feature.channelprefs.squads.SquadStreamSettingsPresenter.State
import tv.twitch.android.feature.channelprefs.squads.SquadStreamSettingsPresenter.Update

/**
 * The constructor accepts only Loading as the starting state.
 */
class SquadStreamSettingsStateUpdater(
    initialState: SquadStreamSettingsPresenter.State.Loading
) : StateUpdater<State, Update>(initialState) {
    override fun processStateUpdate(currentState: State, updateEvent: Update): State {
        return when (updateEvent) {
            is Update.SquadStreamSettingsLoaded -> State.CurrentSettings(
                selectedPolicy = updateEvent.policy
            )
            is Update.SquadStreamSettingsUpdated -> State.CurrentSettings(
                selectedPolicy = updateEvent.policy
            )
            is Update.SquadStreamSettingsCallFailed -> currentState
        }
    }
}
