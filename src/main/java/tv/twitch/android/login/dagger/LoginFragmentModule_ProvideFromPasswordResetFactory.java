/*
 * Dagger factory for the named fromPasswordReset flag. Each get() fetches the Bundle from its
 * provider and asks the module for the flag, which is boxed as a Boolean.
 */
package tv.twitch.android.login.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFragmentModule_ProvideFromPasswordResetFactory implements Factory<Boolean> {
  private final LoginFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public LoginFragmentModule_ProvideFromPasswordResetFactory(LoginFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Boolean get() {
    return provideFromPasswordReset(module, argsProvider.get());
  }

  public static LoginFragmentModule_ProvideFromPasswordResetFactory create(LoginFragmentModule module, Provider<Bundle> argsProvider) {
    return new LoginFragmentModule_ProvideFromPasswordResetFactory(module, argsProvider);
  }

  /**
   * A Bundle without the extra yields false, because the module reads it with a false default.
   */
  public static Boolean provideFromPasswordReset(LoginFragmentModule instance, Bundle args) {
    return instance.provideFromPasswordReset(args);
  }
}
