/*
 * Creates SearchSuggestionRepository instances for dependency injection from four Providers,
 * resolving them only when get is called and handing the results to newInstance, which calls the
 * repository constructor. create is the static way to build the factory, and the factory's only
 * state is its final Provider fields.
 */
package tv.twitch.android.search.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.device.locale.LocaleUtil;
import tv.twitch.android.shared.search.SearchSessionIdProvider;
import tv.twitch.android.shared.search.SearchTracker;
import tv.twitch.android.shared.search.pub.SearchSuggestionApi;

public final class SearchSuggestionRepository_Factory implements Factory<SearchSuggestionRepository> {
    private final Provider<LocaleUtil> localeUtilProvider;
    private final Provider<SearchSessionIdProvider> searchSessionIdProvider;
    private final Provider<SearchSuggestionApi> searchSuggestionApiProvider;
    private final Provider<SearchTracker> searchTrackerProvider;

    /**
     * Keeps the Providers unresolved; the parameter order here (API, tracker, session id provider,
     * locale util) is the order that create, get and newInstance all use.
     */
    public SearchSuggestionRepository_Factory(Provider<SearchSuggestionApi> searchSuggestionApiProvider, Provider<SearchTracker> searchTrackerProvider, Provider<SearchSessionIdProvider> searchSessionIdProvider, Provider<LocaleUtil> localeUtilProvider) {
        this.searchSuggestionApiProvider = searchSuggestionApiProvider;
        this.searchTrackerProvider = searchTrackerProvider;
        this.searchSessionIdProvider = searchSessionIdProvider;
        this.localeUtilProvider = localeUtilProvider;
    }

    @Override // javax.inject.Provider
    public SearchSuggestionRepository get() {
        // Resolves the four Providers in argument order on every call and returns a new repository
        // built from them.
        return newInstance(this.searchSuggestionApiProvider.get(), this.searchTrackerProvider.get(), this.searchSessionIdProvider.get(), this.localeUtilProvider.get());
    }

    public static SearchSuggestionRepository_Factory create(Provider<SearchSuggestionApi> searchSuggestionApiProvider, Provider<SearchTracker> searchTrackerProvider, Provider<SearchSessionIdProvider> searchSessionIdProvider, Provider<LocaleUtil> localeUtilProvider) {
        return new SearchSuggestionRepository_Factory(searchSuggestionApiProvider, searchTrackerProvider, searchSessionIdProvider, localeUtilProvider);
    }

    /**
     * Constructs the repository from ready values without going through any Provider.
     */
    public static SearchSuggestionRepository newInstance(SearchSuggestionApi searchSuggestionApi, SearchTracker searchTracker, SearchSessionIdProvider searchSessionIdProvider, LocaleUtil localeUtil) {
        return new SearchSuggestionRepository(searchSuggestionApi, searchTracker, searchSessionIdProvider, localeUtil);
    }
}
