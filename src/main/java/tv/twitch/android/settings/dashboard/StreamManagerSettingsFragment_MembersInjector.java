package tv.twitch.android.settings.dashboard;

import dagger.MembersInjector;

import tv.twitch.android.core.activities.HasBottomNavigation;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

/**
 * Writes each dependency straight into a fragment field, so those fields must stay visible to this
 * package; calling a setter again overwrites the earlier value.
 */
public final class StreamManagerSettingsFragment_MembersInjector
    implements MembersInjector<StreamManagerSettingsFragment> {
  public static void injectPresenter(StreamManagerSettingsFragment instance,
      StreamManagerSettingsPresenter presenter) {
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
