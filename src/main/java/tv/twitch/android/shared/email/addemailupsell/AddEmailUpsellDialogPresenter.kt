/*
 * Extends the shared email-modification presenter for an upsell dialog. On attach, the action
 * button is turned into a visible "skip" that dismisses the dialog, and the toolbar gets an "add
 * an email" title. Once an email is saved, the verify-email dialog opens for onboarding, with the
 * branch-link flag, channel name and new address, and the upsell is dismissed. Password
 * confirmation routes to the settings screen.
 */
package tv.twitch.android.shared.email.addemailupsell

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
import tv.twitch.android.shared.email.emailmodification.EmailModificationBasePresenter
import tv.twitch.android.shared.email.emailmodification.EmailModificationViewDelegate
import tv.twitch.android.shared.email.router.EmailRouterImpl
import tv.twitch.android.shared.login.components.EmailPhonePasswordSettingsTracker
import tv.twitch.android.shared.login.components.InputValidator
import tv.twitch.android.shared.login.components.api.AccountApi

/**
 * Asks an account without an email for one; the saved address goes on to its verification, which
 * then leads into onboarding (with the channel of the link that brought the user, if any).
 */
class AddEmailUpsellDialogPresenter @Inject constructor(
    private val activity: FragmentActivity,
    actionBar: ActionBar?,
    accountApi: AccountApi,
    twitchAccountManager: TwitchAccountManager,
    inputValidator: InputValidator,
    emailPhonePasswordSettingsTracker: EmailPhonePasswordSettingsTracker,
    loggedInUserInfoUpdater: LoggedInUserInfoUpdater,
    private val settingsRouter: SettingsRouter,
    private val emailRouterImpl: EmailRouterImpl,
    private val dialogDismissDelegate: DialogDismissDelegate,
    @Named("channelName") private val channelName: String?,
    @Named("fromBranchLink") private val fromBranchLink: Boolean
) : EmailModificationBasePresenter(
    activity,
    actionBar,
    accountApi,
    twitchAccountManager,
    inputValidator,
    emailPhonePasswordSettingsTracker,
    loggedInUserInfoUpdater
) {
    override fun attach(viewDelegate: EmailModificationViewDelegate) {
        // The base attach runs first, so the button and toolbar settings below replace whatever it
        // set.
        super.attach(viewDelegate)
        // Skipping only dismisses; no email is saved.
        viewDelegate.setActionButtonListener { dialogDismissDelegate.dismiss() }
        viewDelegate.setActionButtonText(viewDelegate.context.getString(R.string.skip))
        viewDelegate.setToolbarTitle(viewDelegate.context.getString(R.string.add_an_email))
        viewDelegate.setActionButtonVisibility(true)
        viewDelegate.setToolbarVisibility(true)
    }

    override fun onEmailUpdated(newEmail: String) {
        // The verification dialog is opened with the new address before this dialog is dismissed;
        // channelName may be null.
        emailRouterImpl.showVerifyEmailDialog(
            activity,
            EmailRouter.PostVerifyAccountDestination.Onboarding,
            false,
            fromBranchLink,
            channelName,
            newEmail
        )
        dialogDismissDelegate.dismiss()
    }

    /**
     * Password confirmation is not done in this dialog; the settings password-confirmation screen
     * is opened instead.
     */
    override fun onConfirmingPassword() {
        settingsRouter.showSettings(activity, SettingsDestination.PasswordConfirmation)
    }
}
