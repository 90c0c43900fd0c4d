package tv.twitch.android.shared.analytics.location

/**
 * Dispatches changes of the current app location to the registered listeners
 */
class AppLocationMonitor {
    /**
     * Holds one listener per key; registering an existing key replaces the earlier listener.
     */
    private val onLocationChangeListeners = mutableMapOf<OnLocationChangeListener.Key, OnLocationChangeListener>()

    @Synchronized
    fun onLocationChanged(location: String?) {
        // Runs under the lock while iterating the map, so callbacks must not register or
        // unregister listeners.
        onLocationChangeListeners.values.forEach { listener -> listener.onLocationChanged(location) }
    }

    @Synchronized
    fun registerOnLocationChangeListener(
        key: OnLocationChangeListener.Key,
        listener: OnLocationChangeListener
    ) {
        onLocationChangeListeners[key] = listener
    }

    // Returns whether there are no more listeners left
    @Synchronized
    fun unregisterOnLocationChangeListener(key: OnLocationChangeListener.Key): Boolean {
        onLocationChangeListeners.remove(key)
        return onLocationChangeListeners.isEmpty()
    }
}
