package tv.twitch.android.feature.drops;

import dagger.MembersInjector;

import tv.twitch.android.core.activities.HasBottomNavigation;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

/**
 * Dagger calls these setters on a DropsPagerFragment that already exists. Each one writes a field
 * directly, so those fields must stay visible to this package.
 */
public final class DropsPagerFragment_MembersInjector implements MembersInjector<DropsPagerFragment> {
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
