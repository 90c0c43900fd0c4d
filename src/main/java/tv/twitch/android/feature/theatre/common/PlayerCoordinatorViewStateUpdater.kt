/*
 * Folds view update events into the player coordinator's view state, starting from the DEFAULT
 * state.
 */
package tv.twitch.android.feature.theatre.common

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.shared.player.models.PlayerCoordinatorViewState

class PlayerCoordinatorViewStateUpdater  @Inject constructor() : StateUpdater<PlayerCoordinatorViewState, PlayerCoordinatorViewUpdateEvent>(
    PlayerCoordinatorViewState.DEFAULT
) {

    override fun processStateUpdate(
        currentState: PlayerCoordinatorViewState,
        updateEvent: PlayerCoordinatorViewUpdateEvent
    ): PlayerCoordinatorViewState {
        // Each event copies the current state and replaces one field, so a KeyboardOrBitsUiUpdate
        // leaves chat visibility and expansion unchanged; the when covers every event type without
        // an else branch.
        return when (updateEvent) {
            is PlayerCoordinatorViewUpdateEvent.KeyboardOrBitsUiUpdate -> currentState.copy(
                isKeyboardOrBitsUiVisible = updateEvent.isVisible
            )
            is PlayerCoordinatorViewUpdateEvent.ChatVisibilityUpdated -> currentState.copy(isChatVisible = updateEvent.isVisible)
            is PlayerCoordinatorViewUpdateEvent.ExpandedChatUpdate -> currentState.copy(isChatExpanded = updateEvent.isExpanded)
        }
    }
}
