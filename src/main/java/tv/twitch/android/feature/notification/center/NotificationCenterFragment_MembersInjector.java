package tv.twitch.android.feature.notification.center;

import dagger.MembersInjector;

import tv.twitch.android.feature.notification.center.view.NotificationCenterPresenter;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

/**
 * Fields are assigned directly, so presenter and menuItemProvider must stay non-private and
 * reachable from this package.
 */
public final class NotificationCenterFragment_MembersInjector implements MembersInjector<NotificationCenterFragment> {
  public static void injectPresenter(NotificationCenterFragment instance,
      NotificationCenterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenuItemProvider(NotificationCenterFragment instance,
      PrimaryFragmentActivityMenuItemProvider menuItemProvider) {
    instance.menuItemProvider = menuItemProvider;
  }
}
