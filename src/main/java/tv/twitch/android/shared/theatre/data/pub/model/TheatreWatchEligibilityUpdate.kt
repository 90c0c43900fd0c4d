/*
 * Signals a change to watch eligibility; its only case reports a completed age verification.
 */
package tv.twitch.android.shared.theatre.data.pub.model

sealed class TheatreWatchEligibilityUpdate {
    object AgeVerificationComplete: TheatreWatchEligibilityUpdate()
}
