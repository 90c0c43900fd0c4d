/*
 * Supplies SquadStreamSettingsParser objects, which need no dependencies. create returns one
 * factory shared across the process through a lazy holder class, and get still constructs a new
 * parser on every call.
 */
package tv.twitch.android.shared.api.two.squadstreamsettings;

import dagger.internal.Factory;

public final class SquadStreamSettingsParser_Factory implements Factory<SquadStreamSettingsParser> {
  @Override
  public SquadStreamSettingsParser get() {
    return newInstance();
  }

  public static SquadStreamSettingsParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SquadStreamSettingsParser newInstance() {
    return new SquadStreamSettingsParser();
  }

  /**
   * Deferred, thread-safe creation of the shared factory, relying on JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final SquadStreamSettingsParser_Factory INSTANCE = new SquadStreamSettingsParser_Factory();
  }
}
