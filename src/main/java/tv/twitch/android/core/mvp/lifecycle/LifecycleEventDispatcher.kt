package tv.twitch.android.core.mvp.lifecycle

/**
 * Passes a host's lifecycle on to the objects registered with it. An object is active while the
 * host is resumed (or started) and visible; it goes inactive when the host pauses or is hidden.
 */
class LifecycleEventDispatcher(private val visibilityProvider: VisibilityProvider) {
    private val lifecycleAwares = LinkedHashSet<LifecycleAware>()
    private var isStarted = false
    private var isResumed = false

    fun registerForLifecycleEvents(lifecycleAware: LifecycleAware) {
        lifecycleAwares.add(lifecycleAware)
        // An object registered while the host is already running joins it at once.
        if (isResumed && visibilityProvider.isVisible && !lifecycleAware.isActive) {
            lifecycleAware.onActive()
        }
    }

    fun onStart() {
        isStarted = true
    }

    fun onResume() {
        isResumed = true
        if (visibilityProvider.isVisible) {
            activateAll()
        }
    }

    fun onPause() {
        isResumed = false
        deactivateAll()
    }

    fun onStop() {
        isStarted = false
        deactivateAll()
    }

    fun onVisibilityChange(isVisible: Boolean) {
        if (isVisible && isResumed) {
            activateAll()
        } else if (!isVisible) {
            deactivateAll()
        }
    }

    fun onConfigurationChanged() {
        lifecycleAwares.toList().forEach { it.onConfigurationChanged() }
    }

    fun onViewDetached() {
        deactivateAll()
        lifecycleAwares.toList().forEach { it.onViewDetached() }
    }

    fun onDestroy() {
        deactivateAll()
        lifecycleAwares.toList().forEach { it.onDestroy() }
        lifecycleAwares.clear()
    }

    private fun activateAll() {
        lifecycleAwares.toList().forEach {
            if (!it.isActive) {
                it.onActive()
            }
        }
    }

    private fun deactivateAll() {
        lifecycleAwares.toList().forEach {
            if (it.isActive) {
                it.onInactive()
            }
        }
    }
}
