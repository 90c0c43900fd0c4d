/*
 * Supplies ModerationSettingsParser objects, which take no dependencies. create returns one shared
 * factory held in a lazy holder class, and get builds a new parser on every call.
 */
package tv.twitch.android.shared.api.two.moderationsettings;

import dagger.internal.Factory;

public final class ModerationSettingsParser_Factory implements Factory<ModerationSettingsParser> {
  @Override
  public ModerationSettingsParser get() {
    return newInstance();
  }

  public static ModerationSettingsParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ModerationSettingsParser newInstance() {
    return new ModerationSettingsParser();
  }

  /**
   * The JVM initialises this holder on first access, which gives create a lazily built singleton
   * factory without locking.
   */
  private static final class InstanceHolder {
    private static final ModerationSettingsParser_Factory INSTANCE = new ModerationSettingsParser_Factory();
  }
}
