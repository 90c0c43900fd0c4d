package tv.twitch.android.core.mvp.presenter

/**
 * Marker for a presenter's state.
 */
interface PresenterState
