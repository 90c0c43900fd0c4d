/*
 * Dagger factory that builds a new OnboardingGamesFetcher from a RefreshPolicy and a GamesApi on
 * every get(), in the same shape as the Mgst fetcher factory.
 */
package tv.twitch.android.feature.onboarding.game;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.shared.api.pub.GamesApi;

public final class OnboardingGamesFetcher_Factory implements Factory<OnboardingGamesFetcher> {
    private final Provider<GamesApi> gamesApiProvider;
    private final Provider<RefreshPolicy> refreshPolicyProvider;

    public OnboardingGamesFetcher_Factory(Provider<RefreshPolicy> provider, Provider<GamesApi> provider2) {
        this.refreshPolicyProvider = provider;
        this.gamesApiProvider = provider2;
    }

    @Override // javax.inject.Provider
    public OnboardingGamesFetcher get() {
        // Both providers are queried on each call, so each fetcher gets whatever instances those
        // providers hand out.
        return newInstance(this.refreshPolicyProvider.get(), this.gamesApiProvider.get());
    }

    public static OnboardingGamesFetcher_Factory create(Provider<RefreshPolicy> provider, Provider<GamesApi> provider2) {
        return new OnboardingGamesFetcher_Factory(provider, provider2);
    }

    /**
     * Usable without Dagger providers. The argument order follows the fetcher's constructor:
     * refresh policy, then API.
     */
    public static OnboardingGamesFetcher newInstance(RefreshPolicy refreshPolicy, GamesApi gamesApi) {
        return new OnboardingGamesFetcher(refreshPolicy, gamesApi);
    }
}
