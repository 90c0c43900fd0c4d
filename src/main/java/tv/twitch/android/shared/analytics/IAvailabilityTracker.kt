package tv.twitch.android.shared.analytics

import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent

/**
 * Implementations take one component and its current availability per call.
 */
interface IAvailabilityTracker {

    /**
     * Track availability information of feature/component, client side.
     *
     * @param component specifies the feature/component for which to track availability information
     * @param availability current availability of the target feature/component
     */
    fun trackAvailability(component: AvailabilityComponent, availability: Availability)

}
