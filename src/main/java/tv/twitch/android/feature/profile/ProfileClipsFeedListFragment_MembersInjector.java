package tv.twitch.android.feature.profile;

import dagger.MembersInjector;

import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

public final class ProfileClipsFeedListFragment_MembersInjector implements MembersInjector<ProfileClipsFeedListFragment> {
  public static void injectMPresenter(
      ProfileClipsFeedListFragment instance,
      ProfileClipsFeedPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMenuItemProvider(
      ProfileClipsFeedListFragment instance,
      PrimaryFragmentActivityMenuItemProvider menuItemProvider) {
    instance.menuItemProvider = menuItemProvider;
  }
}
