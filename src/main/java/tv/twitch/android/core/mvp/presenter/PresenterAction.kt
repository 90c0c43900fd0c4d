package tv.twitch.android.core.mvp.presenter

/**
 * Marker for a side effect that a state machine asks its presenter to perform.
 */
interface PresenterAction
