/*
 * Creates SearchSuggestionFetcher objects for Dagger from a RefreshPolicy provider and a
 * SearchSuggestionRepository provider. It resolves both in get() and constructs the fetcher
 * through newInstance().
 */
package tv.twitch.android.search.suggestion.fetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.search.api.SearchSuggestionRepository;

public final class SearchSuggestionFetcher_Factory implements Factory<SearchSuggestionFetcher> {
    private final Provider<RefreshPolicy> refreshPolicyProvider;
    private final Provider<SearchSuggestionRepository> searchSuggestionApiProvider;

    public SearchSuggestionFetcher_Factory(Provider<RefreshPolicy> refreshPolicyProvider, Provider<SearchSuggestionRepository> searchSuggestionApiProvider) {
        this.refreshPolicyProvider = refreshPolicyProvider;
        this.searchSuggestionApiProvider = searchSuggestionApiProvider;
    }

    @Override // javax.inject.Provider
    public SearchSuggestionFetcher get() {
        // Resolution happens per call and not at construction, so building the factory creates
        // neither dependency, and each get() returns a new fetcher.
        return newInstance(this.refreshPolicyProvider.get(), this.searchSuggestionApiProvider.get());
    }

    public static SearchSuggestionFetcher_Factory create(Provider<RefreshPolicy> refreshPolicyProvider, Provider<SearchSuggestionRepository> searchSuggestionApiProvider) {
        return new SearchSuggestionFetcher_Factory(refreshPolicyProvider, searchSuggestionApiProvider);
    }

    /**
     * Static, so code holding both objects can build a fetcher directly, without providers or a
     * factory instance.
     */
    public static SearchSuggestionFetcher newInstance(RefreshPolicy refreshPolicy, SearchSuggestionRepository searchSuggestionApi) {
        return new SearchSuggestionFetcher(refreshPolicy, searchSuggestionApi);
    }
}
