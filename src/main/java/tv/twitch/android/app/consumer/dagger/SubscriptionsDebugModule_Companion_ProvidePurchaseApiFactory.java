/*
 * Supplies the PurchaseApi binding by handing lazily wrapped PurchaseApiImpl, DebugPurchaseApiImpl
 * and commerce debug preference file providers to the companion of SubscriptionsDebugModule. get()
 * builds the Lazy wrappers from the stored providers on each call, and the static
 * providePurchaseApi forwards them and null-checks what comes back. create is a shorthand for the
 * constructor with the same three providers.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.api.PurchaseApiImpl;
import tv.twitch.android.shared.billing.pub.api.PurchaseApi;
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile;
import tv.twitch.android.shared.subscriptions.debug.DebugPurchaseApiImpl;

public final class SubscriptionsDebugModule_Companion_ProvidePurchaseApiFactory implements Factory<PurchaseApi> {
  private final Provider<PurchaseApiImpl> purchaseApiImplProvider;

  private final Provider<DebugPurchaseApiImpl> debugPurchaseApiImplProvider;

  private final Provider<CommerceDebugSharedPreferenceFile> commerceDebugSharedPrefsProvider;

  public SubscriptionsDebugModule_Companion_ProvidePurchaseApiFactory(
      Provider<PurchaseApiImpl> purchaseApiImplProvider,
      Provider<DebugPurchaseApiImpl> debugPurchaseApiImplProvider,
      Provider<CommerceDebugSharedPreferenceFile> commerceDebugSharedPrefsProvider) {
    this.purchaseApiImplProvider = purchaseApiImplProvider;
    this.debugPurchaseApiImplProvider = debugPurchaseApiImplProvider;
    this.commerceDebugSharedPrefsProvider = commerceDebugSharedPrefsProvider;
  }

  @Override
  public PurchaseApi get() {
    // Passing Lazy rather than instances means a provider is only invoked if the companion method
    // calls get() on its wrapper, and a wrapper read twice within one call returns the same
    // object.
    return providePurchaseApi(DoubleCheck.lazy(purchaseApiImplProvider), DoubleCheck.lazy(debugPurchaseApiImplProvider), DoubleCheck.lazy(commerceDebugSharedPrefsProvider));
  }

  public static SubscriptionsDebugModule_Companion_ProvidePurchaseApiFactory create(
      Provider<PurchaseApiImpl> purchaseApiImplProvider,
      Provider<DebugPurchaseApiImpl> debugPurchaseApiImplProvider,
      Provider<CommerceDebugSharedPreferenceFile> commerceDebugSharedPrefsProvider) {
    return new SubscriptionsDebugModule_Companion_ProvidePurchaseApiFactory(purchaseApiImplProvider, debugPurchaseApiImplProvider, commerceDebugSharedPrefsProvider);
  }

  public static PurchaseApi providePurchaseApi(Lazy<PurchaseApiImpl> purchaseApiImpl,
      Lazy<DebugPurchaseApiImpl> debugPurchaseApiImpl,
      Lazy<CommerceDebugSharedPreferenceFile> commerceDebugSharedPrefs) {
    // A null from the companion method surfaces as a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(SubscriptionsDebugModule.Companion.providePurchaseApi(purchaseApiImpl, debugPurchaseApiImpl, commerceDebugSharedPrefs));
  }
}
