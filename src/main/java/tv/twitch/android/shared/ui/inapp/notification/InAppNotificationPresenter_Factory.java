/*
 * Builds InAppNotificationPresenter objects for Dagger. The factory keeps three providers, for the
 * activity, the container view factory and the notification dispatcher. Each get() reads one value
 * from each provider and passes the three values to newInstance, which always constructs a new
 * presenter. create wraps providers into a factory instance. Callers that already hold the three
 * dependencies can call newInstance directly and skip the providers.
 */
package tv.twitch.android.shared.ui.inapp.notification;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppNotificationPresenter_Factory implements Factory<InAppNotificationPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<InAppNotificationContainerViewDelegate.Factory> containerViewFactoryProvider;

  private final Provider<MainActivityInAppNotificationDispatcher> mainActivityInAppNotificationDispatcherProvider;

  public InAppNotificationPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<InAppNotificationContainerViewDelegate.Factory> containerViewFactoryProvider,
      Provider<MainActivityInAppNotificationDispatcher> mainActivityInAppNotificationDispatcherProvider) {
    this.activityProvider = activityProvider;
    this.containerViewFactoryProvider = containerViewFactoryProvider;
    this.mainActivityInAppNotificationDispatcherProvider = mainActivityInAppNotificationDispatcherProvider;
  }

  @Override
  public InAppNotificationPresenter get() {
    // Providers are read in constructor-parameter order. Any caching or scoping of the activity,
    // factory or dispatcher comes from the providers themselves; this class keeps no state beyond
    // its final fields.
    return newInstance(activityProvider.get(), containerViewFactoryProvider.get(), mainActivityInAppNotificationDispatcherProvider.get());
  }

  public static InAppNotificationPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<InAppNotificationContainerViewDelegate.Factory> containerViewFactoryProvider,
      Provider<MainActivityInAppNotificationDispatcher> mainActivityInAppNotificationDispatcherProvider) {
    return new InAppNotificationPresenter_Factory(activityProvider, containerViewFactoryProvider, mainActivityInAppNotificationDispatcherProvider);
  }

  public static InAppNotificationPresenter newInstance(FragmentActivity activity,
      InAppNotificationContainerViewDelegate.Factory containerViewFactory,
      MainActivityInAppNotificationDispatcher mainActivityInAppNotificationDispatcher) {
    return new InAppNotificationPresenter(activity, containerViewFactory, mainActivityInAppNotificationDispatcher);
  }
}
