/*
 * Supplies the argument Bundle of a ProfileLoadingFragment. get() resolves the fragment from
 * fragmentProvider, then the static provideArgs asks the module for its arguments. It throws a
 * NullPointerException if the module returns null, so consumers of this binding receive a non-null
 * Bundle. Nothing is cached between calls.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.ProfileLoadingFragment;

public final class ProfileLoadingFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final ProfileLoadingFragmentModule module;

  private final Provider<ProfileLoadingFragment> fragmentProvider;

  public ProfileLoadingFragmentModule_ProvideArgsFactory(ProfileLoadingFragmentModule module,
      Provider<ProfileLoadingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment provider is read here on each call, not at construction.
    return provideArgs(module, fragmentProvider.get());
  }

  public static ProfileLoadingFragmentModule_ProvideArgsFactory create(
      ProfileLoadingFragmentModule module, Provider<ProfileLoadingFragment> fragmentProvider) {
    return new ProfileLoadingFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(ProfileLoadingFragmentModule instance,
      ProfileLoadingFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
