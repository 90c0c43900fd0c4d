/*
 * Fills four fields of a DropDetailsFragment from Providers kept since construction: its
 * presenter, the bottom-navigation host, the collapsible action bar holder and the menu item
 * provider. injectMembers takes one value from each Provider and passes it to a static setter that
 * writes the field directly. This works only while those fields are non-private and the fragment
 * stays in this package.
 */
package tv.twitch.android.feature.drops.inventory.details;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.twitch.android.core.activities.HasBottomNavigation;
import tv.twitch.android.core.fragments.HasCollapsibleActionBar;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

public final class DropDetailsFragment_MembersInjector implements MembersInjector<DropDetailsFragment> {
  /**
   * Providers are stored instead of values, so each injectMembers call triggers a new get() on
   * every one of them. One injector can therefore serve many fragment instances.
   */
  private final Provider<DropDetailsPresenter> dropDetailsPresenterProvider;
  private final Provider<HasBottomNavigation> hasBottomNavigationProvider;
  private final Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider;
  private final Provider<PrimaryFragmentActivityMenuItemProvider> primaryFragmentActivityMenuItemProviderProvider;

  public DropDetailsFragment_MembersInjector(Provider<DropDetailsPresenter> dropDetailsPresenterProvider, Provider<HasBottomNavigation> hasBottomNavigationProvider, Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider, Provider<PrimaryFragmentActivityMenuItemProvider> primaryFragmentActivityMenuItemProviderProvider) {
    this.dropDetailsPresenterProvider = dropDetailsPresenterProvider;
    this.hasBottomNavigationProvider = hasBottomNavigationProvider;
    this.hasCollapsibleActionBarProvider = hasCollapsibleActionBarProvider;
    this.primaryFragmentActivityMenuItemProviderProvider = primaryFragmentActivityMenuItemProviderProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers. The
   * argument order must match the constructor's.
   */
  public static MembersInjector<DropDetailsFragment> create(Provider<DropDetailsPresenter> dropDetailsPresenterProvider, Provider<HasBottomNavigation> hasBottomNavigationProvider, Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider, Provider<PrimaryFragmentActivityMenuItemProvider> primaryFragmentActivityMenuItemProviderProvider) {
    return new DropDetailsFragment_MembersInjector(dropDetailsPresenterProvider, hasBottomNavigationProvider, hasCollapsibleActionBarProvider, primaryFragmentActivityMenuItemProviderProvider);
  }

  /**
   * Fields are assigned in declaration order, presenter first. If any Provider throws, the fields
   * after it keep their earlier values, and a null from a Provider is stored as is.
   */
  @Override
  public void injectMembers(DropDetailsFragment instance) {
    injectPresenter(instance, dropDetailsPresenterProvider.get());
    injectHasBottomNavigation(instance, hasBottomNavigationProvider.get());
    injectHasCollapsibleActionBar(instance, hasCollapsibleActionBarProvider.get());
    injectMenuItemProvider(instance, primaryFragmentActivityMenuItemProviderProvider.get());
  }

    public static void injectPresenter(DropDetailsFragment dropDetailsFragment, DropDetailsPresenter dropDetailsPresenter) {
        dropDetailsFragment.presenter = dropDetailsPresenter;
    }

    public static void injectHasBottomNavigation(DropDetailsFragment dropDetailsFragment, HasBottomNavigation hasBottomNavigation) {
        dropDetailsFragment.hasBottomNavigation = hasBottomNavigation;
    }

    /**
     * Like the other static setters, this overwrites the field each time it is called and does not
     * check the value.
     */
    public static void injectHasCollapsibleActionBar(DropDetailsFragment dropDetailsFragment, HasCollapsibleActionBar hasCollapsibleActionBar) {
        dropDetailsFragment.hasCollapsibleActionBar = hasCollapsibleActionBar;
    }

    public static void injectMenuItemProvider(DropDetailsFragment dropDetailsFragment, PrimaryFragmentActivityMenuItemProvider primaryFragmentActivityMenuItemProvider) {
        dropDetailsFragment.menuItemProvider = primaryFragmentActivityMenuItemProvider;
    }
}
