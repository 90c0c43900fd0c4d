/*
 * Builds the ProfileFragmentsViewModel for injection from a ProfileViewPagerFragment. The factory
 * holds the module and a fragment provider. get() resolves the fragment and delegates to the
 * static provideProfileFragmentsViewModel, which wraps the module method in a non-null check.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.ProfileFragmentsViewModel;
import tv.twitch.android.feature.profile.ProfileViewPagerFragment;

public final class ProfileViewPagerFragmentModule_ProvideProfileFragmentsViewModelFactory implements Factory<ProfileFragmentsViewModel> {
  private final ProfileViewPagerFragmentModule module;

  private final Provider<ProfileViewPagerFragment> fragmentProvider;

  public ProfileViewPagerFragmentModule_ProvideProfileFragmentsViewModelFactory(ProfileViewPagerFragmentModule module,
      Provider<ProfileViewPagerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProfileFragmentsViewModel get() {
    // Nothing is stored here and each call re-enters the module, so any reuse of one view model
    // has to come from the module or from whatever wraps this factory.
    return provideProfileFragmentsViewModel(module, fragmentProvider.get());
  }

  public static ProfileViewPagerFragmentModule_ProvideProfileFragmentsViewModelFactory create(
      ProfileViewPagerFragmentModule module, Provider<ProfileViewPagerFragment> fragmentProvider) {
    return new ProfileViewPagerFragmentModule_ProvideProfileFragmentsViewModelFactory(module, fragmentProvider);
  }

  public static ProfileFragmentsViewModel provideProfileFragmentsViewModel(
      ProfileViewPagerFragmentModule instance, ProfileViewPagerFragment fragment) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileFragmentsViewModel(fragment));
  }
}
