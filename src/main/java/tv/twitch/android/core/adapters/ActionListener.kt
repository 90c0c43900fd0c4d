package tv.twitch.android.core.adapters

/**
 * Told when the action of a section header (or a similar control) is requested.
 */
fun interface ActionListener {
    fun onActionRequested()
}
