package tv.twitch.android.feature.viewer.main.debug.lifecycletest

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Records, for the lifecycle test screens, each lifecycle event their presenters get, in order
 * and across all the test fragments pushed in the app's run.
 */
@Singleton
class LifecycleEventTracker @Inject constructor() {

    enum class LifecycleEvent {
        ON_ACTIVE,
        ON_INACTIVE,
        ON_VIEW_DETACHED,
        ON_DESTROY,
        ON_CONFIGURATION_CHANGED
    }

    data class TrackedLifecycleEvent(val tag: String, val lifecycleEvent: LifecycleEvent)

    private val trackedLifecycleEvents = mutableListOf<TrackedLifecycleEvent>()

    @Synchronized
    fun track(tag: String, lifecycleEvent: LifecycleEvent) {
        trackedLifecycleEvents.add(TrackedLifecycleEvent(tag, lifecycleEvent))
    }

    @Synchronized
    fun getTrackedLifecycleEventsSnapshot(): List<TrackedLifecycleEvent> = trackedLifecycleEvents.toList()
}
