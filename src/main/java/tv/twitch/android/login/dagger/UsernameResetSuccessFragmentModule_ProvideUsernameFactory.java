/*
 * Reads the username for the success screen from its argument Bundle. get() fetches the Bundle,
 * passes it to the module's provideUsername, and fails on null, so the injected String is always
 * present.
 */
package tv.twitch.android.login.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsernameResetSuccessFragmentModule_ProvideUsernameFactory implements Factory<String> {
  private final UsernameResetSuccessFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public UsernameResetSuccessFragmentModule_ProvideUsernameFactory(
      UsernameResetSuccessFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    // The Bundle and the name are read again on each call; no result is remembered.
    return provideUsername(module, argsProvider.get());
  }

  public static UsernameResetSuccessFragmentModule_ProvideUsernameFactory create(
      UsernameResetSuccessFragmentModule module, Provider<Bundle> argsProvider) {
    return new UsernameResetSuccessFragmentModule_ProvideUsernameFactory(module, argsProvider);
  }

  public static String provideUsername(UsernameResetSuccessFragmentModule module, Bundle args) {
    // checkNotNullFromProvides throws NullPointerException when the module yields no username.
    return Preconditions.checkNotNullFromProvides(module.provideUsername(args));
  }
}
