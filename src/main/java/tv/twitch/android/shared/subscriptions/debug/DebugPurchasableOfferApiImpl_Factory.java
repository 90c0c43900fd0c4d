/*
 * Dagger factory for DebugPurchasableOfferApiImpl. It keeps a provider of
 * DebugPurchaseProductModelFactory and asks it for a value on each get(). The static newInstance
 * also lets callers pass that dependency in directly.
 */
package tv.twitch.android.shared.subscriptions.debug;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugPurchasableOfferApiImpl_Factory implements Factory<DebugPurchasableOfferApiImpl> {
  private final Provider<DebugPurchaseProductModelFactory> debugPurchaseProductModelFactoryProvider;

  public DebugPurchasableOfferApiImpl_Factory(
      Provider<DebugPurchaseProductModelFactory> debugPurchaseProductModelFactoryProvider) {
    this.debugPurchaseProductModelFactoryProvider = debugPurchaseProductModelFactoryProvider;
  }

  @Override
  public DebugPurchasableOfferApiImpl get() {
    // Constructs a new DebugPurchasableOfferApiImpl on every call; any reuse or scoping has to be
    // applied by whatever wraps this factory.
    return newInstance(debugPurchaseProductModelFactoryProvider.get());
  }

  public static DebugPurchasableOfferApiImpl_Factory create(
      Provider<DebugPurchaseProductModelFactory> debugPurchaseProductModelFactoryProvider) {
    return new DebugPurchasableOfferApiImpl_Factory(debugPurchaseProductModelFactoryProvider);
  }

  public static DebugPurchasableOfferApiImpl newInstance(
      DebugPurchaseProductModelFactory debugPurchaseProductModelFactory) {
    return new DebugPurchasableOfferApiImpl(debugPurchaseProductModelFactory);
  }
}
