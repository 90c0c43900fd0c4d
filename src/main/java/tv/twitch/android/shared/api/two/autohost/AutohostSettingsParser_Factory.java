/*
 * Supplies AutohostSettingsParser objects, which take no constructor arguments, through one shared
 * factory that has no fields.
 */
package tv.twitch.android.shared.api.two.autohost;

import dagger.internal.Factory;

public final class AutohostSettingsParser_Factory implements Factory<AutohostSettingsParser> {
  @Override
  public AutohostSettingsParser get() {
    return newInstance();
  }

  public static AutohostSettingsParser_Factory create() {
    // Returns the single factory kept by the nested class, which the JVM creates the first time
    // create() reaches it. get() still builds a new parser on each call.
    return InstanceHolder.INSTANCE;
  }

  public static AutohostSettingsParser newInstance() {
    return new AutohostSettingsParser();
  }

  private static final class InstanceHolder {
    private static final AutohostSettingsParser_Factory INSTANCE = new AutohostSettingsParser_Factory();
  }
}
