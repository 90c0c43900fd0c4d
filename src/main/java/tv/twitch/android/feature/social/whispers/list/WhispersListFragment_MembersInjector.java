package tv.twitch.android.feature.social.whispers.list;

import dagger.MembersInjector;

import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

/**
 * Dagger field injection for WhispersListFragment. Each method assigns one field directly, so
 * those fields cannot be private.
 */
public final class WhispersListFragment_MembersInjector implements MembersInjector<WhispersListFragment> {
  public static void injectPresenter(WhispersListFragment instance, WhisperListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenuItemProvider(WhispersListFragment instance,
      PrimaryFragmentActivityMenuItemProvider menuItemProvider) {
    instance.menuItemProvider = menuItemProvider;
  }
}
