/*
 * Fills three fields of a GameCampaignsFragment from Providers handed in at construction: the
 * presenter, the bottom-navigation host and the menu item provider. injectMembers pulls one value
 * from each Provider and passes it to a static setter that writes the field directly. Because of
 * that direct write, those fields must not be private and the fragment's class must stay in this
 * package.
 */
package tv.twitch.android.feature.drops.campaign.gameCampaigns;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.twitch.android.core.activities.HasBottomNavigation;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

public final class GameCampaignsFragment_MembersInjector implements MembersInjector<GameCampaignsFragment> {
  /**
   * Each Provider is stored instead of a value, so every injectMembers call asks for a fresh
   * get(). Whether that returns a new object depends on the Provider's own scoping.
   */
  private final Provider<GameCampaignsPresenter> gameCampaignsPresenterProvider;
  private final Provider<HasBottomNavigation> hasBottomNavigationProvider;
  private final Provider<PrimaryFragmentActivityMenuItemProvider> primaryFragmentActivityMenuItemProviderProvider;

  public GameCampaignsFragment_MembersInjector(Provider<GameCampaignsPresenter> gameCampaignsPresenterProvider, Provider<HasBottomNavigation> hasBottomNavigationProvider, Provider<PrimaryFragmentActivityMenuItemProvider> primaryFragmentActivityMenuItemProviderProvider) {
    this.gameCampaignsPresenterProvider = gameCampaignsPresenterProvider;
    this.hasBottomNavigationProvider = hasBottomNavigationProvider;
    this.primaryFragmentActivityMenuItemProviderProvider = primaryFragmentActivityMenuItemProviderProvider;
  }

  public static MembersInjector<GameCampaignsFragment> create(Provider<GameCampaignsPresenter> gameCampaignsPresenterProvider, Provider<HasBottomNavigation> hasBottomNavigationProvider, Provider<PrimaryFragmentActivityMenuItemProvider> primaryFragmentActivityMenuItemProviderProvider) {
    return new GameCampaignsFragment_MembersInjector(gameCampaignsPresenterProvider, hasBottomNavigationProvider, primaryFragmentActivityMenuItemProviderProvider);
  }

  /**
   * Assigns in a fixed order: presenter, then bottom navigation, then menu item provider. If a
   * Provider throws, the later fields are left unset, and no value is null-checked before it is
   * stored.
   */
  @Override
  public void injectMembers(GameCampaignsFragment instance) {
    injectPresenter(instance, gameCampaignsPresenterProvider.get());
    injectHasBottomNavigation(instance, hasBottomNavigationProvider.get());
    injectMenuItemProvider(instance, primaryFragmentActivityMenuItemProviderProvider.get());
  }

    /**
     * The static setters let other code set one field without building an injector. Calling one
     * again simply overwrites the earlier value.
     */
    public static void injectPresenter(GameCampaignsFragment gameCampaignsFragment, GameCampaignsPresenter gameCampaignsPresenter) {
        gameCampaignsFragment.presenter = gameCampaignsPresenter;
    }

    public static void injectHasBottomNavigation(GameCampaignsFragment gameCampaignsFragment, HasBottomNavigation hasBottomNavigation) {
        gameCampaignsFragment.hasBottomNavigation = hasBottomNavigation;
    }

    public static void injectMenuItemProvider(GameCampaignsFragment gameCampaignsFragment, PrimaryFragmentActivityMenuItemProvider primaryFragmentActivityMenuItemProvider) {
        gameCampaignsFragment.menuItemProvider = primaryFragmentActivityMenuItemProvider;
    }
}
