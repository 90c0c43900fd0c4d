package tv.twitch.android.shared.analytics.availbility

/**
 * Creates an InternalAvailabilityTracker for the given screen name.
 */
interface AvailabilityTrackerFactory {
    /**
     * screenName becomes the location property of every event from the returned tracker.
     */
    fun create(screenName: String): InternalAvailabilityTracker
}
