package tv.twitch.android.feature.drops.campaign.details;

import dagger.MembersInjector;

import tv.twitch.android.core.activities.HasBottomNavigation;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

/**
 * Dagger calls these setters after DropCampaignFragment is constructed, so none of the four values
 * is there inside its constructor. Each setter writes a field directly, so those fields must stay
 * visible to this package.
 */
public final class DropCampaignFragment_MembersInjector implements MembersInjector<DropCampaignFragment> {
  public static void injectPresenter(DropCampaignFragment instance, DropCampaignPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHasBottomNavigation(DropCampaignFragment instance,
      HasBottomNavigation hasBottomNavigation) {
    instance.hasBottomNavigation = hasBottomNavigation;
  }

  public static void injectCampaignViewHelper(DropCampaignFragment instance,
      DropCampaignViewHelper campaignViewHelper) {
    instance.campaignViewHelper = campaignViewHelper;
  }

  public static void injectMenuItemProvider(DropCampaignFragment instance,
      PrimaryFragmentActivityMenuItemProvider menuItemProvider) {
    instance.menuItemProvider = menuItemProvider;
  }
}
