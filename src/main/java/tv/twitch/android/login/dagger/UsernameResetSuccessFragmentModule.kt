/*
 * Supplies the username-reset success screen's arguments and the required username read from them.
 */
package tv.twitch.android.login.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.login.usernamereset.UsernameResetRouterImpl
import tv.twitch.android.login.usernamereset.success.UsernameResetSuccessFragment

@Module
class UsernameResetSuccessFragmentModule {
    @Provides
    fun provideArgs(fragment: UsernameResetSuccessFragment): Bundle = fragment.arguments ?: Bundle()

    /**
     * Throws IllegalStateException during injection when the username extra is absent.
     */
    @Named("username")
    @Provides
    fun provideUsername(args: Bundle): String =
        args.getString(UsernameResetRouterImpl.EXTRA_USERNAME) ?: throw IllegalStateException("Missing username")
}
