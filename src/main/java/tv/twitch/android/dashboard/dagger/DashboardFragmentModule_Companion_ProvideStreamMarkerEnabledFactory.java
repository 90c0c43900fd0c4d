/*
 * Supplies the companion's provideStreamMarkerEnabled() result to the injector, and get() boxes
 * the primitive into a Boolean.
 */
package tv.twitch.android.dashboard.dagger;

import dagger.internal.Factory;

/**
 * Stream markers are on on the dashboard. No inputs, so one factory instance is shared.
 */
public final class DashboardFragmentModule_Companion_ProvideStreamMarkerEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideStreamMarkerEnabled();
  }

  public static DashboardFragmentModule_Companion_ProvideStreamMarkerEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideStreamMarkerEnabled() {
    return DashboardFragmentModule.Companion.provideStreamMarkerEnabled();
  }

  /**
   * The holder idiom defers building INSTANCE until create() first touches InstanceHolder, and the
   * JVM's class initialization runs that once.
   */
  private static final class InstanceHolder {
    private static final DashboardFragmentModule_Companion_ProvideStreamMarkerEnabledFactory INSTANCE = new DashboardFragmentModule_Companion_ProvideStreamMarkerEnabledFactory();
  }
}
