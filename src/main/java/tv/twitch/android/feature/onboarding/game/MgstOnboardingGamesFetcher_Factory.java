/*
 * Dagger factory that builds a new MgstOnboardingGamesFetcher from a RefreshPolicy and a GamesApi
 * each time get() is called.
 */
package tv.twitch.android.feature.onboarding.game;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.shared.api.pub.GamesApi;

public final class MgstOnboardingGamesFetcher_Factory implements Factory<MgstOnboardingGamesFetcher> {
    private final Provider<GamesApi> gamesApiProvider;
    private final Provider<RefreshPolicy> refreshPolicyProvider;

    /**
     * The first provider must supply the RefreshPolicy and the second the GamesApi. Swapping them
     * at create would not compile, because the generic types differ.
     */
    public MgstOnboardingGamesFetcher_Factory(Provider<RefreshPolicy> provider, Provider<GamesApi> provider2) {
        this.refreshPolicyProvider = provider;
        this.gamesApiProvider = provider2;
    }

    @Override // javax.inject.Provider
    public MgstOnboardingGamesFetcher get() {
        return newInstance(this.refreshPolicyProvider.get(), this.gamesApiProvider.get());
    }

    public static MgstOnboardingGamesFetcher_Factory create(Provider<RefreshPolicy> provider, Provider<GamesApi> provider2) {
        return new MgstOnboardingGamesFetcher_Factory(provider, provider2);
    }

    /**
     * Constructs the fetcher directly from ready instances and skips the providers. The
     * constructor takes the refresh policy first, then the API.
     */
    public static MgstOnboardingGamesFetcher newInstance(RefreshPolicy refreshPolicy, GamesApi gamesApi) {
        return new MgstOnboardingGamesFetcher(refreshPolicy, gamesApi);
    }
}
