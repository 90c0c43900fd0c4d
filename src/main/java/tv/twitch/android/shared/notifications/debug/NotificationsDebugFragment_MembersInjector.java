package tv.twitch.android.shared.notifications.debug;

import dagger.MembersInjector;

/**
 * Sets the presenter field directly, so that field cannot be private.
 */
public final class NotificationsDebugFragment_MembersInjector implements MembersInjector<NotificationsDebugFragment> {

  public static void injectPresenter(NotificationsDebugFragment instance,
      NotificationsDebugPresenter presenter) {
    // Assigns the field directly, with no null check.
    instance.presenter = presenter;
  }
}
