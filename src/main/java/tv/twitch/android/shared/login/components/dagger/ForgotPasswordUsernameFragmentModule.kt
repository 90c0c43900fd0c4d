/*
 * Supplies the username fragment's dependencies from its arguments Bundle, which is empty if
 * unset. It provides a destination chosen from the argument or from login state, and a reset
 * account that must be present.
 */
package tv.twitch.android.shared.login.components.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.login.components.ForgotPasswordRouter.PostConfirmationDestination
import tv.twitch.android.shared.login.components.forgotpassword.username.ForgotPasswordUsernameFragment
import tv.twitch.android.shared.login.components.models.PasswordResetAccount

@Module
class ForgotPasswordUsernameFragmentModule {

    @Provides
    fun provideArgs(fragment: ForgotPasswordUsernameFragment): Bundle = fragment.arguments ?: Bundle()

    @Named
    @Provides
    fun providePostConfirmationDestination(
        args: Bundle,
        twitchAccountManager: TwitchAccountManager,
    ): PostConfirmationDestination {
        // An explicit destination argument wins over the login-state default.
        val value = args.getSerializable("forgotPasswordDestination")
            as? PostConfirmationDestination
            ?: if (twitchAccountManager.isLoggedIn) {
                PostConfirmationDestination.MainSettings
            } else {
                PostConfirmationDestination.Login
            }
        return value
    }

    /**
     * A missing passwordResetAccount aborts injection with IllegalStateException, so the fragment
     * never runs without an account.
     */
    @Provides
    fun providePasswordResetAccount(args: Bundle): PasswordResetAccount =
        args.getParcelable("passwordResetAccount")
            ?: throw IllegalStateException(
                "Trying to show a ForgotPasswordUsernameFragment with no reset account!",
            )
}
