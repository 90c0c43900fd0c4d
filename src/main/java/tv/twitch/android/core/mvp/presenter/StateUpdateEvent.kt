package tv.twitch.android.core.mvp.presenter

/**
 * Marker for an event that a state machine reduces into a new state.
 */
interface StateUpdateEvent
