/*
 * Declares the email screens: the verification dialog, the upsell, and the modification,
 * unverified and verified screens.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity

interface EmailRouter {
    /**
     * Where the user goes once the account is verified. Travels in a Bundle as a Serializable.
     */
    enum class PostVerifyAccountDestination {
        Onboarding,
        HomePage,
        Settings
    }

    /**
     * Only the activity and destination are required; verification is requested by default and the
     * Branch link flag is off unless set.
     */
    fun showVerifyEmailDialog(
        activity: FragmentActivity,
        postVerifyAccountDestination: PostVerifyAccountDestination,
        shouldRequestAccountVerification: Boolean = true,
        fromBranchLink: Boolean = false,
        channelName: String? = null,
        emailAddress: String? = null
    )

    /**
     * Here the Branch link flag and channel name must be passed, with no defaults.
     */
    fun showEmailUpsell(activity: FragmentActivity, fromBranchLink: Boolean, channelName: String?)

    fun showEmailModificationScreen(activity: FragmentActivity)

    fun showEmailUnverifiedScreen(activity: FragmentActivity)

    fun showEmailVerifiedScreen(activity: FragmentActivity)
}
