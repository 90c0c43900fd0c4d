/*
 * Supplies the argument Bundle for the creator home screen. get() fetches the CreatorHomeFragment
 * from its provider and passes it to CreatorHomeFragmentModule.Companion.provideArgs, whose result
 * becomes the injected Bundle.
 */
package tv.twitch.android.feature.creator.main.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.creator.main.home.CreatorHomeFragment;

public final class CreatorHomeFragmentModule_Companion_ProvideArgsFactory implements Factory<Bundle> {
  private final Provider<CreatorHomeFragment> fragmentProvider;

  public CreatorHomeFragmentModule_Companion_ProvideArgsFactory(
      Provider<CreatorHomeFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideArgs(fragmentProvider.get());
  }

  public static CreatorHomeFragmentModule_Companion_ProvideArgsFactory create(
      Provider<CreatorHomeFragment> fragmentProvider) {
    return new CreatorHomeFragmentModule_Companion_ProvideArgsFactory(fragmentProvider);
  }

  public static Bundle provideArgs(CreatorHomeFragment fragment) {
    // A null Bundle from the module is turned into a NullPointerException here, so anything
    // injected with these arguments receives a non-null Bundle.
    return Preconditions.checkNotNullFromProvides(CreatorHomeFragmentModule.Companion.provideArgs(fragment));
  }
}
