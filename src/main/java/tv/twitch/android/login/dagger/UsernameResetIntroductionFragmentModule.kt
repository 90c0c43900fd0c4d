/*
 * Supplies the username-reset introduction screen's arguments plus two required values, the reset
 * token and the username, both read from the fragment's Bundle.
 */
package tv.twitch.android.login.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.login.usernamereset.UsernameResetRouterImpl
import tv.twitch.android.login.usernamereset.introduction.UsernameResetIntroductionFragment

@Module
class UsernameResetIntroductionFragmentModule {
    /**
     * Falls back to an empty Bundle, so a fragment created without arguments fails on the required
     * lookups below rather than on a null Bundle.
     */
    @Provides
    fun provideArgs(fragment: UsernameResetIntroductionFragment): Bundle = fragment.arguments ?: Bundle()

    @Named("resetToken")
    @Provides
    fun provideResetToken(args: Bundle): String =
        args.getString(UsernameResetRouterImpl.EXTRA_RESET_TOKEN) ?: throw IllegalStateException("Missing reset token")

    @Named("username")
    @Provides
    fun provideUsername(args: Bundle): String =
        args.getString(UsernameResetRouterImpl.EXTRA_USERNAME) ?: throw IllegalStateException("Missing username")
}
