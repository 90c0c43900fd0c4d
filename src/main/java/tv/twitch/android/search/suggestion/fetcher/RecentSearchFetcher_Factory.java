/*
 * Produces RecentSearchFetcher objects for Dagger from providers of a RefreshPolicy, a
 * RecentSearchManager, a SearchSuggestionRepository and an ExperimentHelper. get() resolves the
 * four providers at call time and passes them to newInstance(), the single place that invokes the
 * fetcher constructor. As a result, each get() call yields a new fetcher.
 */
package tv.twitch.android.search.suggestion.fetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.search.api.SearchSuggestionRepository;
import tv.twitch.android.shared.preferences.RecentSearchManager;

public final class RecentSearchFetcher_Factory implements Factory<RecentSearchFetcher> {
    private final Provider<ExperimentHelper> experimentHelperProvider;
    private final Provider<RecentSearchManager> recentSearchManagerProvider;
    private final Provider<RefreshPolicy> refreshPolicyProvider;
    private final Provider<SearchSuggestionRepository> searchSuggestionApiProvider;

    /**
     * The arguments arrive in the fetcher constructor's order, which differs from the alphabetical
     * field order. All four types differ, so mixing two of them up is a compile error.
     */
    public RecentSearchFetcher_Factory(Provider<RefreshPolicy> refreshPolicyProvider, Provider<RecentSearchManager> recentSearchManagerProvider, Provider<SearchSuggestionRepository> searchSuggestionApiProvider, Provider<ExperimentHelper> experimentHelperProvider) {
        this.refreshPolicyProvider = refreshPolicyProvider;
        this.recentSearchManagerProvider = recentSearchManagerProvider;
        this.searchSuggestionApiProvider = searchSuggestionApiProvider;
        this.experimentHelperProvider = experimentHelperProvider;
    }

    @Override // javax.inject.Provider
    public RecentSearchFetcher get() {
        // Whatever each provider returns decides what fetchers share. For example, a provider that
        // returns one RefreshPolicy object makes every fetcher built here use that same policy.
        return newInstance(this.refreshPolicyProvider.get(), this.recentSearchManagerProvider.get(), this.searchSuggestionApiProvider.get(), this.experimentHelperProvider.get());
    }

    public static RecentSearchFetcher_Factory create(Provider<RefreshPolicy> refreshPolicyProvider, Provider<RecentSearchManager> recentSearchManagerProvider, Provider<SearchSuggestionRepository> searchSuggestionApiProvider, Provider<ExperimentHelper> experimentHelperProvider) {
        return new RecentSearchFetcher_Factory(refreshPolicyProvider, recentSearchManagerProvider, searchSuggestionApiProvider, experimentHelperProvider);
    }

    public static RecentSearchFetcher newInstance(RefreshPolicy refreshPolicy, RecentSearchManager recentSearchManager, SearchSuggestionRepository searchSuggestionApi, ExperimentHelper experimentHelper) {
        return new RecentSearchFetcher(refreshPolicy, recentSearchManager, searchSuggestionApi, experimentHelper);
    }
}
