/*
 * Creates RamUsageCrashlyticsTracker objects, which need no dependencies. The factory therefore
 * holds no state, and one shared factory instance serves every caller.
 */
package tv.twitch.android.shared.analytics.memory;

import dagger.internal.Factory;

public final class RamUsageCrashlyticsTracker_Factory implements Factory<RamUsageCrashlyticsTracker> {
  @Override
  public RamUsageCrashlyticsTracker get() {
    return newInstance();
  }

  public static RamUsageCrashlyticsTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RamUsageCrashlyticsTracker newInstance() {
    return new RamUsageCrashlyticsTracker();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on the first create() call, which gives a lazily built
     * singleton without explicit locking.
     */
    private static final RamUsageCrashlyticsTracker_Factory INSTANCE = new RamUsageCrashlyticsTracker_Factory();
  }
}
