/*
 * Models the lifecycle of the multi-stream players as events. These run from uninitialized,
 * through initialized and updated snapshots that carry the current player states, to ended.
 */
package tv.twitch.android.feature.theatre.multi

import tv.twitch.android.models.multistream.MultiStreamPlayerRole

sealed class MultiStreamPlayerStateEvent {
    object UnInitialized: MultiStreamPlayerStateEvent()

    sealed class WithState : MultiStreamPlayerStateEvent() {
        abstract val currentState: CurrentState

        data class PlayersInitialized(
            override val currentState: CurrentState
        ) : WithState()

        data class PlayersUpdated(
            override val currentState: CurrentState
        ) : WithState()
    }

    object Ended: MultiStreamPlayerStateEvent()

    data class CurrentState(
        val playerStates: List<MultiStreamPlayerState>
    ) {
        /**
         * first() throws NoSuchElementException when no state has the PRIMARY role, and this runs
         * at construction, so every CurrentState needs exactly one primary to be built; with
         * several primaries, the earliest in the list wins.
         */
        val primaryPlayerState = playerStates.first { it.role == MultiStreamPlayerRole.PRIMARY }
        /**
         * Keeps the list's order and is empty when only the primary player exists.
         */
        val secondaryPlayerStates = playerStates.filter { it.role == MultiStreamPlayerRole.SECONDARY }
    }
}
