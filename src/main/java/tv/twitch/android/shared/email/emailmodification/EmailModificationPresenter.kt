/*
 * Completes EmailModificationBasePresenter with two routing calls, both run against the activity.
 * Apart from the two routers, every constructor argument goes straight to the base class, which
 * owns the form logic.
 */
package tv.twitch.android.shared.email.emailmodification

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.user.LoggedInUserInfoUpdater
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.shared.email.router.EmailRouterImpl
import tv.twitch.android.shared.login.components.EmailPhonePasswordSettingsTracker
import tv.twitch.android.shared.login.components.InputValidator
import tv.twitch.android.shared.login.components.api.AccountApi

/**
 * The email form as a settings screen: a saved address goes on to its verification screen, and
 * the password is confirmed in place.
 */
class EmailModificationPresenter @Inject constructor(
    private val activity: FragmentActivity,
    actionBar: ActionBar?,
    accountApi: AccountApi,
    twitchAccountManager: TwitchAccountManager,
    inputValidator: InputValidator,
    emailPhonePasswordSettingsTracker: EmailPhonePasswordSettingsTracker,
    loggedInUserInfoUpdater: LoggedInUserInfoUpdater,
    private val settingsRouter: SettingsRouter,
    private val emailRouterImpl: EmailRouterImpl
) : EmailModificationBasePresenter(
    activity,
    actionBar,
    accountApi,
    twitchAccountManager,
    inputValidator,
    emailPhonePasswordSettingsTracker,
    loggedInUserInfoUpdater
) {
    /**
     * Reached only after the base class got a Success result; the address just saved is passed on
     * for the verification screen to use.
     */
    override fun onEmailUpdated(newEmail: String) {
        emailRouterImpl.replaceEmailModificationWithVerifyEmailScreen(activity, newEmail)
    }

    /**
     * Runs for every tap on the field, and the form itself pushes no state for it.
     */
    override fun onConfirmingPassword() {
        settingsRouter.showPasswordConfirmation(activity)
    }
}
