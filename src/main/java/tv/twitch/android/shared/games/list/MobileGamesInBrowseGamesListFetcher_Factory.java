/*
 * Builds a MobileGamesInBrowseGamesListFetcher from a RefreshPolicy, a mobile-games browse list
 * API and a GamesListSortMethodProvider. All three are stored as providers and resolved only when
 * get() is called, and each call creates a new fetcher.
 */
package tv.twitch.android.shared.games.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.shared.api.pub.IMobileGamesInBrowseListApi;
import tv.twitch.android.shared.games.list.dagger.GamesListSortMethodProvider;

public final class MobileGamesInBrowseGamesListFetcher_Factory implements Factory<MobileGamesInBrowseGamesListFetcher> {
    private final Provider<RefreshPolicy> refreshPolicyProvider;
    private final Provider<IMobileGamesInBrowseListApi> mobileGamesInBrowseListApiProvider;
    /**
     * This is a javax.inject Provider that yields a GamesListSortMethodProvider object.
     * GamesListPresenter_Factory requests the same type, so both presenter and fetcher may receive
     * the same object if the binding is scoped.
     */
    private final Provider<GamesListSortMethodProvider> gamesListSortMethodProvider;

    public MobileGamesInBrowseGamesListFetcher_Factory(Provider<RefreshPolicy> refreshPolicyProvider, Provider<IMobileGamesInBrowseListApi> mobileGamesInBrowseListApiProvider, Provider<GamesListSortMethodProvider> gamesListSortMethodProvider) {
        this.refreshPolicyProvider = refreshPolicyProvider;
        this.mobileGamesInBrowseListApiProvider = mobileGamesInBrowseListApiProvider;
        this.gamesListSortMethodProvider = gamesListSortMethodProvider;
    }

    @Override
    public MobileGamesInBrowseGamesListFetcher get() {
        // Resolves the refresh policy first, then the API, then the sort method provider,
        // following the fetcher constructor's parameter order.
        return newInstance(refreshPolicyProvider.get(), mobileGamesInBrowseListApiProvider.get(), gamesListSortMethodProvider.get());
    }

    public static MobileGamesInBrowseGamesListFetcher_Factory create(Provider<RefreshPolicy> refreshPolicyProvider, Provider<IMobileGamesInBrowseListApi> mobileGamesInBrowseListApiProvider, Provider<GamesListSortMethodProvider> gamesListSortMethodProvider) {
        return new MobileGamesInBrowseGamesListFetcher_Factory(refreshPolicyProvider, mobileGamesInBrowseListApiProvider, gamesListSortMethodProvider);
    }

    /**
     * Builds the fetcher directly from resolved values, passing them in unchanged.
     */
    public static MobileGamesInBrowseGamesListFetcher newInstance(RefreshPolicy refreshPolicy, IMobileGamesInBrowseListApi mobileGamesInBrowseListApi, GamesListSortMethodProvider gamesListSortMethodProvider) {
        return new MobileGamesInBrowseGamesListFetcher(refreshPolicy, mobileGamesInBrowseListApi, gamesListSortMethodProvider);
    }
}
