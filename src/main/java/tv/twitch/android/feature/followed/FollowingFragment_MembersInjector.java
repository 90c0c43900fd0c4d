/*
 * Sets the presenter, account manager and viewer-mode menu helper fields of an already constructed
 * FollowingFragment. injectMembers reads each provider once and assigns the fields in that order,
 * and the static setters allow each field to be set on its own.
 */
package tv.twitch.android.feature.followed;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.routing.routers.menu.ViewerModeMenuHelper;

public final class FollowingFragment_MembersInjector implements MembersInjector<FollowingFragment> {
  private final Provider<FollowedListPresenter> mPresenterProvider;

  private final Provider<TwitchAccountManager> mTwitchAccountManagerProvider;

  private final Provider<ViewerModeMenuHelper> mViewerModeMenuHelperProvider;

  public FollowingFragment_MembersInjector(Provider<FollowedListPresenter> mPresenterProvider,
      Provider<TwitchAccountManager> mTwitchAccountManagerProvider,
      Provider<ViewerModeMenuHelper> mViewerModeMenuHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTwitchAccountManagerProvider = mTwitchAccountManagerProvider;
    this.mViewerModeMenuHelperProvider = mViewerModeMenuHelperProvider;
  }

  @Override
  public void injectMembers(FollowingFragment instance) {
    // Each provider is read at injection time, so the values a fragment gets depend on the
    // provider's binding, not on this injector.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTwitchAccountManager(instance, mTwitchAccountManagerProvider.get());
    injectMViewerModeMenuHelper(instance, mViewerModeMenuHelperProvider.get());
  }

  public static void injectMPresenter(FollowingFragment instance, FollowedListPresenter mPresenter) {
    // A direct field write, so FollowingFragment must keep mPresenter, mTwitchAccountManager and
    // mViewerModeMenuHelper visible within this package.
    instance.mPresenter = mPresenter;
  }

  public static void injectMTwitchAccountManager(FollowingFragment instance,
      TwitchAccountManager mTwitchAccountManager) {
    instance.mTwitchAccountManager = mTwitchAccountManager;
  }

  public static void injectMViewerModeMenuHelper(FollowingFragment instance,
      ViewerModeMenuHelper mViewerModeMenuHelper) {
    instance.mViewerModeMenuHelper = mViewerModeMenuHelper;
  }
}
