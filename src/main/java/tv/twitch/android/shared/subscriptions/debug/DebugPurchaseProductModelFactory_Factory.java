/*
 * Dagger factory for DebugPurchaseProductModelFactory, which takes no constructor arguments.
 * create always hands back the same lazily created factory, and every get() call returns a new
 * object.
 */
package tv.twitch.android.shared.subscriptions.debug;

import dagger.internal.Factory;

public final class DebugPurchaseProductModelFactory_Factory implements Factory<DebugPurchaseProductModelFactory> {
  @Override
  public DebugPurchaseProductModelFactory get() {
    return newInstance();
  }

  public static DebugPurchaseProductModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugPurchaseProductModelFactory newInstance() {
    return new DebugPurchaseProductModelFactory();
  }

  private static final class InstanceHolder {
    private static final DebugPurchaseProductModelFactory_Factory INSTANCE = new DebugPurchaseProductModelFactory_Factory();
  }
}
