/*
 * Opens the email verification and settings screens for the app, either as dialogs or as fragments
 * managed through `IFragmentRouter`, packing each screen's inputs into a `Bundle` with string
 * keys. The screens that begin the email flow, or replace its first screen, use
 * `EMAIL_START_FRAGMENT_TAG`. Then `showVerifyEmailSuccessfulScreen` can pop back through that
 * entry before adding the success screen, and `onEmailVerificationDone` later pops the success
 * screen by its own tag. Only `showVerifyEmailDialog` calls the verification API and the time
 * profiler.
 */
package tv.twitch.android.shared.email.router

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.routing.routers.EmailRouter
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.analytics.TimeProfiler
import tv.twitch.android.shared.api.pub.emailverification.AccountVerificationApi
import tv.twitch.android.shared.email.addemailupsell.AddEmailUpsellDialogFragment
import tv.twitch.android.shared.email.emailmodification.ChangeEmailDialogFragment
import tv.twitch.android.shared.email.emailmodification.EmailModificationFragment
import tv.twitch.android.shared.email.unverified.EmailUnverifiedFragment
import tv.twitch.android.shared.email.verified.EmailVerifiedFragment
import tv.twitch.android.shared.email.verified.EmailVerifiedSuccessfullyFragment
import tv.twitch.android.shared.email.verifyemail.VerifyAccountDialogFragment
import tv.twitch.android.shared.email.verifyemail.VerifyEmailFragment

/**
 * The account verification API and account manager are used only by `showVerifyEmailDialog`, for
 * the optional verification request.
 */
class EmailRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val timeProfiler: TimeProfiler,
    private val accountVerificationApi: AccountVerificationApi,
    private val twitchAccountManager: TwitchAccountManager
) : EmailRouter {

    /**
     * Show [VerifyAccountDialogFragment].
     */
    override fun showVerifyEmailDialog(
        activity: FragmentActivity,
        postVerifyAccountDestination: EmailRouter.PostVerifyAccountDestination,
        shouldRequestAccountVerification: Boolean,
        fromBranchLink: Boolean,
        channelName: String?,
        emailAddress: String?,
    ) {
        // The request is sent only when asked for. It uses the given address, falling back to the
        // signed-in account's email when `emailAddress` is null, and the numeric user id is passed
        // as a string.
        if (shouldRequestAccountVerification) {
            accountVerificationApi.requestAccountVerification(
                twitchAccountManager.userId.toString(),
                emailAddress ?: twitchAccountManager.email
            )
        }

        // The profiler timer is started here, before the dialog fragment is created and shown.
        timeProfiler.startTimer("page_loaded_account_verification")

        val args = Bundle().apply {
            // The address key is written only when non-null, while `channelName` is stored even
            // when null.
            emailAddress?.let {
                putString("emailAddress", emailAddress)
            }
            // The destination enum is passed as a Serializable under `verifyAccountDestination`,
            // the same key that `showChangeEmailDialog` and `verifyEmailScreenBundle` use.
            putSerializable(
                "verifyAccountDestination",
                postVerifyAccountDestination
            )
            putBoolean("fromBranchLink", fromBranchLink)
            putString("channelName", channelName)
        }

        val newFragment = VerifyAccountDialogFragment()
        newFragment.arguments = args

        fragmentRouter.showDialogFragmentIfEmpty(
            activity,
            newFragment,
            "VerifyAccountDialogFragment"
        )
    }

    fun replaceEmailModificationWithVerifyEmailScreen(
        activity: FragmentActivity,
        emailAddress: String?,
    ) {
        // Both the back stack tag and the recreate tag are the flow's start tag, the same tag that
        // `showVerifyEmailSuccessfulScreen` pops to inclusively.
        fragmentRouter.replaceOrRecreateFragment(activity = activity,
            newFragment = VerifyEmailFragment(),
            backStackTag = EMAIL_START_FRAGMENT_TAG,
            recreateFromTag = EMAIL_START_FRAGMENT_TAG,
            bundle = verifyEmailScreenBundle(emailAddress))
    }

    /**
     * Show [VerifyEmailFragment].
     */
    fun showVerifyEmailScreen(
        activity: FragmentActivity,
        emailAddress: String? = null
    ) {
        // Unlike the replace variant, this adds the verify screen under its own
        // `VerifyEmailFragment` tag rather than the start tag.
        fragmentRouter.addOrRecreateFragment(
            activity = activity,
            fragment = VerifyEmailFragment(),
            tag = "VerifyEmailFragment",
            args = verifyEmailScreenBundle(emailAddress)
        )
    }

    /**
     * Show [AddEmailUpsellDialogFragment].
     */
    override fun showEmailUpsell(
        activity: FragmentActivity,
        fromBranchLink: Boolean,
        channelName: String?
    ) {
        val newFragment = AddEmailUpsellDialogFragment()
        val args = Bundle().apply {
            putBoolean("fromBranchLink", fromBranchLink)
            putString("channelName", channelName)
        }
        newFragment.arguments = args
        fragmentRouter.showDialogFragmentIfEmpty(
            activity,
            newFragment,
            "AddEmailUpsellDialogFragment"
        )
    }

    /**
     * Show [EmailModificationFragment].
     */
    override fun showEmailModificationScreen(
        activity: FragmentActivity
    ) {
        // This is tagged `EmailSettingsFragment` rather than by class name and takes no arguments;
        // the returned value is just the router call's Unit.
        return fragmentRouter.addOrRecreateFragment(
            activity,
            EmailModificationFragment(),
            "EmailSettingsFragment",
            null
        )
    }

    fun replaceEmailVerifiedWithEmailModification(
        activity: FragmentActivity
    ) {
        // Mirrors `replaceEmailModificationWithVerifyEmailScreen`: the modification screen takes
        // the start-tag slot and gets no arguments.
        return fragmentRouter.replaceOrRecreateFragment(activity = activity,
            newFragment = EmailModificationFragment(),
            backStackTag = EMAIL_START_FRAGMENT_TAG,
            recreateFromTag = EMAIL_START_FRAGMENT_TAG,
            bundle = null)
    }

    /**
     * Show [ChangeEmailDialogFragment].
     */
    fun showChangeEmailDialog(
        activity: FragmentActivity,
        postVerifyAccountDestination: EmailRouter.PostVerifyAccountDestination,
        shouldGoBackToEmailVerifyScreen: Boolean
    ) {
        // The dialog receives only the destination and a back-navigation flag, with no email
        // address.
        val newFragment = ChangeEmailDialogFragment()
        val args = Bundle().apply {
            putSerializable(
                "verifyAccountDestination",
                postVerifyAccountDestination
            )
            putBoolean(
                "shouldGoBackToEmailVerifyScreen",
                shouldGoBackToEmailVerifyScreen
            )
        }
        newFragment.arguments = args

        fragmentRouter.showDialogFragmentIfEmpty(
            activity = activity,
            fragment = newFragment,
            tag = "ChangeEmailFragment"
        )
    }

    /**
     * Show [EmailUnverifiedFragment].
     */
    override fun showEmailUnverifiedScreen(activity: FragmentActivity) {
        // Both the unverified and verified screens are added under the start tag, so either one
        // can be the entry that later inclusive pops remove.
        return fragmentRouter.addOrRecreateFragment(
            activity,
            EmailUnverifiedFragment(),
            EMAIL_START_FRAGMENT_TAG,
            null)
    }

    /**
     * Show [EmailVerifiedFragment].
     */
    override fun showEmailVerifiedScreen(activity: FragmentActivity) {
        return fragmentRouter.addOrRecreateFragment(
            activity,
            EmailVerifiedFragment(),
            EMAIL_START_FRAGMENT_TAG,
            null
        )
    }

    fun showVerifyEmailSuccessfulScreen(activity: FragmentActivity) {
        // The inclusive pop removes the start-tag entry and everything above it before the success
        // screen is added under its own tag.
        fragmentRouter.popBackStackToTagInclusive(activity, EMAIL_START_FRAGMENT_TAG)

        fragmentRouter.addOrRecreateFragment(
            activity,
            EmailVerifiedSuccessfullyFragment(),
            "EmailVerifiedSuccessfullyFragment",
            null
        )
    }

    fun onEmailVerificationDone(activity: FragmentActivity) {
        // This pops the success screen added by `showVerifyEmailSuccessfulScreen`, using the tag
        // that method gave it.
        fragmentRouter.popBackStackToTagInclusive(activity, "EmailVerifiedSuccessfullyFragment")
    }

    /**
     * Both verify-screen methods share this bundle, so the post-verification destination there is
     * always `Settings`.
     */
    private fun verifyEmailScreenBundle(emailAddress: String?): Bundle {
        return Bundle().apply {
            emailAddress?.let {
                putString("emailAddress", emailAddress)
            }
            putSerializable(
                "verifyAccountDestination",
                EmailRouter.PostVerifyAccountDestination.Settings
            )
        }
    }

    companion object {
        /**
         * This tag is shared by the first screen of the email flow and by the replace and pop
         * calls that target it.
         */
        const val EMAIL_START_FRAGMENT_TAG = "EMAIL_START_FRAGMENT_TAG"
    }
}
