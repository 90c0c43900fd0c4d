/*
 * Supplies the argument Bundle of a UsernameResetIntroductionFragment. Each get() takes the
 * fragment from its provider, has the module extract the Bundle, and rejects null. Both the
 * reset-token and username factories for this module take a Provider<Bundle>, so one Bundle of
 * this kind can feed both lookups.
 */
package tv.twitch.android.login.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.login.usernamereset.introduction.UsernameResetIntroductionFragment;

public final class UsernameResetIntroductionFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final UsernameResetIntroductionFragmentModule module;

  private final Provider<UsernameResetIntroductionFragment> fragmentProvider;

  public UsernameResetIntroductionFragmentModule_ProvideArgsFactory(
      UsernameResetIntroductionFragmentModule module,
      Provider<UsernameResetIntroductionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is requested from its provider at call time, not at construction, so the
    // fragment only has to be available when the Bundle is first needed.
    return provideArgs(module, fragmentProvider.get());
  }

  public static UsernameResetIntroductionFragmentModule_ProvideArgsFactory create(
      UsernameResetIntroductionFragmentModule module,
      Provider<UsernameResetIntroductionFragment> fragmentProvider) {
    return new UsernameResetIntroductionFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(UsernameResetIntroductionFragmentModule module,
      UsernameResetIntroductionFragment fragment) {
    // A null Bundle from the module raises NullPointerException here, so neither the token nor the
    // username lookup ever receives a null Bundle from this path.
    return Preconditions.checkNotNullFromProvides(module.provideArgs(fragment));
  }
}
