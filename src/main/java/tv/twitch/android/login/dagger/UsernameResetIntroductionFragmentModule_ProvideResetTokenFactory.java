/*
 * Reads the reset token for the introduction screen out of its argument Bundle. get() fetches the
 * Bundle, passes it to the module's provideResetToken, and throws if the module returns null, so
 * the injected String is never null.
 */
package tv.twitch.android.login.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsernameResetIntroductionFragmentModule_ProvideResetTokenFactory implements Factory<String> {
  private final UsernameResetIntroductionFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public UsernameResetIntroductionFragmentModule_ProvideResetTokenFactory(
      UsernameResetIntroductionFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    // The Bundle is resolved on every call and the token is not stored, so each request repeats
    // the module lookup.
    return provideResetToken(module, argsProvider.get());
  }

  public static UsernameResetIntroductionFragmentModule_ProvideResetTokenFactory create(
      UsernameResetIntroductionFragmentModule module, Provider<Bundle> argsProvider) {
    return new UsernameResetIntroductionFragmentModule_ProvideResetTokenFactory(module, argsProvider);
  }

  public static String provideResetToken(UsernameResetIntroductionFragmentModule module,
      Bundle args) {
    // checkNotNullFromProvides turns a null token into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(module.provideResetToken(args));
  }
}
