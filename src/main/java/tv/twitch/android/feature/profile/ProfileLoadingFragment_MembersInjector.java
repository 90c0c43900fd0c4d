package tv.twitch.android.feature.profile;

import dagger.MembersInjector;

import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

/**
 * Assigns the presenter and menu item provider fields as plain writes with no checks.
 */
public final class ProfileLoadingFragment_MembersInjector implements MembersInjector<ProfileLoadingFragment> {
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
