/*
 * Supplies the confirmation fragment's dependencies from its arguments Bundle, which is empty when
 * none was set. It provides the required reset account, an optional username and the
 * post-confirmation destination.
 */
package tv.twitch.android.shared.login.components.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.login.components.ForgotPasswordRouter.PostConfirmationDestination
import tv.twitch.android.shared.login.components.forgotpassword.confirmation.ForgotPasswordConfirmationFragment
import tv.twitch.android.shared.login.components.models.PasswordResetAccount

@Module
class ForgotPasswordConfirmationFragmentModule {

    @Provides
    fun provideArgs(fragment: ForgotPasswordConfirmationFragment): Bundle = fragment.arguments ?: Bundle()

    /**
     * Throws at injection time when the account is missing, so the fragment can't be built without
     * one.
     */
    @Provides
    fun providePasswordResetAccount(args: Bundle): PasswordResetAccount =
        args.getParcelable("passwordResetAccount")
            ?: throw IllegalStateException(
                "Trying to show a ForgotPasswordConfirmationFragment with no reset account!",
            )

    /**
     * Null when the user key is absent.
     */
    @Named("username")
    @Provides
    fun provideUsername(args: Bundle): String? = args.getString("user")

    @Named("forgotPasswordDestination")
    @Provides
    fun providePostConfirmationDestination(
        args: Bundle,
        twitchAccountManager: TwitchAccountManager,
    ): PostConfirmationDestination {
        // A missing or wrongly typed value falls back on login state: signed-in users go to main
        // settings, others to login.
        val value = args.getSerializable("forgotPasswordDestination")
            as? PostConfirmationDestination
            ?: if (twitchAccountManager.isLoggedIn) {
                PostConfirmationDestination.MainSettings
            } else {
                PostConfirmationDestination.Login
            }
        return value
    }
}
