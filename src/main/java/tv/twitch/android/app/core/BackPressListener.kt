package tv.twitch.android.app.core

/**
 * Something that may handle the back button; returns true when it did.
 */
interface BackPressListener {
    fun onBackPressed(): Boolean
}
