/*
 * Supplies the argument Bundle of a ProfileHomeFragment, the same type of input that the
 * ChannelInfo factory of this module reads. get() resolves the fragment from its provider. The
 * static provideArgs then asks the module for the fragment's arguments and throws a
 * NullPointerException if the module returns null. Each call repeats these steps, since nothing is
 * kept between calls.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.home.ProfileHomeFragment;

public final class ProfileHomeFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final ProfileHomeFragmentModule module;

  private final Provider<ProfileHomeFragment> fragmentProvider;

  public ProfileHomeFragmentModule_ProvideArgsFactory(ProfileHomeFragmentModule module,
      Provider<ProfileHomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideArgs(module, fragmentProvider.get());
  }

  public static ProfileHomeFragmentModule_ProvideArgsFactory create(ProfileHomeFragmentModule module,
      Provider<ProfileHomeFragment> fragmentProvider) {
    return new ProfileHomeFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(ProfileHomeFragmentModule instance, ProfileHomeFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
