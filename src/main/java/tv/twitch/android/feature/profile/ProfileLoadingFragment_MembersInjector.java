/*
 * Puts a ProfileLoaderPresenter and a menu item provider into a ProfileLoadingFragment. The two
 * providers are stored at construction. injectMembers then resolves each once, presenter first,
 * and passes it to a static setter that assigns the fragment field without checks.
 */
package tv.twitch.android.feature.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

public final class ProfileLoadingFragment_MembersInjector implements MembersInjector<ProfileLoadingFragment> {
  private final Provider<ProfileLoaderPresenter> presenterProvider;
  private final Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider;

  /**
   * Only stores the providers; no presenter exists until injectMembers runs.
   */
  public ProfileLoadingFragment_MembersInjector(Provider<ProfileLoaderPresenter> presenterProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.menuItemProviderProvider = menuItemProviderProvider;
  }

  public static MembersInjector<ProfileLoadingFragment> create(Provider<ProfileLoaderPresenter> presenterProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider) {
    return new ProfileLoadingFragment_MembersInjector(presenterProvider, menuItemProviderProvider);
  }

  @Override
  public void injectMembers(ProfileLoadingFragment instance) {
    // A fresh pair of get calls happens on each injection, so each fragment instance receives
    // whatever the bindings' scopes return at that moment.
    injectPresenter(instance, presenterProvider.get());
    injectMenuItemProvider(instance, menuItemProviderProvider.get());
  }

  public static void injectPresenter(
      ProfileLoadingFragment instance, ProfileLoaderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenuItemProvider(
      ProfileLoadingFragment instance,
      PrimaryFragmentActivityMenuItemProvider menuItemProvider) {
    instance.menuItemProvider = menuItemProvider;
  }
}
