/*
 * Declares three routes to login: the login activity, a login prompt dialog and the login screen.
 */
package tv.twitch.android.routing.routers

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.login.LoginSource

interface LoginRouter {
    fun showLoginActivity(activity: FragmentActivity, loginSource: LoginSource?, extras: Bundle?)

    /**
     * Unlike showLoginActivity, the source must be non-null and extras default to null.
     */
    fun showLoginPromptDialog(activity: Activity, loginSource: LoginSource, extras: Bundle? = null)

    fun showLoginScreen(activity: FragmentActivity)
}
