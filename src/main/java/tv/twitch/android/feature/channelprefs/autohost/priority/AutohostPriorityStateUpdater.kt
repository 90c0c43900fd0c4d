/*
 * Reduces presenter updates to the next State, starting from the Loading state it is given.
 */
package tv.twitch.android.feature.channelprefs.autohost.priority

import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.feature.channelprefs.autohost.priority.AutohostPriorityPresenter.State
import tv.twitch.android.feature.channelprefs.autohost.priority.AutohostPriorityPresenter.Update

internal class AutohostPriorityStateUpdater(loading: State.Loading) :
    StateUpdater<State, Update>(loading) {

    override fun processStateUpdate(
        currentState: State,
        updateEvent: Update
    ): State {
        // A loaded or updated priority replaces the state outright, whatever it was; a failure
        // returns the current state unchanged.
        return when(updateEvent) {
            is Update.HostingPriorityLoaded -> State.CurrentSettings(updateEvent.priority)
            is Update.HostingPriorityUpdated -> State.CurrentSettings(updateEvent.priority)
            is Update.HostingPriorityCallFailed -> currentState
        }
    }
}
