/*
 * Supplies the argument Bundle of a ProfileViewPagerFragment for injection. get() takes the
 * current fragment from its provider and hands it to the module's provideArgs. The static
 * provideArgs lets callers that already hold a fragment skip building the factory.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.ProfileViewPagerFragment;

public final class ProfileViewPagerFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final ProfileViewPagerFragmentModule module;

  private final Provider<ProfileViewPagerFragment> fragmentProvider;

  public ProfileViewPagerFragmentModule_ProvideArgsFactory(ProfileViewPagerFragmentModule module,
      Provider<ProfileViewPagerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is fetched on every call, so whether it is the same instance each time depends
    // on the provider passed in.
    return provideArgs(module, fragmentProvider.get());
  }

  public static ProfileViewPagerFragmentModule_ProvideArgsFactory create(
      ProfileViewPagerFragmentModule module, Provider<ProfileViewPagerFragment> fragmentProvider) {
    return new ProfileViewPagerFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(ProfileViewPagerFragmentModule instance,
      ProfileViewPagerFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
