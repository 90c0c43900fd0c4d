package tv.twitch.android.broadcast.gamebroadcast

/**
 * Told when the game broadcast flow is over, so the service that hosts it can stop.
 */
interface OnGameBroadcastExitedListener {
    fun onGameBroadcastExited()
}
