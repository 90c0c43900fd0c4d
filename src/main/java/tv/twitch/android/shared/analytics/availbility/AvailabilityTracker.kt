package tv.twitch.android.shared.analytics.availbility

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.shared.analytics.IAvailabilityTracker

/**
 * Proxy for the actual Tracker implementation so that we can inject a tracker into a screen
 * and myriad components by just adding a @Named screenName. The Tracker uses the screen name
 * as a known location for an event originating from any component in the screen.
 */
class AvailabilityTracker @Inject constructor(
    availabilityTrackerFactory: AvailabilityTrackerFactory,
    @Named(ModelDependencyNames.ScreenName) private val screenName: String,
) : IAvailabilityTracker {
    /**
     * Created once per instance, so every component injected with the same screenName reports that
     * screenName as its location.
     */
    private val availabilityTracker = availabilityTrackerFactory.create(screenName)

    override fun trackAvailability(component: AvailabilityComponent, availability: Availability) {
        availabilityTracker.trackAvailability(component, availability)
    }

    companion object
}
