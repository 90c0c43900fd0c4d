/*
 * Opens the edit-profile and subscription-list screens from account settings by handing a new
 * fragment to the fragment router, tagged with the string form of the matching destination.
 */
package tv.twitch.android.settings.account

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.settings.editprofile.EditProfileFragment
import tv.twitch.android.shared.subscriptions.list.SubscriptionListFragment

class AccountSettingsRouter @Inject constructor(
    private val activity: FragmentActivity,
    private val fragmentRouter: IFragmentRouter
) {
    fun showEditProfile() {
        navigateToFragment(EditProfileFragment(), SettingsDestination.EditProfile.toString())
    }

    fun showSubscriptions() {
        navigateToFragment(SubscriptionListFragment(), SettingsDestination.Subscriptions.toString())
    }

    /**
     * Tags come from SettingsDestination.toString(), so renaming a destination or overriding its
     * toString changes the tag passed to the router.
     */
    private fun navigateToFragment(fragment: Fragment, tag: String) {
        fragmentRouter.addOrRecreateFragment(activity, fragment, tag, null)
    }
}
