/*
 * Builds a GamesListFetcher from a GamesApi and a RefreshPolicy, resolving both providers lazily
 * in get() and creating a new fetcher per call.
 */
package tv.twitch.android.shared.games.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.shared.api.pub.GamesApi;

public final class GamesListFetcher_Factory implements Factory<GamesListFetcher> {
    private final Provider<GamesApi> gamesApiProvider;
    private final Provider<RefreshPolicy> refreshPolicyProvider;

    public GamesListFetcher_Factory(Provider<GamesApi> gamesApiProvider, Provider<RefreshPolicy> refreshPolicyProvider) {
        this.gamesApiProvider = gamesApiProvider;
        this.refreshPolicyProvider = refreshPolicyProvider;
    }

    @Override
    public GamesListFetcher get() {
        // The API is resolved before the refresh policy, the same order the GamesListFetcher
        // constructor declares its parameters.
        return newInstance(gamesApiProvider.get(), refreshPolicyProvider.get());
    }

    public static GamesListFetcher_Factory create(Provider<GamesApi> gamesApiProvider, Provider<RefreshPolicy> refreshPolicyProvider) {
        return new GamesListFetcher_Factory(gamesApiProvider, refreshPolicyProvider);
    }

    public static GamesListFetcher newInstance(GamesApi gamesApi, RefreshPolicy refreshPolicy) {
        return new GamesListFetcher(gamesApi, refreshPolicy);
    }
}
