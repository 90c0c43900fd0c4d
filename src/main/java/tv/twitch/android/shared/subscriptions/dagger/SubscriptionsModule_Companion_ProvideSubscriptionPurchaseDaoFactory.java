/*
 * Makes SubscriptionPurchaseDao injectable by resolving a Context and calling the companion
 * object's provideSubscriptionPurchaseDao with it. It holds only the Context Provider, and each
 * get call repeats the full lookup and construction.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.db.SubscriptionPurchaseDao;

public final class SubscriptionsModule_Companion_ProvideSubscriptionPurchaseDaoFactory implements Factory<SubscriptionPurchaseDao> {

    private final Provider<Context> contextProvider;

    public SubscriptionsModule_Companion_ProvideSubscriptionPurchaseDaoFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public SubscriptionPurchaseDao get() {
        // The Context is resolved freshly per call, and nothing is cached.
        return provideSubscriptionPurchaseDao(this.contextProvider.get());
    }

    public static SubscriptionsModule_Companion_ProvideSubscriptionPurchaseDaoFactory create(Provider<Context> provider) {
        return new SubscriptionsModule_Companion_ProvideSubscriptionPurchaseDaoFactory(provider);
    }

    public static SubscriptionPurchaseDao provideSubscriptionPurchaseDao(Context context) {
        // Throws a NullPointerException when the companion method returns null, so consumers
        // always receive an instance or a failure.
        return Preconditions.checkNotNullFromProvides(SubscriptionsModule.Companion.provideSubscriptionPurchaseDao(context));
    }
}
