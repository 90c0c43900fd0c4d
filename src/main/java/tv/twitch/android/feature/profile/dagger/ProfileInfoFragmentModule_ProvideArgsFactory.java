/*
 * Supplies the argument Bundle of a ProfileInfoFragment. get() resolves the fragment from
 * fragmentProvider and passes it to the static provideArgs. That method asks the module for the
 * fragment's arguments and throws a NullPointerException if the module returns null. Nothing is
 * kept between calls, so each get() call repeats both steps.
 */
package tv.twitch.android.feature.profile.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.about.ProfileInfoFragment;

public final class ProfileInfoFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final ProfileInfoFragmentModule module;

  private final Provider<ProfileInfoFragment> fragmentProvider;

  public ProfileInfoFragmentModule_ProvideArgsFactory(ProfileInfoFragmentModule module,
      Provider<ProfileInfoFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideArgs(module, fragmentProvider.get());
  }

  /**
   * Only stores its arguments; the fragment is not resolved until get().
   */
  public static ProfileInfoFragmentModule_ProvideArgsFactory create(ProfileInfoFragmentModule module,
      Provider<ProfileInfoFragment> fragmentProvider) {
    return new ProfileInfoFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(ProfileInfoFragmentModule instance,
      ProfileInfoFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
