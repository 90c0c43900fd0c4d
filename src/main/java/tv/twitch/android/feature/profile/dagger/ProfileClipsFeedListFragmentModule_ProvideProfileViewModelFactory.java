/*
 * Supplies the ProfileFragmentsViewModel used by the profile clips feed list, which the module
 * builds from the current ProfileClipsFeedListFragment. get() resolves the fragment from its
 * provider and passes it to the static provideProfileViewModel, which delegates to the module and
 * throws if the module returns null. No result is stored, so each get() call asks the module
 * again.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.ProfileClipsFeedListFragment;
import tv.twitch.android.feature.profile.ProfileFragmentsViewModel;

public final class ProfileClipsFeedListFragmentModule_ProvideProfileViewModelFactory implements Factory<ProfileFragmentsViewModel> {
  private final ProfileClipsFeedListFragmentModule module;

  private final Provider<ProfileClipsFeedListFragment> fragmentProvider;

  public ProfileClipsFeedListFragmentModule_ProvideProfileViewModelFactory(
      ProfileClipsFeedListFragmentModule module,
      Provider<ProfileClipsFeedListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProfileFragmentsViewModel get() {
    return provideProfileViewModel(module, fragmentProvider.get());
  }

  /**
   * Static entry point that callers use instead of the constructor; it only stores the two
   * arguments.
   */
  public static ProfileClipsFeedListFragmentModule_ProvideProfileViewModelFactory create(
      ProfileClipsFeedListFragmentModule module,
      Provider<ProfileClipsFeedListFragment> fragmentProvider) {
    return new ProfileClipsFeedListFragmentModule_ProvideProfileViewModelFactory(module, fragmentProvider);
  }

  public static ProfileFragmentsViewModel provideProfileViewModel(
      ProfileClipsFeedListFragmentModule instance, ProfileClipsFeedListFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileViewModel(fragment));
  }
}
