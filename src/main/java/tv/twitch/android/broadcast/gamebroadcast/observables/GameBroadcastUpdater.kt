package tv.twitch.android.broadcast.gamebroadcast.observables

/**
 * Write side of GameBroadcastCoordinator: updates pushed here are reduced into the broadcast state.
 */
interface GameBroadcastUpdater {
    fun pushUpdate(event: GameBroadcastUpdate)
}
