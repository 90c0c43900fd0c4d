/*
 * Provides GiftSubscriptionPurchaseDao to Dagger by resolving a Context and handing it to the
 * companion object's provideGiftSubscriptionPurchaseDao. The factory holds only the Context
 * Provider, and every get call repeats both the lookup and the companion call.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.db.GiftSubscriptionPurchaseDao;

public final class SubscriptionsModule_Companion_ProvideGiftSubscriptionPurchaseDaoFactory implements Factory<GiftSubscriptionPurchaseDao> {

    private final Provider<Context> contextProvider;

    public SubscriptionsModule_Companion_ProvideGiftSubscriptionPurchaseDaoFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public GiftSubscriptionPurchaseDao get() {
        // The Context is fetched at call time, so the factory itself never holds one.
        return provideGiftSubscriptionPurchaseDao(this.contextProvider.get());
    }

    public static SubscriptionsModule_Companion_ProvideGiftSubscriptionPurchaseDaoFactory create(Provider<Context> provider) {
        return new SubscriptionsModule_Companion_ProvideGiftSubscriptionPurchaseDaoFactory(provider);
    }

    public static GiftSubscriptionPurchaseDao provideGiftSubscriptionPurchaseDao(Context context) {
        // If the companion method yields null, a NullPointerException is thrown here.
        return Preconditions.checkNotNullFromProvides(SubscriptionsModule.Companion.provideGiftSubscriptionPurchaseDao(context));
    }
}
