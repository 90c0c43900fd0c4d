/*
 * Supplies the change-name screen's arguments and its required reset token, both taken from the
 * fragment's Bundle.
 */
package tv.twitch.android.login.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.login.usernamereset.UsernameResetRouterImpl
import tv.twitch.android.login.usernamereset.change.UsernameResetChangeNameFragment

@Module
class UsernameResetChangeNameFragmentModule {
    @Provides
    fun provideArgs(fragment: UsernameResetChangeNameFragment): Bundle = fragment.arguments ?: Bundle()

    /**
     * An absent token throws IllegalStateException while the fragment is being injected, not
     * later.
     */
    @Named("resetToken")
    @Provides
    fun provideResetToken(args: Bundle): String =
        args.getString(UsernameResetRouterImpl.EXTRA_RESET_TOKEN) ?: throw IllegalStateException("Missing reset token")
}
