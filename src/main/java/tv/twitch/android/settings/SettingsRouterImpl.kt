/*
 * Routes requests for the settings screens. The two showSettings overloads start SettingsActivity
 * for a result, and the other methods add, return to or pop fragments through the injected
 * IFragmentRouter. Fragment tags tie each show method to its dismiss method: password confirmation
 * and change password are pushed under a tag that is later popped inclusively by the same string.
 * exitCurrentScreen picks how to go back based on whether the activity implements
 * SettingsBackStack, and the phone-number exit reuses it to carry a result Intent.
 */
package tv.twitch.android.settings

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.settings.base.SettingsBackStack
import tv.twitch.android.settings.main.MainSettingsFragment
import tv.twitch.android.settings.securityprivacy.SecurityPrivacyFragment
import tv.twitch.android.shared.login.components.changepassword.ChangePasswordFragment
import tv.twitch.android.shared.login.components.passwordconfirmation.PasswordConfirmationFragment
import javax.inject.Inject

class SettingsRouterImpl @Inject constructor(private val fragmentRouter: IFragmentRouter) :
    SettingsRouter {
    override fun showSettings(activity: FragmentActivity) {
        val intent = Intent(activity, SettingsActivity::class.java)
        activity.startActivityForResult(intent, 30)
    }

    override fun showSettings(
        activity: FragmentActivity,
        destination: SettingsDestination,
        entryPoint: String?
    ) {
        val intent = Intent(activity, SettingsActivity::class.java)

        val bundle = Bundle()
        // The destination travels as its enum ordinal, so the reader must map it back through the
        // same SettingsDestination order; reordering the enum entries changes which screen an int
        // selects.
        bundle.putInt("SettingsDestination", destination.ordinal)
        // When entryPoint is null the EntryPoint extra is left out entirely rather than stored as
        // null.
        entryPoint?.let { bundle.putString("EntryPoint", it) }
        intent.putExtras(bundle)

        activity.startActivityForResult(intent, 30)
    }

    override fun showPasswordConfirmation(activity: FragmentActivity) {
        navigateToFragment(activity, PasswordConfirmationFragment(), "PasswordConfirmationFragmentTag")
    }

    override fun hidePasswordConfirmation(activity: FragmentActivity) {
        fragmentRouter.popBackStackToTagInclusive(activity, "PasswordConfirmationFragmentTag")
        // If the inclusive pop empties the back stack, the activity has nothing left to show, so
        // it is finished instead of being left blank.
        if (activity.supportFragmentManager.backStackEntryCount == 0) {
            activity.finish()
        }
    }

    override fun showSecurityPrivacy(activity: FragmentActivity) {
        // Unlike navigateToFragment, these two screens go through addOrReturnToFragment, under
        // their class-name tags.
        fragmentRouter.addOrReturnToFragment(activity, SecurityPrivacyFragment(), "SecurityPrivacyFragment", null)
    }

    override fun showMainSettings(activity: FragmentActivity) {
        fragmentRouter.addOrReturnToFragment(activity, MainSettingsFragment(), "MainSettingsFragment", null)
    }

    override fun showChangePassword(activity: FragmentActivity) {
        // The tag is the enum's toString; dismissChangePassword pops by that same string, so both
        // must change together.
        navigateToFragment(activity, ChangePasswordFragment(), SettingsDestination.ChangePassword.toString())
    }

    override fun dismissChangePassword(activity: FragmentActivity) {
        fragmentRouter.popBackStackToTagInclusive(activity, SettingsDestination.ChangePassword.toString())
    }

    override fun exitPhoneNumberSettingsAfterVerification(activity: FragmentActivity) {
        val data = Intent()
        data.putExtra("PhoneNumberVerified", true)
        exitCurrentScreen(activity, data)
    }

    /**
     * A SettingsBackStack activity handles the back step itself and receives data; otherwise data
     * is ignored and the top back-stack entry is popped.
     */
    override fun exitCurrentScreen(activity: FragmentActivity, data: Intent?) {
        if (activity is SettingsBackStack) {
            activity.navigateSettingsBack(data)
        } else {
           fragmentRouter.popBackStackIgnoringIllegalStateException(activity.supportFragmentManager)
        }
    }

    /**
     * Every fragment push in this class goes through addOrRecreateFragment; no caller here passes
     * optionalFragmentArgs, so it stays null.
     */
    private fun navigateToFragment(
        activity: FragmentActivity,
        fragment: Fragment,
        tag: String,
        optionalFragmentArgs: Bundle? = null
    ) {
        fragmentRouter.addOrRecreateFragment(activity, fragment, tag, optionalFragmentArgs)
    }
}
