package tv.twitch.android.shared.onboarding.usereducation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.onboarding.UserEducationType
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.shared.onboarding.OnboardingManager

/**
 * Shows a screen's user education (a full-screen dialog explaining it) the first time the user
 * comes to it; OnboardingManager decides whether it was seen, and the dialog marks it completed.
 */
class UserEducationPresenter(
    private val activity: FragmentActivity,
    private val dialogRouter: DialogRouter,
    private val onboardingManager: OnboardingManager,
    private val userEducationType: UserEducationType
) {
    fun maybeShowUserEducation() {
        if (onboardingManager.hasSeenUserEducation(userEducationType)) {
            return
        }
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) {
            return
        }
        val config = UserEducationDialogConfigMap(emptyMap()).fromUserEducationType(userEducationType) ?: return
        val fragment = UserEducationDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(CONFIG_KEY, config) }
        }
        UserEducationDialogFragment.getDialogShower().showDialogFragment(fragment, fragmentManager.beginTransaction(), TAG)
    }

    companion object {
        private const val TAG = "UserEducationDialogFragment"
        // The key UserEducationDialogFragmentModule reads the config from.
        private const val CONFIG_KEY = "parcelableUserEducationDialogConfig"
    }
}
