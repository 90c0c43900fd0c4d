/*
 * Dagger factory for the named fromUsernameReset value. Each get() fetches the fragment's Bundle
 * and asks the module for the string extra.
 */
package tv.twitch.android.login.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFragmentModule_ProvideFromUsernameResetFactory implements Factory<String> {
  private final LoginFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public LoginFragmentModule_ProvideFromUsernameResetFactory(LoginFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    return provideFromUsernameReset(module, argsProvider.get());
  }

  public static LoginFragmentModule_ProvideFromUsernameResetFactory create(LoginFragmentModule module, Provider<Bundle> argsProvider) {
    return new LoginFragmentModule_ProvideFromUsernameResetFactory(module, argsProvider);
  }

  /**
   * No null check is applied, so an absent extra reaches LoginPresenter as null, where the form
   * falls back to the request's username.
   */
  public static String provideFromUsernameReset(LoginFragmentModule instance, Bundle args) {
    return instance.provideFromUsernameReset(args);
  }
}
