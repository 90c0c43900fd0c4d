/*
 * Opens the details screen for one item: a new CookieConsentDetailsFragment receives the item as a
 * parcelable under a fixed bundle key and is handed to the fragment router under a fixed tag.
 */
package tv.twitch.android.settings.cookieconsent

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.routing.routers.IFragmentRouter

class CookieConsentRouter @Inject constructor(private val fragmentRouter: IFragmentRouter) {

    fun navigateToDetailsPage(activity: FragmentActivity, cookieConsentItem: CookieConsentItem) {
        val detailsFragment = CookieConsentDetailsFragment()
        val extras = Bundle().apply {
            putParcelable("cookieConsentDetailPageKey", cookieConsentItem)
        }
        fragmentRouter.addOrRecreateFragment(activity, detailsFragment, "CookieConsentDetails", extras)
    }
}
