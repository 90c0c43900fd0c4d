/*
 * Completes a DropCampaignFragment after it has been created by setting four fields: its
 * presenter, bottom-navigation host, campaign view helper and menu item provider. injectMembers
 * draws one value from each stored Provider and passes it to a static setter that writes the field
 * directly. The setters are public and static, so they can also set a single field outside
 * injectMembers. No value is checked, so the fragment's fields are exactly what the providers
 * return.
 */
package tv.twitch.android.feature.drops.campaign.details;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.twitch.android.core.activities.HasBottomNavigation;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

public final class DropCampaignFragment_MembersInjector implements MembersInjector<DropCampaignFragment> {
  private final Provider<DropCampaignPresenter> presenterProvider;
  private final Provider<HasBottomNavigation> hasBottomNavigationProvider;
  private final Provider<DropCampaignViewHelper> campaignViewHelperProvider;
  private final Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider;

  public DropCampaignFragment_MembersInjector(Provider<DropCampaignPresenter> presenterProvider, Provider<HasBottomNavigation> hasBottomNavigationProvider, Provider<DropCampaignViewHelper> campaignViewHelperProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.hasBottomNavigationProvider = hasBottomNavigationProvider;
    this.campaignViewHelperProvider = campaignViewHelperProvider;
    this.menuItemProviderProvider = menuItemProviderProvider;
  }

  /**
   * Static entry point that wraps four providers in a new injector. Because this factory method
   * returns the MembersInjector interface, callers depend on that interface rather than on this
   * class.
   */
  public static MembersInjector<DropCampaignFragment> create(Provider<DropCampaignPresenter> presenterProvider, Provider<HasBottomNavigation> hasBottomNavigationProvider, Provider<DropCampaignViewHelper> campaignViewHelperProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider) {
    return new DropCampaignFragment_MembersInjector(presenterProvider, hasBottomNavigationProvider, campaignViewHelperProvider, menuItemProviderProvider);
  }

  /**
   * Providers are resolved in the order presenter, bottom navigation, view helper, then menu item
   * provider. Each one runs once per call, so repeated injection overwrites all four fields.
   */
  @Override
  public void injectMembers(DropCampaignFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectHasBottomNavigation(instance, hasBottomNavigationProvider.get());
    injectCampaignViewHelper(instance, campaignViewHelperProvider.get());
    injectMenuItemProvider(instance, menuItemProviderProvider.get());
  }

  public static void injectPresenter(DropCampaignFragment instance, DropCampaignPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHasBottomNavigation(DropCampaignFragment instance,
      HasBottomNavigation hasBottomNavigation) {
    instance.hasBottomNavigation = hasBottomNavigation;
  }

  /**
   * This writes the field directly and replaces any helper the fragment already held.
   */
  public static void injectCampaignViewHelper(DropCampaignFragment instance,
      DropCampaignViewHelper campaignViewHelper) {
    instance.campaignViewHelper = campaignViewHelper;
  }

  public static void injectMenuItemProvider(DropCampaignFragment instance,
      PrimaryFragmentActivityMenuItemProvider menuItemProvider) {
    instance.menuItemProvider = menuItemProvider;
  }
}
