/*
 * Supplies the ProfileFragmentsViewModel for a ProfileHomeFragment. get() resolves the fragment
 * from its provider and hands it to the static provideProfileViewModel. That method asks the
 * module for the view model and throws a NullPointerException if it returns null. Because the
 * method is static, callers that already hold a module and fragment can use it without a factory
 * instance.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.ProfileFragmentsViewModel;
import tv.twitch.android.feature.profile.home.ProfileHomeFragment;

public final class ProfileHomeFragmentModule_ProvideProfileViewModelFactory implements Factory<ProfileFragmentsViewModel> {
  private final ProfileHomeFragmentModule module;

  private final Provider<ProfileHomeFragment> fragmentProvider;

  public ProfileHomeFragmentModule_ProvideProfileViewModelFactory(
      ProfileHomeFragmentModule module, Provider<ProfileHomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProfileFragmentsViewModel get() {
    // The fragment provider is read only here, at call time, and again on every call.
    return provideProfileViewModel(module, fragmentProvider.get());
  }

  public static ProfileHomeFragmentModule_ProvideProfileViewModelFactory create(
      ProfileHomeFragmentModule module, Provider<ProfileHomeFragment> fragmentProvider) {
    return new ProfileHomeFragmentModule_ProvideProfileViewModelFactory(module, fragmentProvider);
  }

  public static ProfileFragmentsViewModel provideProfileViewModel(
      ProfileHomeFragmentModule instance, ProfileHomeFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileViewModel(fragment));
  }
}
