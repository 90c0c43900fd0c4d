/*
 * Supplies the password-reset completion fragment's dependencies from its arguments Bundle: the
 * Bundle itself, the post-confirmation destination, and three required strings for username,
 * profile image URL and reset token. Each string provider throws IllegalStateException when its
 * key is absent, so injection fails before the fragment runs.
 */
package tv.twitch.android.shared.login.components.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.login.components.ForgotPasswordRouter.PostConfirmationDestination
import tv.twitch.android.shared.login.components.passwordreset.PasswordResetCompletionFragment

@Module
class PasswordResetCompletionFragmentModule {

    /**
     * An absent arguments Bundle becomes empty, so each required provider below throws its own
     * message instead of failing on null.
     */
    @Provides
    fun provideArgs(fragment: PasswordResetCompletionFragment): Bundle = fragment.arguments ?: Bundle()

    @Named
    @Provides
    fun providePostConfirmationDestination(
        args: Bundle,
        twitchAccountManager: TwitchAccountManager,
    ): PostConfirmationDestination {
        // If the argument is missing or not a destination, this falls back to MainSettings when
        // logged in and to Login otherwise.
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
     * Unlike the confirmation module's nullable username, this one is non-null, though it reads
     * the same user key.
     */
    @Named("username")
    @Provides
    fun provideUsername(args: Bundle): String =
        args.getString("user")
            ?: throw IllegalStateException(
                "Trying to show PasswordResetCompletionFragmentModule with no username",
            )

    @Named("userProfileImageUrl")
    @Provides
    fun provideUserProfileImageUrl(args: Bundle): String =
        args.getString("profileImageUrl")
            ?: throw IllegalStateException(
                "Trying to show PasswordResetCompletionFragmentModule " +
                    "with no profile image url",
            )

    @Named("passwordResetToken")
    @Provides
    fun providePasswordResetToken(args: Bundle): String =
        args.getString("passwordResetToken")
            ?: throw IllegalStateException(
                "Trying to show PasswordResetCompletionFragmentModule " +
                    "with no password reset token",
            )
}
