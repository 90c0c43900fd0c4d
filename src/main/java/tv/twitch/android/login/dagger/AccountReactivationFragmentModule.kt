/*
 * Dagger bindings that read the reactivation fragment's arguments and take out the login request
 * it must finish; a fragment with no arguments gets an empty Bundle, and the lookup then throws.
 */
package tv.twitch.android.login.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import tv.twitch.android.login.LoginRouterImpl
import tv.twitch.android.login.reactivation.AccountReactivationFragment
import tv.twitch.android.shared.login.components.models.LoginRequestInfoModel

@Module
class AccountReactivationFragmentModule {
    @Provides
    fun provideArgs(fragment: AccountReactivationFragment): Bundle = fragment.arguments ?: Bundle()

    @Provides
    fun provideLoginRequestInfoModel(args: Bundle): LoginRequestInfoModel =
        args.getParcelable(LoginRouterImpl.EXTRA_LOGIN_REQUEST_INFO_MODEL)
            ?: throw IllegalStateException("Missing LoginRequestInfoModel")
}
