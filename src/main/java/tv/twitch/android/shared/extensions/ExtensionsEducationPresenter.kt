package tv.twitch.android.shared.extensions

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.onboarding.UserEducationType
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.shared.onboarding.OnboardingManager
import tv.twitch.android.shared.onboarding.usereducation.UserEducationPresenter

/**
 * Shows the extensions user education the first time the user watches a channel that has
 * extensions.
 */
class ExtensionsEducationPresenter @Inject constructor(
    activity: FragmentActivity,
    dialogRouter: DialogRouter,
    private val onboardingManager: OnboardingManager
) {
    private val userEducationPresenter =
        UserEducationPresenter(activity, dialogRouter, onboardingManager, UserEducationType.EXTENSIONS)

    /**
     * Returns true when the education is due (the channel has extensions and it was not seen yet)
     * and has been asked to show.
     */
    fun maybeShowExtensionsEducation(hasExtensions: Boolean): Boolean {
        if (!hasExtensions || onboardingManager.hasSeenUserEducation(UserEducationType.EXTENSIONS)) {
            return false
        }
        userEducationPresenter.maybeShowUserEducation()
        return true
    }
}
