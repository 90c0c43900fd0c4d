package tv.twitch.android.shared.analytics.availbility

/**
 * A presenter state that tells whether its component is available; see registerAvailabilityTracker.
 */
interface AvailabilityState {
    val availability: Availability
}

/**
 * A state in which the component is available.
 */
interface AvailableState : AvailabilityState {
    override val availability: Availability
        get() = Availability.Available
}

/**
 * A state in which the component is unavailable, for the given reason.
 */
interface UnavailableState : AvailabilityState {
    val reason: String?

    override val availability: Availability
        get() = Availability.Unavailable(reason)
}
