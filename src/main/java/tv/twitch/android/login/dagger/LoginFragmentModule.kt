/*
 * Bindings for LoginFragment's subcomponent, each read from the fragment's argument Bundle or
 * fixed. LoginPresenter receives them by name.
 */
package tv.twitch.android.login.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.login.LoginRouterImpl
import tv.twitch.android.login.login.LoginFragment
import tv.twitch.android.shared.legal.kftc.KftcPresenter

@Module
class LoginFragmentModule {
    /**
     * A fragment without arguments gets an empty Bundle, so the lookups below fall back to false
     * and null instead of failing.
     */
    @Provides
    fun provideArgs(fragment: LoginFragment): Bundle = fragment.arguments ?: Bundle()

    /**
     * SignUpFragmentModule binds the same name, but each binding sits in its own subcomponent, so
     * they don't clash.
     */
    @Named("kftcDisclaimerDisplayType")
    @Provides
    fun provideKftcDisclaimerDisplayType(): KftcPresenter.DisplayType = KftcPresenter.DisplayType.LoginSignUp

    @Named("fromPasswordReset")
    @Provides
    fun provideFromPasswordReset(args: Bundle): Boolean = args.getBoolean(LoginRouterImpl.EXTRA_FROM_PASSWORD_RESET, false)

    /**
     * The username just reset, if the login follows a username reset.
     */
    @Named("fromUsernameReset")
    @Provides
    fun provideFromUsernameReset(args: Bundle): String? = args.getString(LoginRouterImpl.EXTRA_FROM_USERNAME_RESET)
}
