/*
 * Drives the confirmation screen shown after a reset request has been sent. attachViewDelegate
 * gives the delegate a click listener plus the reset account and username to render, and onActive
 * shows the action bar with the forgot-info title. Done routes by the injected destination, to
 * either the login screen or main settings, while Start Over goes back to the first
 * forgot-password step carrying the same destination.
 */
package tv.twitch.android.shared.login.components.forgotpassword.confirmation

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.routing.routers.LoginRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.shared.login.components.ForgotPasswordRouter
import tv.twitch.android.shared.login.components.models.PasswordResetAccount

class ForgotPasswordConfirmationPresenter @Inject constructor(
    private val resetAccount: PasswordResetAccount,
    @param:Named("username") private val username: String?,
    @param:Named("forgotPasswordDestination") private val destination: ForgotPasswordRouter.PostConfirmationDestination,
    private val actionBar: ActionBar?,
    private val settingsRouter: SettingsRouter,
    activity: FragmentActivity,
    forgotPasswordRouter: ForgotPasswordRouter,
    loginRouter: LoginRouter,
) : BasePresenter() {

    private var viewDelegate: ForgotPasswordConfirmationViewDelegate? = null

    private val clickListener = object : ForgotPasswordConfirmationViewDelegate.ClickListener {
        override fun onDoneClicked() {
            // Any destination other than Login or MainSettings makes Done do nothing.
            when (destination) {
                ForgotPasswordRouter.PostConfirmationDestination.Login -> loginRouter.showLoginScreen(activity)
                ForgotPasswordRouter.PostConfirmationDestination.MainSettings -> settingsRouter.showMainSettings(activity)
                else -> {}
            }
        }

        override fun onStartOverClicked() {
            // Passing the destination on keeps the final exit point the same when the user
            // restarts the flow.
            forgotPasswordRouter.showInitialStep(activity, destination)
        }
    }

    override fun onActive() {
        super.onActive()
        // Safe calls let this screen run in a host that has no action bar.
        actionBar?.show()
        actionBar?.setTitle(R.string.forgot_info)
    }

    fun attachViewDelegate(viewDelegate: ForgotPasswordConfirmationViewDelegate) {
        viewDelegate.setListener(clickListener)
        viewDelegate.setArgs(resetAccount, username)
        this.viewDelegate = viewDelegate
    }
}
