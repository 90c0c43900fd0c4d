/*
 * Dagger factory for BitsBalanceModelParser; with no dependencies, each get() builds a fresh
 * parser through newInstance().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class BitsBalanceModelParser_Factory implements Factory<BitsBalanceModelParser> {
  @Override
  public BitsBalanceModelParser get() {
    return newInstance();
  }

  public static BitsBalanceModelParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BitsBalanceModelParser newInstance() {
    return new BitsBalanceModelParser();
  }

  /**
   * Created on the first create() call, and the JVM runs class initialization once, so all callers
   * share this factory.
   */
  private static final class InstanceHolder {
    private static final BitsBalanceModelParser_Factory INSTANCE = new BitsBalanceModelParser_Factory();
  }
}
