/*
 * Dagger factory for DebugPurchaseApiImpl, which needs no dependencies. create returns one shared
 * factory, and each get() builds a new instance.
 */
package tv.twitch.android.shared.subscriptions.debug;

import dagger.internal.Factory;

public final class DebugPurchaseApiImpl_Factory implements Factory<DebugPurchaseApiImpl> {
  @Override
  public DebugPurchaseApiImpl get() {
    return newInstance();
  }

  public static DebugPurchaseApiImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugPurchaseApiImpl newInstance() {
    return new DebugPurchaseApiImpl();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, so the JVM creates the
   * single factory lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final DebugPurchaseApiImpl_Factory INSTANCE = new DebugPurchaseApiImpl_Factory();
  }
}
