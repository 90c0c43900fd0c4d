/*
 * Drives the forgot-password flow by placing each step's fragment through the injected fragment
 * router, tagging it with a fixed string and passing its inputs in a Bundle. Every step except
 * contact support receives the PostConfirmationDestination under the "forgotPasswordDestination"
 * key, so the choice made at the entry step travels through the whole flow. The confirmation and
 * completion steps first pop back to the entry step's tag inclusively before adding themselves,
 * and popUsernameStep pops by the username step's tag, so these tag strings must stay identical to
 * the ones used when adding.
 */
package tv.twitch.android.shared.login.components

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.login.components.contactsupport.ContactSupportFragment
import tv.twitch.android.shared.login.components.forgotpassword.confirmation.ForgotPasswordConfirmationFragment
import tv.twitch.android.shared.login.components.forgotpassword.entry.ForgotPasswordEntryFragment
import tv.twitch.android.shared.login.components.forgotpassword.priviledgeduser.ForgotPasswordPrivilegedUserFragment
import tv.twitch.android.shared.login.components.forgotpassword.username.ForgotPasswordUsernameFragment
import tv.twitch.android.shared.login.components.models.PasswordResetAccount
import tv.twitch.android.shared.login.components.passwordreset.PasswordResetCompletionFragment

/**
 * Annotated as a singleton, so one injected instance serves every screen of the flow; it holds no
 * state besides the fragment router.
 */
@Singleton
class ForgotPasswordRouter @Inject constructor(private val fragmentRouter: IFragmentRouter) {

    /**
     * Where the flow should lead once the reset is confirmed; it can go into a Bundle with
     * putSerializable because Kotlin enums are Serializable.
     */
    enum class PostConfirmationDestination {
        Login,
        MainSettings
    }

    fun showInitialStep(activity: FragmentActivity, destination: PostConfirmationDestination) {
        // The entry step uses the add-or-recreate call rather than add-or-return, and its tag is
        // the anchor that the confirmation and completion steps pop back to.
        fragmentRouter.addOrRecreateFragment(activity, ForgotPasswordEntryFragment(), "ForgotPasswordEntryFragment", Bundle().apply {
            putSerializable("forgotPasswordDestination", destination)
        })
    }

    fun showUsernameStep(activity: FragmentActivity, destination: PostConfirmationDestination, passwordResetAccount: PasswordResetAccount) {
        fragmentRouter.addOrReturnToFragment(activity, ForgotPasswordUsernameFragment(), "ForgotPasswordUsernameFragment", Bundle().apply {
            putParcelable("passwordResetAccount", passwordResetAccount)
            putSerializable("forgotPasswordDestination", destination)
        })
    }

    /**
     * Contact support is the only step given no destination; isPrivileged defaults to false, so
     * callers outside the privileged-user path can omit it.
     */
    fun showContactSupport(activity: FragmentActivity, isPrivileged: Boolean = false) {
        fragmentRouter.addOrReturnToFragment(activity, ContactSupportFragment(), "ContactSupportFragment", Bundle().apply {
            putBoolean("isPrivileged", isPrivileged)
        })
    }

    fun showConfirmationStep(
        activity: FragmentActivity,
        destination: PostConfirmationDestination,
        passwordResetAccount: PasswordResetAccount,
        user: String? = null
    ) {
        fragmentRouter.popBackStackToTagInclusive(activity, "ForgotPasswordEntryFragment")
        fragmentRouter.addOrReturnToFragment(activity, ForgotPasswordConfirmationFragment(), "ForgotPasswordConfirmationFragment", Bundle().apply {
            putParcelable("passwordResetAccount", passwordResetAccount)
            // user defaults to null, and a null is stored under the "user" key as is.
            putString("user", user)
            putSerializable("forgotPasswordDestination", destination)
        })
    }

    fun showPasswordResetCompletionStep(
        activity: FragmentActivity,
        destination: PostConfirmationDestination,
        username: String,
        userProfileImageUrl: String,
        passwordResetToken: String
    ) {
        fragmentRouter.popBackStackToTagInclusive(activity, "ForgotPasswordEntryFragment")
        fragmentRouter.addOrReturnToFragment(activity, PasswordResetCompletionFragment(), "PasswordResetCompletionFragment", Bundle().apply {
            // The username goes under the "user" key, the same key the confirmation step uses.
            putString("user", username)
            putString("profileImageUrl", userProfileImageUrl)
            putString("passwordResetToken", passwordResetToken)
            putSerializable("forgotPasswordDestination", destination)
        })
    }

    fun showPrivilegedUserStep(
        activity: FragmentActivity,
        destination: PostConfirmationDestination
    ) {
        fragmentRouter.addOrRecreateFragment(activity, ForgotPasswordPrivilegedUserFragment(), "ForgotPasswordPrivilegedUserFragment", Bundle().apply {
            putSerializable("forgotPasswordDestination", destination)
        })
    }

    fun popUsernameStep(activity: FragmentActivity) {
        // Relies on the tag string matching the one showUsernameStep registers.
        fragmentRouter.popBackStackToTagInclusive(activity, "ForgotPasswordUsernameFragment")
    }

}
