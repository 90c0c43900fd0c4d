/*
 * Adds routing and toolbar behaviour on top of EmailModificationBasePresenter, which receives the
 * shared account, validation and tracking dependencies. After a successful change, the
 * verify-email dialog is reopened for the new address, and a back press reopens it with no
 * address. Password confirmation is delegated to the settings screens. Both routes back to the
 * verify dialog and the skip button dismiss this screen through the injected
 * DialogDismissDelegate, which the module binds to the hosting fragment. The
 * shouldGoBackToVerifyScreen flag is public because the fragment reads it when building the
 * dialog.
 */
package tv.twitch.android.shared.email.emailmodification

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.LoggedInUserInfoUpdater
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.routing.routers.EmailRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.shared.email.router.EmailRouterImpl
import tv.twitch.android.shared.login.components.EmailPhonePasswordSettingsTracker
import tv.twitch.android.shared.login.components.InputValidator
import tv.twitch.android.shared.login.components.api.AccountApi

class ChangeEmailDialogPresenter @Inject constructor(private val activity: FragmentActivity,
                                                     actionBar: ActionBar?,
                                                     accountApi: AccountApi,
                                                     twitchAccountManager: TwitchAccountManager,
                                                     inputValidator: InputValidator,
                                                     emailPhonePasswordSettingsTracker: EmailPhonePasswordSettingsTracker,
                                                     loggedInUserInfoUpdater: LoggedInUserInfoUpdater,
                                                     private val settingsRouter: SettingsRouter,
                                                     private val emailRouterImpl: EmailRouterImpl,
                                                     private val dialogDismissDelegate: DialogDismissDelegate,
                                                     @Named("verifyAccountDestination") private val destination: EmailRouter.PostVerifyAccountDestination,
                                                     @Named("shouldGoBackToEmailVerifyScreen") val shouldGoBackToVerifyScreen: Boolean)
    : EmailModificationBasePresenter(activity,
                                     actionBar,
                                     accountApi,
                                     twitchAccountManager,
                                     inputValidator,
                                     emailPhonePasswordSettingsTracker,
                                     loggedInUserInfoUpdater) {
    override fun attach(viewDelegate: EmailModificationViewDelegate) {
        super.attach(viewDelegate)
        setUpToolbar(viewDelegate)
    }

    override fun onEmailUpdated(newEmail: String) {
        // The verify dialog is opened before this one is dismissed, using the same destination
        // this screen received, so the flow continues toward where it was headed after
        // verification.
        emailRouterImpl.showVerifyEmailDialog(activity,
            destination,
            false,
            emailAddress = newEmail)
        dialogDismissDelegate.dismiss()
    }

    override fun onConfirmingPassword() {
        // Unlike the other routes, this one does not dismiss the dialog.
        settingsRouter.showSettings(activity, SettingsDestination.PasswordConfirmation)
    }

    fun onBackPressed() {
        // Mirrors onEmailUpdated but passes no emailAddress argument. It is called from both the
        // dialog's back key and the toolbar navigation, each wired only when
        // shouldGoBackToVerifyScreen is true.
        emailRouterImpl.showVerifyEmailDialog(activity,
            destination,
            false)
        dialogDismissDelegate.dismiss()
    }

    private fun setUpToolbar(viewDelegate: EmailModificationViewDelegate) {
        // The action button, labelled skip, closes the dialog without opening the verify screen.
        viewDelegate.setActionButtonListener { dialogDismissDelegate.dismiss() }
        viewDelegate.setActionButtonText(viewDelegate.context.getString(R.string.skip))

        viewDelegate.setToolbarTitle(viewDelegate.context.getString(R.string.email_verification))
        viewDelegate.setActionButtonVisibility(true)
        viewDelegate.setToolbarVisibility(true)

        // Without the flag no navigation listener is set, just as the fragment leaves the back key
        // to the default dialog handling.
        if (shouldGoBackToVerifyScreen) {
            viewDelegate.setNavigationOnClickListener { onBackPressed() }
        }
    }
}
