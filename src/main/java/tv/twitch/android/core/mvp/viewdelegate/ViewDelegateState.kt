package tv.twitch.android.core.mvp.viewdelegate

/**
 * Marker for a state that a view delegate renders.
 */
interface ViewDelegateState
