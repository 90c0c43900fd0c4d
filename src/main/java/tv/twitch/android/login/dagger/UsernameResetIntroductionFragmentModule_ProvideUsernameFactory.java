/*
 * Reads the username for the introduction screen from the same kind of argument Bundle that the
 * reset-token factory uses. get() fetches the Bundle, passes it to the module's provideUsername,
 * and rejects null, so an absent username stops injection.
 */
package tv.twitch.android.login.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsernameResetIntroductionFragmentModule_ProvideUsernameFactory implements Factory<String> {
  private final UsernameResetIntroductionFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public UsernameResetIntroductionFragmentModule_ProvideUsernameFactory(
      UsernameResetIntroductionFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    // No value is kept between calls; each get() reads the Bundle again and calls the module
    // again.
    return provideUsername(module, argsProvider.get());
  }

  public static UsernameResetIntroductionFragmentModule_ProvideUsernameFactory create(
      UsernameResetIntroductionFragmentModule module, Provider<Bundle> argsProvider) {
    return new UsernameResetIntroductionFragmentModule_ProvideUsernameFactory(module, argsProvider);
  }

  public static String provideUsername(UsernameResetIntroductionFragmentModule module, Bundle args) {
    // A null from provideUsername becomes a NullPointerException here instead of an empty or null
    // name reaching the screen.
    return Preconditions.checkNotNullFromProvides(module.provideUsername(args));
  }
}
