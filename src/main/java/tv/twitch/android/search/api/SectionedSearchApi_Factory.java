/*
 * Produces SectionedSearchApi objects for dependency injection: the factory stores three
 * Providers, get resolves them on each call, and newInstance passes the results to the
 * SectionedSearchApi constructor.
 */
package tv.twitch.android.search.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.search.SearchSessionIdProvider;
import tv.twitch.android.shared.search.SearchTracker;
import tv.twitch.android.shared.search.pub.SearchApi;

public final class SectionedSearchApi_Factory implements Factory<SectionedSearchApi> {
    private final Provider<SearchApi> searchApiProvider;
    private final Provider<SearchSessionIdProvider> searchSessionIdProvider;
    private final Provider<SearchTracker> searchTrackerProvider;

    /**
     * The tracker comes first here, ahead of the search API, and create, get and newInstance keep
     * that same order.
     */
    public SectionedSearchApi_Factory(Provider<SearchTracker> searchTrackerProvider, Provider<SearchApi> searchApiProvider, Provider<SearchSessionIdProvider> searchSessionIdProvider) {
        this.searchTrackerProvider = searchTrackerProvider;
        this.searchApiProvider = searchApiProvider;
        this.searchSessionIdProvider = searchSessionIdProvider;
    }

    @Override // javax.inject.Provider
    public SectionedSearchApi get() {
        // Every call resolves all three Providers and builds a separate SectionedSearchApi, so if
        // one Provider throws nothing is constructed.
        return newInstance(this.searchTrackerProvider.get(), this.searchApiProvider.get(), this.searchSessionIdProvider.get());
    }

    public static SectionedSearchApi_Factory create(Provider<SearchTracker> searchTrackerProvider, Provider<SearchApi> searchApiProvider, Provider<SearchSessionIdProvider> searchSessionIdProvider) {
        return new SectionedSearchApi_Factory(searchTrackerProvider, searchApiProvider, searchSessionIdProvider);
    }

    /**
     * Static path for building the API object from values already at hand.
     */
    public static SectionedSearchApi newInstance(SearchTracker searchTracker, SearchApi searchApi, SearchSessionIdProvider searchSessionIdProvider) {
        return new SectionedSearchApi(searchTracker, searchApi, searchSessionIdProvider);
    }
}
