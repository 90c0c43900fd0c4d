/*
 * Dagger MembersInjector that fills three fields of a StreamManagerSettingsFragment: its
 * presenter, a PrimaryFragmentActivityMenuItemProvider and a HasBottomNavigation. injectMembers
 * resolves each Provider and hands the value to a static per-field setter, which writes straight
 * into the fragment's field. The static setters are public, so generated component code can inject
 * a single field without creating this object.
 */
package tv.twitch.android.settings.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.core.activities.HasBottomNavigation;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

public final class StreamManagerSettingsFragment_MembersInjector
    implements MembersInjector<StreamManagerSettingsFragment> {
  private final Provider<StreamManagerSettingsPresenter> presenterProvider;
  private final Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider;
  private final Provider<HasBottomNavigation> hasBottomNavigationProvider;

  public StreamManagerSettingsFragment_MembersInjector(Provider<StreamManagerSettingsPresenter> presenterProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider, Provider<HasBottomNavigation> hasBottomNavigationProvider) {
    this.presenterProvider = presenterProvider;
    this.menuItemProviderProvider = menuItemProviderProvider;
    this.hasBottomNavigationProvider = hasBottomNavigationProvider;
  }

  public static MembersInjector<StreamManagerSettingsFragment> create(Provider<StreamManagerSettingsPresenter> presenterProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider, Provider<HasBottomNavigation> hasBottomNavigationProvider) {
    return new StreamManagerSettingsFragment_MembersInjector(presenterProvider, menuItemProviderProvider, hasBottomNavigationProvider);
  }

  @Override
  public void injectMembers(StreamManagerSettingsFragment instance) {
    // Fields are filled in this fixed order, each provider resolved just before its assignment, so
    // if a later provider.get() throws, the earlier fields stay set and the rest keep their
    // previous values.
    injectPresenter(instance, presenterProvider.get());
    injectMenuItemProvider(instance, menuItemProviderProvider.get());
    injectHasBottomNavigation(instance, hasBottomNavigationProvider.get());
  }

  public static void injectPresenter(StreamManagerSettingsFragment instance,
      StreamManagerSettingsPresenter presenter) {
    // Plain field assignment with no null check, so whatever the provider returned, null included,
    // is stored.
    instance.presenter = presenter;
  }

  public static void injectMenuItemProvider(StreamManagerSettingsFragment instance,
      PrimaryFragmentActivityMenuItemProvider menuItemProvider) {
    instance.menuItemProvider = menuItemProvider;
  }

  public static void injectHasBottomNavigation(StreamManagerSettingsFragment instance,
      HasBottomNavigation hasBottomNavigation) {
    instance.hasBottomNavigation = hasBottomNavigation;
  }
}
