package tv.twitch.android.broadcast.gamebroadcast.observables

/**
 * Why a game broadcast stop was requested: the overlay answers each one differently (a feedback
 * form after a button click or a drag to dismiss, a dialog after the screen locked).
 */
enum class GameBroadcastStopCause {
    StreamButtonClick,
    DragDismiss,
    ScreenLock,
}
