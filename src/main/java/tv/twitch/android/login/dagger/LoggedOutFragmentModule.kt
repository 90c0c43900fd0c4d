package tv.twitch.android.login.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import tv.twitch.android.login.LoggedOutFragment
import tv.twitch.android.login.LoginRouterImpl
import tv.twitch.android.models.login.LoginSource

@Module
class LoggedOutFragmentModule {
    @Provides
    fun provideArgs(fragment: LoggedOutFragment): Bundle = fragment.arguments ?: Bundle()

    /**
     * What led the user to log in, if anything did; null when the screen opened on its own.
     */
    @Provides
    fun provideLoginSource(args: Bundle): LoginSource? =
        args.getSerializable(LoginRouterImpl.EXTRA_LOGIN_SOURCE) as? LoginSource
}
