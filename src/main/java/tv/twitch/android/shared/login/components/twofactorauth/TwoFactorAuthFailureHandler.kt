/*
 * Handles a failed two-factor request by opening password confirmation or by showing an error on a
 * given display. The caller passes the display and can say that a password is needed.
 */
package tv.twitch.android.shared.login.components.twofactorauth

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.routing.routers.SettingsRouter

class TwoFactorAuthFailureHandler @Inject constructor(
    private val fragmentActivity: FragmentActivity,
    private val settingsRouter: SettingsRouter,
) {
    interface ErrorDisplay {
        fun showError(message: String)
    }

    fun onRequestFailed(
        display: ErrorDisplay?,
        needsPasswordConfirmation: Boolean = false,
        message: String? = null,
    ) {
        // The password check comes first. When it is false and display is null, nothing happens.
        when {
            needsPasswordConfirmation -> settingsRouter.showPasswordConfirmation(fragmentActivity)
            // A null, empty or blank message falls back to the generic string. For example, "   "
            // shows the default message.
            display != null -> display.showError(message?.takeIf { it.isNotBlank() } ?: defaultErrorMessage())
        }
    }

    private fun defaultErrorMessage(): String =
        fragmentActivity.getString(R.string.generic_something_went_wrong)
}
