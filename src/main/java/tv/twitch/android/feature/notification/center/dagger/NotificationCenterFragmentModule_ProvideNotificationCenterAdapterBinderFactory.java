/*
 * Dagger factory for the notification center's adapter binder. Each get call takes the activity
 * from its provider and has the module build the binder from it, so the factory keeps no instance
 * of its own.
 */
package tv.twitch.android.feature.notification.center.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.notification.center.view.NotificationCenterAdapterBinder;

public final class NotificationCenterFragmentModule_ProvideNotificationCenterAdapterBinderFactory implements Factory<NotificationCenterAdapterBinder> {
  private final NotificationCenterFragmentModule module;

  private final Provider<FragmentActivity> activityProvider;

  public NotificationCenterFragmentModule_ProvideNotificationCenterAdapterBinderFactory(
      NotificationCenterFragmentModule module, Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NotificationCenterAdapterBinder get() {
    // The activity is looked up at get time rather than at construction, so the factory can be
    // built before an activity exists.
    return provideNotificationCenterAdapterBinder(module, activityProvider.get());
  }

  public static NotificationCenterFragmentModule_ProvideNotificationCenterAdapterBinderFactory create(
      NotificationCenterFragmentModule module, Provider<FragmentActivity> activityProvider) {
    return new NotificationCenterFragmentModule_ProvideNotificationCenterAdapterBinderFactory(module, activityProvider);
  }

  public static NotificationCenterAdapterBinder provideNotificationCenterAdapterBinder(
      NotificationCenterFragmentModule instance, FragmentActivity activity) {
    // Dagger's null check throws if the module returns null, so a missing binder fails at
    // injection instead of later in the screen.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationCenterAdapterBinder(activity));
  }
}
