package tv.twitch.android.shared.onboarding.usereducation

import tv.twitch.android.models.onboarding.UserEducationType

/**
 * What the user did in a user education dialog, for the screen that showed it.
 */
sealed class UserEducationEvent {
    /** The dialog's call-to-action button (its text resource, if any) was tapped. */
    data class OnUserEducationCtaClicked(
        val type: UserEducationType,
        val ctaTextResId: Int?
    ) : UserEducationEvent()
}
