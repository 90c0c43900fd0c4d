/*
 * Builds PurchaseParser instances, which take no dependencies, through one shared factory that
 * create() returns.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class PurchaseParser_Factory implements Factory<PurchaseParser> {
  @Override
  public PurchaseParser get() {
    return newInstance();
  }

  public static PurchaseParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchaseParser newInstance() {
    return new PurchaseParser();
  }

  /**
   * Created once, on first access, by JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final PurchaseParser_Factory INSTANCE = new PurchaseParser_Factory();
  }
}
