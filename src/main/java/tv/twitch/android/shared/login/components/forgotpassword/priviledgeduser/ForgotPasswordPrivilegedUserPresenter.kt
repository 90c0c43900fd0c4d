/*
 * Drives the email step for privileged users. attach sets the delegate's submit callback so the
 * entered email goes to the router's username step as an Email account, together with the injected
 * destination. onActive focuses the input, shows the action bar with its title and logs a page
 * view. The focus request reaches the view only if attach has already run.
 */
package tv.twitch.android.shared.login.components.forgotpassword.priviledgeduser

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.login.components.ForgotPasswordRouter
import tv.twitch.android.shared.login.components.models.AccountType
import tv.twitch.android.shared.login.components.models.PasswordResetAccount

class ForgotPasswordPrivilegedUserPresenter @Inject constructor(
    @Named private val destination: ForgotPasswordRouter.PostConfirmationDestination,
    private val activity: FragmentActivity,
    private val forgotPasswordRouter: ForgotPasswordRouter,
    private val actionBar: ActionBar?,
    private val pageViewTracker: PageViewTracker
) : BasePresenter() {

    /**
     * Stays null until attach runs, and onActive then skips the focus request.
     */
    private var viewDelegate: ForgotPasswordPrivilegedUserViewDelegate? = null

    override fun onActive() {
        super.onActive()
        viewDelegate?.requestFocus()
        // The action bar may be absent, in which case it is neither shown nor given a title.
        actionBar?.show()
        actionBar?.setTitle(R.string.forgot_info)
        pageViewTracker.pageView("add_email")
    }

    fun attach(viewDelegate: ForgotPasswordPrivilegedUserViewDelegate) {
        // The email is passed on exactly as typed, without checks here, so an empty string can
        // reach the router if the button is enabled.
        viewDelegate.setSubmitListener { email ->
            forgotPasswordRouter.showUsernameStep(
                activity,
                destination,
                PasswordResetAccount(AccountType.Email, email)
            )
        }
        this.viewDelegate = viewDelegate
    }

    companion object
}
