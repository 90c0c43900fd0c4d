/*
 * Fills three fields of a DropsPagerFragment that already exists rather than constructing one.
 * injectMembers pulls one value from each stored Provider and hands it to a static setter that
 * assigns the matching field directly. The setters can also be called on their own, which needs
 * those fields to be visible from this package. Nothing here checks for null, so a Provider that
 * returns null leaves that field null.
 */
package tv.twitch.android.feature.drops;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.twitch.android.core.activities.HasBottomNavigation;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

public final class DropsPagerFragment_MembersInjector implements MembersInjector<DropsPagerFragment> {
  private final Provider<DropsPagerPresenter> presenterProvider;
  private final Provider<HasBottomNavigation> hasBottomNavigationProvider;
  private final Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider;

  public DropsPagerFragment_MembersInjector(Provider<DropsPagerPresenter> presenterProvider, Provider<HasBottomNavigation> hasBottomNavigationProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.hasBottomNavigationProvider = hasBottomNavigationProvider;
    this.menuItemProviderProvider = menuItemProviderProvider;
  }

  public static MembersInjector<DropsPagerFragment> create(Provider<DropsPagerPresenter> presenterProvider, Provider<HasBottomNavigation> hasBottomNavigationProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider) {
    return new DropsPagerFragment_MembersInjector(presenterProvider, hasBottomNavigationProvider, menuItemProviderProvider);
  }

  /**
   * Fields are set in the order presenter, bottom navigation, then menu item provider, with one
   * get() per provider per call. Injecting the same fragment twice replaces every field with fresh
   * provider results.
   */
  @Override
  public void injectMembers(DropsPagerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectHasBottomNavigation(instance, hasBottomNavigationProvider.get());
    injectMenuItemProvider(instance, menuItemProviderProvider.get());
  }

  public static void injectPresenter(DropsPagerFragment instance, DropsPagerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHasBottomNavigation(DropsPagerFragment instance,
      HasBottomNavigation hasBottomNavigation) {
    instance.hasBottomNavigation = hasBottomNavigation;
  }

  public static void injectMenuItemProvider(DropsPagerFragment instance,
      PrimaryFragmentActivityMenuItemProvider menuItemProvider) {
    instance.menuItemProvider = menuItemProvider;
  }
}
