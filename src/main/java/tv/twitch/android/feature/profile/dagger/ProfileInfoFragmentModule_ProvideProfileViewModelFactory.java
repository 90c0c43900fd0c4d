/*
 * Supplies the ProfileFragmentsViewModel for a ProfileInfoFragment. get() obtains the fragment
 * from its provider at call time and hands it to the static provideProfileViewModel. That method
 * delegates to the module and throws a NullPointerException on a null result. No instance is
 * cached here, so whether calls share one view model depends on the module.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.ProfileFragmentsViewModel;
import tv.twitch.android.feature.profile.about.ProfileInfoFragment;

public final class ProfileInfoFragmentModule_ProvideProfileViewModelFactory implements Factory<ProfileFragmentsViewModel> {
  private final ProfileInfoFragmentModule module;

  private final Provider<ProfileInfoFragment> fragmentProvider;

  public ProfileInfoFragmentModule_ProvideProfileViewModelFactory(ProfileInfoFragmentModule module,
      Provider<ProfileInfoFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProfileFragmentsViewModel get() {
    return provideProfileViewModel(module, fragmentProvider.get());
  }

  public static ProfileInfoFragmentModule_ProvideProfileViewModelFactory create(
      ProfileInfoFragmentModule module, Provider<ProfileInfoFragment> fragmentProvider) {
    return new ProfileInfoFragmentModule_ProvideProfileViewModelFactory(module, fragmentProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the module and fragment.
   */
  public static ProfileFragmentsViewModel provideProfileViewModel(ProfileInfoFragmentModule instance,
      ProfileInfoFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileViewModel(fragment));
  }
}
