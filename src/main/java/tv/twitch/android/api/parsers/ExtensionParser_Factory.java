/*
 * Dagger factory for ExtensionParser, which needs no dependencies; get() returns a fresh parser
 * from newInstance().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class ExtensionParser_Factory implements Factory<ExtensionParser> {
  @Override
  public ExtensionParser get() {
    return newInstance();
  }

  public static ExtensionParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExtensionParser newInstance() {
    return new ExtensionParser();
  }

  /**
   * Built lazily on the first create() call; the JVM guards the initialization, so one factory is
   * shared.
   */
  private static final class InstanceHolder {
    private static final ExtensionParser_Factory INSTANCE = new ExtensionParser_Factory();
  }
}
