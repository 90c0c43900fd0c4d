/*
 * Declares one call that shows the referral link from an activity.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity

interface ReferralLinkRouter {
    fun showReferralLink(activity: FragmentActivity)
}
