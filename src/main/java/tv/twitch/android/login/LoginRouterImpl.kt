package tv.twitch.android.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.login.login.LoginFragment
import tv.twitch.android.login.reactivation.AccountReactivationFragment
import tv.twitch.android.models.login.LoginSource
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.LoginRouter
import tv.twitch.android.shared.analytics.TimeProfiler
import tv.twitch.android.shared.login.components.models.LoginRequestInfoModel

/**
 * Opens the login activity and moves between its screens: the logged-out screen (log in, sign up
 * or browse as a guest), the login form, the sign-up form, two-factor entry and reactivation.
 */
class LoginRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val timeProfiler: TimeProfiler
) : LoginRouter {

    override fun showLoginActivity(activity: FragmentActivity, loginSource: LoginSource?, extras: Bundle?) {
        startLoginActivity(activity, loginSource, extras)
    }

    /**
     * Asks first: only a tap on "Log in" opens the login activity.
     */
    override fun showLoginPromptDialog(activity: Activity, loginSource: LoginSource, extras: Bundle?) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.login_prompt_title)
            .setMessage(R.string.login_prompt_message)
            .setPositiveButton(R.string.log_in) { dialog, _ ->
                dialog.dismiss()
                startLoginActivity(activity, loginSource, extras)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun showLoginScreen(activity: FragmentActivity) {
        showLoginScreen(activity, null)
    }

    /**
     * The login form; [args] carry what the form starts from (a request to finish with a
     * two-factor code, or a finished password or username reset).
     */
    fun showLoginScreen(activity: FragmentActivity, args: Bundle?) {
        timeProfiler.startTimer("page_loaded_login")
        fragmentRouter.replaceOrRecreateFragment(activity, LoginFragment(), LOGIN_TAG, LOGIN_TAG, args)
    }

    fun showSignUpScreen(activity: FragmentActivity) {
        timeProfiler.startTimer("page_loaded_signup")
        fragmentRouter.replaceOrRecreateFragment(activity, SignUpFragment(), SIGN_UP_TAG, SIGN_UP_TAG, null)
    }

    /**
     * The first screen of the login activity. It replaces the activity's content without a back
     * stack entry, so back from it leaves the activity.
     */
    fun showLoggedOutScreen(activity: FragmentActivity, loginSource: LoginSource? = null) {
        val args = Bundle().apply {
            loginSource?.let { putSerializable(EXTRA_LOGIN_SOURCE, it) }
        }
        val fragment = LoggedOutFragment().apply { arguments = args }
        // Whatever was stacked above the logged-out screen (login, sign-up) is dropped first.
        activity.supportFragmentManager.let { fragmentManager ->
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentRouter.popBackStackIgnoringIllegalStateException(fragmentManager)
            }
        }
        fragmentRouter.replaceFullScreenFragmentWithoutBackStack(activity, fragment, args, LOGGED_OUT_TAG)
    }

    /**
     * The login form in its two-factor step, finishing [requestModel] once the code is entered.
     */
    fun show2faScreen(activity: FragmentActivity, requestModel: LoginRequestInfoModel, isReactivation: Boolean) {
        val args = Bundle().apply {
            putParcelable(EXTRA_LOGIN_REQUEST_INFO_MODEL, requestModel)
            putBoolean(EXTRA_SHOW_TWO_FACTOR, true)
            putBoolean(EXTRA_IS_REACTIVATION, isReactivation)
        }
        showLoginScreen(activity, args)
    }

    fun showAccountReactivationScreen(activity: FragmentActivity, requestModel: LoginRequestInfoModel) {
        val args = Bundle().apply {
            putParcelable(EXTRA_LOGIN_REQUEST_INFO_MODEL, requestModel)
        }
        fragmentRouter.replaceOrRecreateFragment(activity, AccountReactivationFragment(), REACTIVATION_TAG, REACTIVATION_TAG, args)
    }

    private fun startLoginActivity(activity: Activity, loginSource: LoginSource?, extras: Bundle?) {
        val intent = Intent(activity, LoginActivity::class.java)
        extras?.let { intent.putExtras(it) }
        loginSource?.let { intent.putExtra(EXTRA_LOGIN_SOURCE, it) }
        activity.startActivity(intent)
    }

    companion object {
        const val EXTRA_LOGIN_SOURCE = "loginSource"
        const val EXTRA_LOGIN_REQUEST_INFO_MODEL = "loginRequestInfoModel"
        const val EXTRA_SHOW_TWO_FACTOR = "showTwoFactor"
        const val EXTRA_IS_REACTIVATION = "isReactivation"
        const val EXTRA_FROM_PASSWORD_RESET = "fromPasswordReset"
        const val EXTRA_FROM_USERNAME_RESET = "fromUsernameReset"
        private const val LOGGED_OUT_TAG = "LoggedOutTag"
        private const val LOGIN_TAG = "LoginTag"
        private const val SIGN_UP_TAG = "SignUpTag"
        private const val REACTIVATION_TAG = "AccountReactivationTag"
    }
}
