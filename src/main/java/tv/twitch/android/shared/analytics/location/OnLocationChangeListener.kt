package tv.twitch.android.shared.analytics.location

/**
 * Callback for when the app location changes
 *
 * @see AppLocationMonitor for more information
 */
interface OnLocationChangeListener {
    fun onLocationChanged(location: String?)

    /**
     * Each constant names one listener slot in AppLocationMonitor.
     */
    enum class Key {
        PlayerDebugToast
    }
}
