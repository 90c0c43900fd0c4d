package tv.twitch.android.login.usernamereset

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.login.LoginRouterImpl
import tv.twitch.android.login.usernamereset.change.UsernameResetChangeNameFragment
import tv.twitch.android.login.usernamereset.introduction.UsernameResetIntroductionFragment
import tv.twitch.android.login.usernamereset.success.UsernameResetSuccessFragment
import tv.twitch.android.routing.routers.IFragmentRouter

/**
 * The screens of a forced username reset, inside the login activity: the introduction, the new
 * name, and the success screen that leads back to the login form.
 */
class UsernameResetRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val loginRouter: LoginRouterImpl
) {
    fun showUsernameResetIntroductionScreen(activity: FragmentActivity, username: String, resetToken: String) {
        val args = Bundle().apply {
            putString(EXTRA_USERNAME, username)
            putString(EXTRA_RESET_TOKEN, resetToken)
        }
        fragmentRouter.replaceOrRecreateFragment(activity, UsernameResetIntroductionFragment(), INTRODUCTION_TAG, INTRODUCTION_TAG, args)
    }

    fun showUsernameChangeScreen(activity: FragmentActivity, resetToken: String) {
        val args = Bundle().apply {
            putString(EXTRA_RESET_TOKEN, resetToken)
        }
        fragmentRouter.replaceOrRecreateFragment(activity, UsernameResetChangeNameFragment(), CHANGE_NAME_TAG, CHANGE_NAME_TAG, args)
    }

    fun showUsernameResetSuccessScreen(activity: FragmentActivity, username: String) {
        val args = Bundle().apply {
            putString(EXTRA_USERNAME, username)
        }
        fragmentRouter.replaceOrRecreateFragment(activity, UsernameResetSuccessFragment(), SUCCESS_TAG, SUCCESS_TAG, args)
    }

    /**
     * Leaves the reset for the logged-out screen; the user is not logged in during a reset.
     */
    fun showLogoutScreen(activity: FragmentActivity) {
        loginRouter.showLoggedOutScreen(activity)
    }

    /**
     * The login form, filled with the new username.
     */
    fun showLoginScreenWithUsername(activity: FragmentActivity, username: String) {
        val args = Bundle().apply {
            putString(LoginRouterImpl.EXTRA_FROM_USERNAME_RESET, username)
        }
        loginRouter.showLoginScreen(activity, args)
    }

    companion object {
        const val EXTRA_USERNAME = "username"
        const val EXTRA_RESET_TOKEN = "resetToken"
        private const val INTRODUCTION_TAG = "UsernameResetIntroductionTag"
        private const val CHANGE_NAME_TAG = "UsernameResetChangeNameTag"
        private const val SUCCESS_TAG = "UsernameResetSuccessTag"
    }
}
