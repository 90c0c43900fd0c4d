/*
 * Dagger factory for CheerInfoModelParser; it has no dependencies, so get() builds a fresh parser
 * through newInstance().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class CheerInfoModelParser_Factory implements Factory<CheerInfoModelParser> {
  @Override
  public CheerInfoModelParser get() {
    return newInstance();
  }

  public static CheerInfoModelParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheerInfoModelParser newInstance() {
    return new CheerInfoModelParser();
  }

  /**
   * Created on the first create() call; the JVM runs this initialization once, so all callers get
   * one shared factory.
   */
  private static final class InstanceHolder {
    private static final CheerInfoModelParser_Factory INSTANCE = new CheerInfoModelParser_Factory();
  }
}
