package tv.twitch.android.feature.drops.campaign.gameCampaigns;

import dagger.MembersInjector;

import tv.twitch.android.core.activities.HasBottomNavigation;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

/**
 * Stores injected values straight into the fragment's fields. Nothing here checks for null, so
 * each setter must run before the fragment first reads that field.
 */
public final class GameCampaignsFragment_MembersInjector implements MembersInjector<GameCampaignsFragment> {
    public static void injectPresenter(GameCampaignsFragment gameCampaignsFragment, GameCampaignsPresenter gameCampaignsPresenter) {
        gameCampaignsFragment.presenter = gameCampaignsPresenter;
    }

    /**
     * The fragment keeps whatever bottom-navigation host it is given; a later call replaces the
     * earlier one.
     */
    public static void injectHasBottomNavigation(GameCampaignsFragment gameCampaignsFragment, HasBottomNavigation hasBottomNavigation) {
        gameCampaignsFragment.hasBottomNavigation = hasBottomNavigation;
    }

    public static void injectMenuItemProvider(GameCampaignsFragment gameCampaignsFragment, PrimaryFragmentActivityMenuItemProvider primaryFragmentActivityMenuItemProvider) {
        gameCampaignsFragment.menuItemProvider = primaryFragmentActivityMenuItemProvider;
    }
}
