/*
 * Dagger factory for DebugSubscriptionProductsModelFactory, which takes no dependencies. create
 * always returns one shared factory held in a lazily loaded holder class, and each get() builds a
 * new instance.
 */
package tv.twitch.android.shared.subscriptions.debug;

import dagger.internal.Factory;

public final class DebugSubscriptionProductsModelFactory_Factory implements Factory<DebugSubscriptionProductsModelFactory> {
  @Override
  public DebugSubscriptionProductsModelFactory get() {
    return newInstance();
  }

  public static DebugSubscriptionProductsModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugSubscriptionProductsModelFactory newInstance() {
    return new DebugSubscriptionProductsModelFactory();
  }

  private static final class InstanceHolder {
    private static final DebugSubscriptionProductsModelFactory_Factory INSTANCE = new DebugSubscriptionProductsModelFactory_Factory();
  }
}
