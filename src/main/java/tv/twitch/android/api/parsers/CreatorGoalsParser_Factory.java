/*
 * Supplies CreatorGoalsParser to Dagger; with no dependencies, get() hands back a new parser via
 * newInstance().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class CreatorGoalsParser_Factory implements Factory<CreatorGoalsParser> {
  @Override
  public CreatorGoalsParser get() {
    return newInstance();
  }

  public static CreatorGoalsParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreatorGoalsParser newInstance() {
    return new CreatorGoalsParser();
  }

  /**
   * The JVM initializes this holder once, on first use by create(), so one factory is shared.
   */
  private static final class InstanceHolder {
    private static final CreatorGoalsParser_Factory INSTANCE = new CreatorGoalsParser_Factory();
  }
}
