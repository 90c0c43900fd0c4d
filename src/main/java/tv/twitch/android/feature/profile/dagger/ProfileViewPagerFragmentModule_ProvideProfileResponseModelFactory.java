/*
 * Derives the ProfileResponseModel from a ProfileViewPagerBundle. That input type is what
 * ProfileViewPagerFragmentModule.provideProfileViewPagerBundle produces from an argument Bundle.
 * get() resolves the bundle through its provider and forwards it to the module through the static
 * helper.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.ProfileViewPagerBundle;
import tv.twitch.android.models.profile.ProfileResponseModel;

public final class ProfileViewPagerFragmentModule_ProvideProfileResponseModelFactory implements Factory<ProfileResponseModel> {
  private final ProfileViewPagerFragmentModule module;

  private final Provider<ProfileViewPagerBundle> profileViewPagerBundleProvider;

  public ProfileViewPagerFragmentModule_ProvideProfileResponseModelFactory(
      ProfileViewPagerFragmentModule module,
      Provider<ProfileViewPagerBundle> profileViewPagerBundleProvider) {
    this.module = module;
    this.profileViewPagerBundleProvider = profileViewPagerBundleProvider;
  }

  @Override
  public ProfileResponseModel get() {
    // The bundle is resolved first, so any failure while building it surfaces here before the
    // module is called.
    return provideProfileResponseModel(module, profileViewPagerBundleProvider.get());
  }

  public static ProfileViewPagerFragmentModule_ProvideProfileResponseModelFactory create(
      ProfileViewPagerFragmentModule module,
      Provider<ProfileViewPagerBundle> profileViewPagerBundleProvider) {
    return new ProfileViewPagerFragmentModule_ProvideProfileResponseModelFactory(module, profileViewPagerBundleProvider);
  }

  public static ProfileResponseModel provideProfileResponseModel(
      ProfileViewPagerFragmentModule instance, ProfileViewPagerBundle profileViewPagerBundle) {
    // Null results are rejected with a NullPointerException rather than passed on to injection
    // sites.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileResponseModel(profileViewPagerBundle));
  }
}
