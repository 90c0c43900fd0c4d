/*
 * Sets the presenter field of a NotificationsDebugFragment to a NotificationsDebugPresenter taken
 * from a Dagger provider, either through injectMembers or through the static injectPresenter.
 */
package tv.twitch.android.shared.notifications.debug;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationsDebugFragment_MembersInjector implements MembersInjector<NotificationsDebugFragment> {
  private final Provider<NotificationsDebugPresenter> presenterProvider;

  public NotificationsDebugFragment_MembersInjector(Provider<NotificationsDebugPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationsDebugFragment> create(Provider<NotificationsDebugPresenter> presenterProvider) {
    return new NotificationsDebugFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationsDebugFragment instance) {
    // Calls get on the provider at each injection, so whether fragments share one presenter
    // depends on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(NotificationsDebugFragment instance,
      NotificationsDebugPresenter presenter) {
    // Assigns the field directly with no null check, so the fragment's presenter field must be
    // visible in this package.
    instance.presenter = presenter;
  }
}
