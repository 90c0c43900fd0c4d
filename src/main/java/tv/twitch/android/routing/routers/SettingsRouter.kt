package tv.twitch.android.routing.routers

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.settings.SettingsDestination

interface SettingsRouter {
    fun showSettings(activity: FragmentActivity)

    /**
     * @param origin where the user came from, for tracking.
     */
    fun showSettings(activity: FragmentActivity, settingsDestination: SettingsDestination, origin: String? = null)

    fun showPasswordConfirmation(activity: FragmentActivity)

    fun hidePasswordConfirmation(activity: FragmentActivity)

    fun showSecurityPrivacy(activity: FragmentActivity)

    fun showMainSettings(activity: FragmentActivity)

    fun showChangePassword(activity: FragmentActivity)

    fun dismissChangePassword(activity: FragmentActivity)

    fun exitPhoneNumberSettingsAfterVerification(activity: FragmentActivity)

    /**
     * Leaves the current settings screen, handing [data] back as its result.
     */
    fun exitCurrentScreen(activity: FragmentActivity, data: Intent? = null)
}
