package tv.twitch.android.settings

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.routing.routers.TwoFactorAuthRouter

/**
 * Opens the two-factor authentication set-up's education page, which lives in the settings'
 * security section (the broadcast onboarding sends a streamer without two-factor authentication
 * there).
 */
class TwoFactorAuthRouterImpl @Inject constructor(private val settingsRouter: SettingsRouter) : TwoFactorAuthRouter {
    override fun showEnableTwoFactorAuthenticationEducation(activity: FragmentActivity) {
        settingsRouter.showSettings(activity, SettingsDestination.TwoFactorAuthenticationEnable, null)
    }
}
