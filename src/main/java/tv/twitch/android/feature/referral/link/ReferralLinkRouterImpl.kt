/*
 * Opens the referral link page. showReferralLink passes the fragment router a newly built
 * ReferralLinkFragment under a fixed tag, with null for the last argument.
 */
package tv.twitch.android.feature.referral.link

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.ReferralLinkRouter

class ReferralLinkRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter
) : ReferralLinkRouter {
    override fun showReferralLink(activity: FragmentActivity) {
        fragmentRouter.addOrReturnToFragment(activity, ReferralLinkFragment(), REFERRAL_LINK_FRAGMENT_TAG, null)
    }

    companion object {
        /**
         * Public constant, so other code can refer to the same tag the fragment is handed to the
         * router under.
         */
        const val REFERRAL_LINK_FRAGMENT_TAG = "ReferralLinkTag"
    }
}
