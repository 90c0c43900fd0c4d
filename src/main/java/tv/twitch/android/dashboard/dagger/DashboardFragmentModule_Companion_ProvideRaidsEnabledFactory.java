/*
 * Supplies the companion's provideRaidsEnabled() result to the injector, and get() boxes the
 * primitive boolean into the Boolean that Factory requires.
 */
package tv.twitch.android.dashboard.dagger;

import dagger.internal.Factory;

/**
 * Raids are off on the dashboard. No inputs, so one factory instance is shared.
 */
public final class DashboardFragmentModule_Companion_ProvideRaidsEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideRaidsEnabled();
  }

  public static DashboardFragmentModule_Companion_ProvideRaidsEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so callers can read the flag without a factory object. The companion is asked again on
   * every call.
   */
  public static boolean provideRaidsEnabled() {
    return DashboardFragmentModule.Companion.provideRaidsEnabled();
  }

  private static final class InstanceHolder {
    private static final DashboardFragmentModule_Companion_ProvideRaidsEnabledFactory INSTANCE = new DashboardFragmentModule_Companion_ProvideRaidsEnabledFactory();
  }
}
