/*
 * Exposes the Amazon subscription service for injection by passing a Retrofit instance to the
 * companion object's provideAmazonSubscriptionService. Retrofit is taken from its Provider on each
 * get call, and the service is rebuilt by the companion method each time.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.twitch.android.shared.subscriptions.api.LegacyAmazonSubscriptionApi;

public final class SubscriptionsModule_Companion_ProvideAmazonSubscriptionServiceFactory implements Factory<LegacyAmazonSubscriptionApi.AmazonSubscriptionService> {

    private final Provider<Retrofit> retrofitProvider;

    public SubscriptionsModule_Companion_ProvideAmazonSubscriptionServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public LegacyAmazonSubscriptionApi.AmazonSubscriptionService get() {
        // Each call resolves Retrofit again before delegating, and nothing is memoized.
        return provideAmazonSubscriptionService(this.retrofitProvider.get());
    }

    public static SubscriptionsModule_Companion_ProvideAmazonSubscriptionServiceFactory create(Provider<Retrofit> provider) {
        return new SubscriptionsModule_Companion_ProvideAmazonSubscriptionServiceFactory(provider);
    }

    public static LegacyAmazonSubscriptionApi.AmazonSubscriptionService provideAmazonSubscriptionService(Retrofit retrofit) {
        // The companion result is checked, so a null return throws a NullPointerException instead
        // of being injected.
        return Preconditions.checkNotNullFromProvides(SubscriptionsModule.Companion.provideAmazonSubscriptionService(retrofit));
    }
}
