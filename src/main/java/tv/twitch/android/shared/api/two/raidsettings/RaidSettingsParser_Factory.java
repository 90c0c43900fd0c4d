/*
 * Supplies RaidSettingsParser objects, which have no dependencies. create hands out a single
 * shared factory from a lazy holder, and get returns a new parser on each call.
 */
package tv.twitch.android.shared.api.two.raidsettings;

import dagger.internal.Factory;

public final class RaidSettingsParser_Factory implements Factory<RaidSettingsParser> {
  @Override
  public RaidSettingsParser get() {
    return newInstance();
  }

  public static RaidSettingsParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RaidSettingsParser newInstance() {
    return new RaidSettingsParser();
  }

  /**
   * Holder idiom: class loading defers creation of the shared factory until create is first
   * called, and makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final RaidSettingsParser_Factory INSTANCE = new RaidSettingsParser_Factory();
  }
}
