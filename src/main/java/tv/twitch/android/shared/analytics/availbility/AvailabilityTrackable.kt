/*
 * Marks a view state with the component whose availability is tracked.
 */
package tv.twitch.android.shared.analytics.availbility

interface AvailabilityTrackable {
    val component: AvailabilityComponent
}
