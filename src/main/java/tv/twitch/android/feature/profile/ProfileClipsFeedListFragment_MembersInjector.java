/*
 * Sets the clip feed presenter and the menu item provider on a ProfileClipsFeedListFragment.
 * injectMembers calls get on each stored provider once, presenter first, and passes each value to
 * a static setter that writes the fragment field directly.
 */
package tv.twitch.android.feature.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

public final class ProfileClipsFeedListFragment_MembersInjector implements MembersInjector<ProfileClipsFeedListFragment> {
  private final Provider<ProfileClipsFeedPresenter> mPresenterProvider;
  /**
   * The doubled name comes from a field called menuItemProvider combined with the Provider wrapper
   * around it.
   */
  private final Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider;

  public ProfileClipsFeedListFragment_MembersInjector(Provider<ProfileClipsFeedPresenter> mPresenterProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.menuItemProviderProvider = menuItemProviderProvider;
  }

  public static MembersInjector<ProfileClipsFeedListFragment> create(Provider<ProfileClipsFeedPresenter> mPresenterProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider) {
    return new ProfileClipsFeedListFragment_MembersInjector(mPresenterProvider, menuItemProviderProvider);
  }

  @Override
  public void injectMembers(ProfileClipsFeedListFragment instance) {
    // Both fields are set before Android's onCreate runs, so the presenter registration and the
    // menu hiding in the fragment find them non-null.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMenuItemProvider(instance, menuItemProviderProvider.get());
  }

  /**
   * The setter name follows the fragment's mPresenter field name as it stands.
   */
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
