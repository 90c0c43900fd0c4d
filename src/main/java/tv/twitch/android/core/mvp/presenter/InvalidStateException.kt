package tv.twitch.android.core.mvp.presenter

/**
 * Thrown by a reducer given an event that the current state cannot handle.
 */
class InvalidStateException(
    val state: Any?,
    val event: Any?
) : IllegalStateException("Invalid event $event for state $state")
