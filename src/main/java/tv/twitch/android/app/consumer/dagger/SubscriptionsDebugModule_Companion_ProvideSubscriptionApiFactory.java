/*
 * Supplies the SubscriptionApi binding: the companion of SubscriptionsDebugModule is given the
 * regular SubscriptionApiImpl, the DebugSubscriptionApiImpl and the commerce debug preference
 * file, each as a Lazy, so obtaining any of them is left to that method. get() wraps the three
 * stored providers and delegates to the static provideSubscriptionApi, which calls the companion
 * and null-checks its result.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.api.SubscriptionApiImpl;
import tv.twitch.android.api.subscriptions.DebugSubscriptionApiImpl;
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile;
import tv.twitch.android.shared.subscriptions.pub.SubscriptionApi;

public final class SubscriptionsDebugModule_Companion_ProvideSubscriptionApiFactory implements Factory<SubscriptionApi> {
  private final Provider<SubscriptionApiImpl> subscriptionApiImplProvider;

  private final Provider<DebugSubscriptionApiImpl> debugSubscriptionApiImplProvider;

  private final Provider<CommerceDebugSharedPreferenceFile> commerceDebugSharedPrefsProvider;

  public SubscriptionsDebugModule_Companion_ProvideSubscriptionApiFactory(
      Provider<SubscriptionApiImpl> subscriptionApiImplProvider,
      Provider<DebugSubscriptionApiImpl> debugSubscriptionApiImplProvider,
      Provider<CommerceDebugSharedPreferenceFile> commerceDebugSharedPrefsProvider) {
    this.subscriptionApiImplProvider = subscriptionApiImplProvider;
    this.debugSubscriptionApiImplProvider = debugSubscriptionApiImplProvider;
    this.commerceDebugSharedPrefsProvider = commerceDebugSharedPrefsProvider;
  }

  @Override
  public SubscriptionApi get() {
    // Each get() creates three new DoubleCheck wrappers, so instances are cached only within that
    // one call; a provider whose Lazy is never read is never asked for an object.
    return provideSubscriptionApi(DoubleCheck.lazy(subscriptionApiImplProvider), DoubleCheck.lazy(debugSubscriptionApiImplProvider), DoubleCheck.lazy(commerceDebugSharedPrefsProvider));
  }

  public static SubscriptionsDebugModule_Companion_ProvideSubscriptionApiFactory create(
      Provider<SubscriptionApiImpl> subscriptionApiImplProvider,
      Provider<DebugSubscriptionApiImpl> debugSubscriptionApiImplProvider,
      Provider<CommerceDebugSharedPreferenceFile> commerceDebugSharedPrefsProvider) {
    return new SubscriptionsDebugModule_Companion_ProvideSubscriptionApiFactory(subscriptionApiImplProvider, debugSubscriptionApiImplProvider, commerceDebugSharedPrefsProvider);
  }

  public static SubscriptionApi provideSubscriptionApi(
      Lazy<SubscriptionApiImpl> subscriptionApiImpl,
      Lazy<DebugSubscriptionApiImpl> debugSubscriptionApiImpl,
      Lazy<CommerceDebugSharedPreferenceFile> commerceDebugSharedPrefs) {
    // checkNotNullFromProvides throws a NullPointerException if the companion returns null, so the
    // SubscriptionApi handed back is never null.
    return Preconditions.checkNotNullFromProvides(SubscriptionsDebugModule.Companion.provideSubscriptionApi(subscriptionApiImpl, debugSubscriptionApiImpl, commerceDebugSharedPrefs));
  }
}
