/*
 * Produces the TabbedPagerPresenter for the profile view pager from two inputs, the
 * ProfileViewPagerFragment and a ProfilePagerProvider. Both are held as javax.inject Providers and
 * resolved only when get() runs. They are then passed in that order to the module's
 * provideTabbedPagerPresenter through the static helper, which rejects null.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.pager.TabbedPagerPresenter;
import tv.twitch.android.feature.profile.ProfilePagerProvider;
import tv.twitch.android.feature.profile.ProfileViewPagerFragment;

public final class ProfileViewPagerFragmentModule_ProvideTabbedPagerPresenterFactory implements Factory<TabbedPagerPresenter> {
  private final ProfileViewPagerFragmentModule module;

  private final Provider<ProfileViewPagerFragment> fragmentProvider;

  /**
   * Despite its name, this field is a javax.inject Provider that yields a ProfilePagerProvider
   * object, not the ProfilePagerProvider itself.
   */
  private final Provider<ProfilePagerProvider> profilePagerProvider;

  public ProfileViewPagerFragmentModule_ProvideTabbedPagerPresenterFactory(
      ProfileViewPagerFragmentModule module, Provider<ProfileViewPagerFragment> fragmentProvider,
      Provider<ProfilePagerProvider> profilePagerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.profilePagerProvider = profilePagerProvider;
  }

  @Override
  public TabbedPagerPresenter get() {
    // Java evaluates the arguments left to right: the fragment is fetched first, then the pager
    // provider. If the fragment lookup throws, the second lookup never happens.
    return provideTabbedPagerPresenter(module, fragmentProvider.get(), profilePagerProvider.get());
  }

  public static ProfileViewPagerFragmentModule_ProvideTabbedPagerPresenterFactory create(
      ProfileViewPagerFragmentModule module, Provider<ProfileViewPagerFragment> fragmentProvider,
      Provider<ProfilePagerProvider> profilePagerProvider) {
    return new ProfileViewPagerFragmentModule_ProvideTabbedPagerPresenterFactory(module, fragmentProvider, profilePagerProvider);
  }

  public static TabbedPagerPresenter provideTabbedPagerPresenter(
      ProfileViewPagerFragmentModule instance, ProfileViewPagerFragment fragment,
      ProfilePagerProvider profilePagerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTabbedPagerPresenter(fragment, profilePagerProvider));
  }
}
