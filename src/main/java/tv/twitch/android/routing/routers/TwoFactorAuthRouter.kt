/*
 * Declares one call that shows education about enabling two-factor authentication.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity

interface TwoFactorAuthRouter {
    fun showEnableTwoFactorAuthenticationEducation(activity: FragmentActivity)
}
