/*
 * Pure reducer for the clip creation flow: it maps the current State and an UpdateEvent to the
 * next State with no side effects. Both when blocks are exhaustive, so a new state or event class
 * must be handled here before the code compiles.
 */
package tv.twitch.android.feature.theatre.clip

import javax.inject.Inject
import tv.twitch.android.feature.theatre.clip.CreateClipPresenter.State
import tv.twitch.android.feature.theatre.clip.CreateClipPresenter.UpdateEvent

class CreateClipStateUpdater @Inject constructor() {
    fun processStateUpdate(
        currentState: State,
        updateEvent: UpdateEvent
    ): State {
        // Pending and Succeeded accept fetch and edit results; Failed ignores everything except a
        // new create request.
        return when (currentState) {
            is State.ClipCreationPending -> {
                // A fetched clip gets a null raw status while an edited one carries rawClipStatus;
                // both set fromEdit = true. A fetch failure keeps originalClipTimeOffsetSeconds in
                // the failed state.
                when (updateEvent) {
                    is UpdateEvent.ClipFetched -> State.ClipCreationSucceeded(updateEvent.clipModel, null, fromEdit = true)
                    is UpdateEvent.ClipFetchFailed -> State.ClipCreationFailed(updateEvent.originalClipTimeOffsetSeconds)
                    is UpdateEvent.ClipEdited -> State.ClipCreationSucceeded(updateEvent.clipModel, updateEvent.rawClipStatus, fromEdit = true)
                    is UpdateEvent.CreateClipRequested -> State.ClipCreationPending
                    is UpdateEvent.EditClipRequested -> currentState
                }
            }
            is State.ClipCreationSucceeded -> {
                // An edit request keeps the current clip but clears fromEdit through copy; the
                // other events behave as in Pending.
                when (updateEvent) {
                    is UpdateEvent.ClipFetched -> State.ClipCreationSucceeded(updateEvent.clipModel, null, fromEdit = true)
                    is UpdateEvent.ClipFetchFailed -> State.ClipCreationFailed(updateEvent.originalClipTimeOffsetSeconds)
                    is UpdateEvent.ClipEdited -> State.ClipCreationSucceeded(updateEvent.clipModel, updateEvent.rawClipStatus, fromEdit = true)
                    is UpdateEvent.CreateClipRequested -> State.ClipCreationPending
                    is UpdateEvent.EditClipRequested -> currentState.copy(fromEdit = false)
                }
            }
            is State.ClipCreationFailed -> {
                // Only CreateClipRequested leaves this state, restarting as Pending.
                when (updateEvent) {
                    is UpdateEvent.ClipFetched -> currentState
                    is UpdateEvent.ClipFetchFailed -> currentState
                    is UpdateEvent.ClipEdited -> currentState
                    is UpdateEvent.CreateClipRequested -> State.ClipCreationPending
                    is UpdateEvent.EditClipRequested -> currentState

                }
            }
        }
    }
}
