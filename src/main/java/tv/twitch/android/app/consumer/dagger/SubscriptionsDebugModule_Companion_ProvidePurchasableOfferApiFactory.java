/*
 * Supplies the PurchasableOfferApi binding through the companion of SubscriptionsDebugModule,
 * which receives a real implementation, a debug implementation and the commerce debug preference
 * file, all wrapped as Lazy values. get() turns each stored provider into a Lazy and forwards the
 * three to the companion method; the static providePurchasableOfferApi is the same step for
 * callers that already hold Lazy values. The result is checked for null before it is returned.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.api.PurchasableOfferApiImpl;
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile;
import tv.twitch.android.shared.subscriptions.debug.DebugPurchasableOfferApiImpl;
import tv.twitch.android.shared.subscriptions.pub.PurchasableOfferApi;

public final class SubscriptionsDebugModule_Companion_ProvidePurchasableOfferApiFactory implements Factory<PurchasableOfferApi> {
  private final Provider<PurchasableOfferApiImpl> purchasableApiImplProvider;

  private final Provider<DebugPurchasableOfferApiImpl> debugPurchasableApiImplProvider;

  private final Provider<CommerceDebugSharedPreferenceFile> commerceDebugSharedPrefsProvider;

  public SubscriptionsDebugModule_Companion_ProvidePurchasableOfferApiFactory(
      Provider<PurchasableOfferApiImpl> purchasableApiImplProvider,
      Provider<DebugPurchasableOfferApiImpl> debugPurchasableApiImplProvider,
      Provider<CommerceDebugSharedPreferenceFile> commerceDebugSharedPrefsProvider) {
    this.purchasableApiImplProvider = purchasableApiImplProvider;
    this.debugPurchasableApiImplProvider = debugPurchasableApiImplProvider;
    this.commerceDebugSharedPrefsProvider = commerceDebugSharedPrefsProvider;
  }

  @Override
  public PurchasableOfferApi get() {
    // DoubleCheck.lazy defers each provider until its Lazy is first read and then reuses that
    // instance, so an implementation the companion method never reads is never created; fresh
    // wrappers are made on every get(), so nothing is memoized across calls.
    return providePurchasableOfferApi(DoubleCheck.lazy(purchasableApiImplProvider), DoubleCheck.lazy(debugPurchasableApiImplProvider), DoubleCheck.lazy(commerceDebugSharedPrefsProvider));
  }

  public static SubscriptionsDebugModule_Companion_ProvidePurchasableOfferApiFactory create(
      Provider<PurchasableOfferApiImpl> purchasableApiImplProvider,
      Provider<DebugPurchasableOfferApiImpl> debugPurchasableApiImplProvider,
      Provider<CommerceDebugSharedPreferenceFile> commerceDebugSharedPrefsProvider) {
    return new SubscriptionsDebugModule_Companion_ProvidePurchasableOfferApiFactory(purchasableApiImplProvider, debugPurchasableApiImplProvider, commerceDebugSharedPrefsProvider);
  }

  public static PurchasableOfferApi providePurchasableOfferApi(
      Lazy<PurchasableOfferApiImpl> purchasableApiImpl,
      Lazy<DebugPurchasableOfferApiImpl> debugPurchasableApiImpl,
      Lazy<CommerceDebugSharedPreferenceFile> commerceDebugSharedPrefs) {
    return Preconditions.checkNotNullFromProvides(SubscriptionsDebugModule.Companion.providePurchasableOfferApi(purchasableApiImpl, debugPurchasableApiImpl, commerceDebugSharedPrefs));
  }
}
