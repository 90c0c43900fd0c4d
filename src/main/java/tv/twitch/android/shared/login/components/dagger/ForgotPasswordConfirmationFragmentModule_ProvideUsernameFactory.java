/*
 * Dagger factory for the forgot-password confirmation screen's username: get() takes a Bundle from
 * argsProvider and hands it to the module's provideUsername.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordConfirmationFragmentModule_ProvideUsernameFactory implements Factory<String> {
  private final ForgotPasswordConfirmationFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public ForgotPasswordConfirmationFragmentModule_ProvideUsernameFactory(
      ForgotPasswordConfirmationFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    // Nothing is cached, so every get() reads the provider again.
    return provideUsername(module, argsProvider.get());
  }

  public static ForgotPasswordConfirmationFragmentModule_ProvideUsernameFactory create(
      ForgotPasswordConfirmationFragmentModule module, Provider<Bundle> argsProvider) {
    return new ForgotPasswordConfirmationFragmentModule_ProvideUsernameFactory(module, argsProvider);
  }

  /**
   * This static helper lets a caller get the username from a module and bundle without building a
   * factory instance.
   */
  public static String provideUsername(ForgotPasswordConfirmationFragmentModule instance, Bundle args) {
    return instance.provideUsername(args);
  }
}
