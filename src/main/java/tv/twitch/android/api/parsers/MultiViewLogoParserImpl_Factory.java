/*
 * Produces MultiViewLogoParserImpl instances, which take no dependencies, through one stateless
 * factory object shared via create().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class MultiViewLogoParserImpl_Factory implements Factory<MultiViewLogoParserImpl> {
  @Override
  public MultiViewLogoParserImpl get() {
    return newInstance();
  }

  public static MultiViewLogoParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiViewLogoParserImpl newInstance() {
    return new MultiViewLogoParserImpl();
  }

  /**
   * INSTANCE is built when create() first touches this holder class, and JVM class initialization
   * makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final MultiViewLogoParserImpl_Factory INSTANCE = new MultiViewLogoParserImpl_Factory();
  }
}
