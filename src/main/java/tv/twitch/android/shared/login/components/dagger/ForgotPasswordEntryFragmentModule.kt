/*
 * Supplies the entry fragment's arguments Bundle, empty if none was set, and derives the
 * post-confirmation destination from it.
 */
package tv.twitch.android.shared.login.components.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.login.components.ForgotPasswordRouter.PostConfirmationDestination
import tv.twitch.android.shared.login.components.forgotpassword.entry.ForgotPasswordEntryFragment

@Module
class ForgotPasswordEntryFragmentModule {

    @Provides
    fun provideArgs(fragment: ForgotPasswordEntryFragment): Bundle = fragment.arguments ?: Bundle()

    @Named
    @Provides
    fun providePostConfirmationDestination(
        args: Bundle,
        twitchAccountManager: TwitchAccountManager,
    ): PostConfirmationDestination {
        // The as? cast turns an absent or non-destination value into null, which selects the
        // login-state fallback.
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
