/*
 * Supplies the argument Bundle for the login screen. It asks the module's provideArgs for the
 * Bundle, using the LoginFragment from the injected provider.
 */
package tv.twitch.android.login.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.login.login.LoginFragment;

public final class LoginFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final LoginFragmentModule module;

  private final Provider<LoginFragment> fragmentProvider;

  public LoginFragmentModule_ProvideArgsFactory(LoginFragmentModule module,
      Provider<LoginFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // Nothing is cached, so the fragment is fetched and the module consulted again on each call.
    return provideArgs(module, fragmentProvider.get());
  }

  public static LoginFragmentModule_ProvideArgsFactory create(LoginFragmentModule module,
      Provider<LoginFragment> fragmentProvider) {
    return new LoginFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(LoginFragmentModule instance, LoginFragment fragment) {
    // If the module returns null, a NullPointerException is thrown instead of injecting an empty
    // value.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
