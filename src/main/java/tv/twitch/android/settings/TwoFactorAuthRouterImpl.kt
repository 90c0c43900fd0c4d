package tv.twitch.android.settings

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.routing.routers.TwoFactorAuthRouter

/**
 * Opens the settings' security section, whose two-factor authentication row leads to the set-up's
 * education page (the broadcast onboarding sends a streamer without two-factor authentication
 * there); the settings screen opens the security section, not that page, from its intent.
 */
class TwoFactorAuthRouterImpl @Inject constructor(private val settingsRouter: SettingsRouter) : TwoFactorAuthRouter {
    override fun showEnableTwoFactorAuthenticationEducation(activity: FragmentActivity) {
        settingsRouter.showSettings(activity, SettingsDestination.SecurityPrivacy, null)
    }
}
