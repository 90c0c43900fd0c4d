package tv.twitch.android.shared.analytics.availbility

/**
 * Common reasons for unavailability of a component.
 */
enum class CommonUnavailabilityReason(val reason: String) {
    /**
     * Pass reason to Availability.Unavailable; it is sent as the event's reason.
     */
    ApiError(reason = "API Error")
}
