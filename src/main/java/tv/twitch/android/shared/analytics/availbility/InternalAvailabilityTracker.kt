/*
 * Turns each availability report into one client_availability analytics event tagged with this
 * screen's name, unless tracking is disabled.
 */
package tv.twitch.android.shared.analytics.availbility

import javax.inject.Named
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.IAvailabilityTracker

/**
 * Component availability tracker dependent on where the component is used.
 */
class InternalAvailabilityTracker(
    private val analyticsTracker: AnalyticsTracker,
    private val screenName: String,
    @Named("AvailabilityTrackingEnabled") private val isEnabled: Boolean,
) : IAvailabilityTracker {
    override fun trackAvailability(
        component: AvailabilityComponent,
        availability: Availability
    ) {
        // When the flag is false, calls return without sending anything; the flag is fixed at
        // construction.
        if (isEnabled) {
            // feature and reason may be null. Available always sends a null reason and
            // is_available true. Unavailable("API Error") sends reason API Error and is_available
            // false, and Unavailable(null) sends a null reason.
            analyticsTracker.trackEvent(
                eventName = "client_availability",
                eventProperties = mutableMapOf(
                    "name" to component.componentName,
                    "feature" to component.feature?.featureName,
                    "category" to component.category.label,
                    "location" to screenName,
                    "reason" to (availability as? Availability.Unavailable)?.reason,
                    "is_available" to when (availability) {
                        is Availability.Available -> true
                        is Availability.Unavailable -> false
                    }
                )
            )
        }
    }

    companion object
}
