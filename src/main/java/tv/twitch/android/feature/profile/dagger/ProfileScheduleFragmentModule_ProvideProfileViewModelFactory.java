/*
 * Supplies the ProfileFragmentsViewModel for a ProfileScheduleFragment. get() resolves the
 * fragment from fragmentProvider and passes it to the static provideProfileViewModel. That method
 * asks the module for the view model and throws a NullPointerException if it returns null. No
 * result is stored, so whether repeated calls share one view model depends on the module.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.ProfileFragmentsViewModel;
import tv.twitch.android.feature.profile.schedule.ProfileScheduleFragment;

public final class ProfileScheduleFragmentModule_ProvideProfileViewModelFactory implements Factory<ProfileFragmentsViewModel> {
  private final ProfileScheduleFragmentModule module;

  private final Provider<ProfileScheduleFragment> fragmentProvider;

  public ProfileScheduleFragmentModule_ProvideProfileViewModelFactory(
      ProfileScheduleFragmentModule module,
      Provider<ProfileScheduleFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProfileFragmentsViewModel get() {
    return provideProfileViewModel(module, fragmentProvider.get());
  }

  public static ProfileScheduleFragmentModule_ProvideProfileViewModelFactory create(
      ProfileScheduleFragmentModule module, Provider<ProfileScheduleFragment> fragmentProvider) {
    return new ProfileScheduleFragmentModule_ProvideProfileViewModelFactory(module, fragmentProvider);
  }

  /**
   * Callers holding the module and fragment can use this without building a factory.
   */
  public static ProfileFragmentsViewModel provideProfileViewModel(
      ProfileScheduleFragmentModule instance, ProfileScheduleFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileViewModel(fragment));
  }
}
