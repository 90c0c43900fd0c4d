/*
 * Wraps the shared user education presenter for the Bits type, so the Bits panel can request it
 * with one call.
 */
package tv.twitch.android.shared.bits

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.onboarding.UserEducationType
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.shared.onboarding.OnboardingManager
import tv.twitch.android.shared.onboarding.usereducation.UserEducationPresenter

/**
 * Shows the Bits user education the first time the viewer opens the Bits panel.
 */
class BitsUserEducationPresenter @Inject constructor(
    activity: FragmentActivity,
    dialogRouter: DialogRouter,
    onboardingManager: OnboardingManager
) {
    /**
     * Built once per instance with the BITS type; whether anything shows is decided inside
     * maybeShowUserEducation.
     */
    private val userEducationPresenter =
        UserEducationPresenter(activity, dialogRouter, onboardingManager, UserEducationType.BITS)

    fun maybeShowBitsEducation() {
        userEducationPresenter.maybeShowUserEducation()
    }
}
