/*
 * Builds SearchSuggestionPresenter objects for Dagger from seven providers. These are the
 * recent-search and suggestion fetchers, the adapter binder, the impression, search and
 * availability trackers, and the search session ID provider. The constructor only stores the
 * providers. get() resolves all seven and hands them to newInstance(), which is the sole caller of
 * the presenter constructor. create() is a static shortcut for the constructor, taking the same
 * arguments in the same order.
 */
package tv.twitch.android.search.suggestion;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.ImpressionTracker;
import tv.twitch.android.search.suggestion.fetcher.RecentSearchFetcher;
import tv.twitch.android.search.suggestion.fetcher.SearchSuggestionFetcher;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;
import tv.twitch.android.shared.search.SearchSessionIdProvider;
import tv.twitch.android.shared.search.SearchTracker;

public final class SearchSuggestionPresenter_Factory implements Factory<SearchSuggestionPresenter> {
    private final Provider<AvailabilityTracker> availabilityTrackerProvider;
    private final Provider<SearchSuggestionAdapterBinder> adapterBinderProvider;
    private final Provider<ImpressionTracker> impressionTrackerProvider;
    private final Provider<RecentSearchFetcher> recentSearchFetcherProvider;
    private final Provider<SearchSessionIdProvider> searchSessionIdProvider;
    private final Provider<SearchSuggestionFetcher> searchSuggestionFetcherProvider;
    private final Provider<SearchTracker> searchTrackerProvider;

    /**
     * The parameter order here, in create() and in newInstance() follows the presenter
     * constructor, not the field order above. Every provider has a distinct type, so passing two
     * of them in swapped positions is a compile error rather than a wrong injection.
     */
    public SearchSuggestionPresenter_Factory(Provider<RecentSearchFetcher> recentSearchFetcherProvider, Provider<SearchSuggestionFetcher> searchSuggestionFetcherProvider, Provider<SearchSuggestionAdapterBinder> adapterBinderProvider, Provider<ImpressionTracker> impressionTrackerProvider, Provider<SearchTracker> searchTrackerProvider, Provider<SearchSessionIdProvider> searchSessionIdProvider, Provider<AvailabilityTracker> availabilityTrackerProvider) {
        this.recentSearchFetcherProvider = recentSearchFetcherProvider;
        this.searchSuggestionFetcherProvider = searchSuggestionFetcherProvider;
        this.adapterBinderProvider = adapterBinderProvider;
        this.impressionTrackerProvider = impressionTrackerProvider;
        this.searchTrackerProvider = searchTrackerProvider;
        this.searchSessionIdProvider = searchSessionIdProvider;
        this.availabilityTrackerProvider = availabilityTrackerProvider;
    }

    @Override // javax.inject.Provider
    public SearchSuggestionPresenter get() {
        // Every provider is asked again on each call. A provider that makes new objects gives each
        // presenter its own fetchers and trackers, while one that returns a shared object gives
        // every presenter that same instance.
        return newInstance(this.recentSearchFetcherProvider.get(), this.searchSuggestionFetcherProvider.get(), this.adapterBinderProvider.get(), this.impressionTrackerProvider.get(), this.searchTrackerProvider.get(), this.searchSessionIdProvider.get(), this.availabilityTrackerProvider.get());
    }

    public static SearchSuggestionPresenter_Factory create(Provider<RecentSearchFetcher> recentSearchFetcherProvider, Provider<SearchSuggestionFetcher> searchSuggestionFetcherProvider, Provider<SearchSuggestionAdapterBinder> adapterBinderProvider, Provider<ImpressionTracker> impressionTrackerProvider, Provider<SearchTracker> searchTrackerProvider, Provider<SearchSessionIdProvider> searchSessionIdProvider, Provider<AvailabilityTracker> availabilityTrackerProvider) {
        return new SearchSuggestionPresenter_Factory(recentSearchFetcherProvider, searchSuggestionFetcherProvider, adapterBinderProvider, impressionTrackerProvider, searchTrackerProvider, searchSessionIdProvider, availabilityTrackerProvider);
    }

    /**
     * Static, so code that already holds the seven dependencies can build a presenter without
     * wrapping them in providers or creating a factory.
     */
    public static SearchSuggestionPresenter newInstance(RecentSearchFetcher recentSearchFetcher, SearchSuggestionFetcher searchSuggestionFetcher, SearchSuggestionAdapterBinder adapterBinder, ImpressionTracker impressionTracker, SearchTracker searchTracker, SearchSessionIdProvider searchSessionIdProvider, AvailabilityTracker availabilityTracker) {
        return new SearchSuggestionPresenter(recentSearchFetcher, searchSuggestionFetcher, adapterBinder, impressionTracker, searchTracker, searchSessionIdProvider, availabilityTracker);
    }
}
