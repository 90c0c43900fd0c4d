package tv.twitch.android.core.mvp.viewdelegate

/**
 * Marker for an event that a view delegate sends to its presenter.
 */
interface ViewDelegateEvent
