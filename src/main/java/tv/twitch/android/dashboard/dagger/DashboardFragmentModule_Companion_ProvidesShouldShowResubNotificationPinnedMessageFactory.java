/*
 * Supplies the companion's providesShouldShowResubNotificationPinnedMessage() result to the
 * injector, boxed to Boolean by get().
 */
package tv.twitch.android.dashboard.dagger;

import dagger.internal.Factory;

/**
 * The resub pinned message is off on the dashboard. No inputs, so one factory instance is shared.
 */
public final class DashboardFragmentModule_Companion_ProvidesShouldShowResubNotificationPinnedMessageFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return providesShouldShowResubNotificationPinnedMessage();
  }

  public static DashboardFragmentModule_Companion_ProvidesShouldShowResubNotificationPinnedMessageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so the flag can be read without a factory object. Nothing is cached, so the companion
   * decides the value on every call.
   */
  public static boolean providesShouldShowResubNotificationPinnedMessage() {
    return DashboardFragmentModule.Companion.providesShouldShowResubNotificationPinnedMessage();
  }

  /**
   * The JVM builds INSTANCE on the first create() call, and only once.
   */
  private static final class InstanceHolder {
    private static final DashboardFragmentModule_Companion_ProvidesShouldShowResubNotificationPinnedMessageFactory INSTANCE = new DashboardFragmentModule_Companion_ProvidesShouldShowResubNotificationPinnedMessageFactory();
  }
}
