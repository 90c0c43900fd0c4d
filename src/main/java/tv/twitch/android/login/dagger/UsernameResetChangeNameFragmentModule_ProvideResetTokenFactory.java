/*
 * Turns the change-name fragment's argument Bundle into the reset-token String. get() reads the
 * Bundle provider, passes the Bundle to the module's provideResetToken, and fails on a null token,
 * so any consumer of this String receives a non-null value.
 */
package tv.twitch.android.login.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsernameResetChangeNameFragmentModule_ProvideResetTokenFactory implements Factory<String> {
  private final UsernameResetChangeNameFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public UsernameResetChangeNameFragmentModule_ProvideResetTokenFactory(
      UsernameResetChangeNameFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    // The Bundle is fetched again on each call, so a different Bundle from the provider yields a
    // freshly read token.
    return provideResetToken(module, argsProvider.get());
  }

  public static UsernameResetChangeNameFragmentModule_ProvideResetTokenFactory create(
      UsernameResetChangeNameFragmentModule module, Provider<Bundle> argsProvider) {
    return new UsernameResetChangeNameFragmentModule_ProvideResetTokenFactory(module, argsProvider);
  }

  public static String provideResetToken(UsernameResetChangeNameFragmentModule module, Bundle args) {
    // A missing token that makes the module return null becomes a NullPointerException at this
    // point rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(module.provideResetToken(args));
  }
}
