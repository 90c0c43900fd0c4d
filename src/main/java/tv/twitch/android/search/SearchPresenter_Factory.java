/*
 * Builds SearchPresenter objects for dependency injection by holding one Provider per constructor
 * dependency and, on each request, pulling a value from every Provider and passing them to the
 * SearchPresenter constructor. create wraps a set of Providers in a factory, get performs the
 * lookup and construction, and newInstance is the shared construction step that takes already
 * resolved values. The factory keeps no state besides its final Provider references, so the same
 * instance can serve any number of get calls.
 */
package tv.twitch.android.search;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.activities.HasCustomizableHeader;
import tv.twitch.android.routing.routers.CategoryRouter;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.search.input.SearchInputPresenter;
import tv.twitch.android.search.sectioned.SectionedSearchPagerPresenter;
import tv.twitch.android.search.suggestion.SearchSuggestionPresenter;
import tv.twitch.android.search.toolbar.SearchToolbarPresenter;
import tv.twitch.android.shared.preferences.RecentSearchManager;
import tv.twitch.android.shared.search.SearchSessionIdProvider;
import tv.twitch.android.shared.search.SearchTracker;

/**
 * Implements Dagger's Factory so the injector can ask it for a SearchPresenter wherever one is
 * required.
 */
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    /**
     * Fields are declared alphabetically, while the constructor and newInstance take them in a
     * different fixed order; only the parameter order matters to callers.
     */
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<CategoryRouter> categoryRouterProvider;
    private final Provider<HasCustomizableHeader> hasCustomizableHeaderProvider;
    private final Provider<ProfileRouter> profileRouterProvider;
    private final Provider<RecentSearchManager> recentSearchManagerProvider;
    private final Provider<SearchInputPresenter> searchInputPresenterProvider;
    private final Provider<SearchSessionIdProvider> searchSessionIdProvider;
    private final Provider<SearchSuggestionPresenter> searchSuggestionPresenterProvider;
    private final Provider<SearchToolbarPresenter> searchToolbarPresenterProvider;
    private final Provider<SearchTracker> searchTrackerProvider;
    /**
     * This field holds the Provider for SectionedSearchPagerPresenter despite its name, and it
     * feeds the fourth constructor argument.
     */
    private final Provider<SectionedSearchPagerPresenter> sectionedSearchSuggestionPresenterProvider;
    private final Provider<TheatreRouter> theatreRouterProvider;

    /**
     * Stores each Provider without calling it, so no dependency is created until get runs; a null
     * Provider is accepted here and would only fail with a NullPointerException when get
     * dereferences it.
     */
    public SearchPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<HasCustomizableHeader> hasCustomizableHeaderProvider, Provider<SearchSuggestionPresenter> searchSuggestionPresenterProvider, Provider<SectionedSearchPagerPresenter> sectionedSearchSuggestionPresenterProvider, Provider<SearchInputPresenter> searchInputPresenterProvider, Provider<SearchToolbarPresenter> searchToolbarPresenterProvider, Provider<CategoryRouter> categoryRouterProvider, Provider<TheatreRouter> theatreRouterProvider, Provider<SearchTracker> searchTrackerProvider, Provider<RecentSearchManager> recentSearchManagerProvider, Provider<ProfileRouter> profileRouterProvider, Provider<SearchSessionIdProvider> searchSessionIdProvider) {
        this.activityProvider = activityProvider;
        this.hasCustomizableHeaderProvider = hasCustomizableHeaderProvider;
        this.searchSuggestionPresenterProvider = searchSuggestionPresenterProvider;
        this.sectionedSearchSuggestionPresenterProvider = sectionedSearchSuggestionPresenterProvider;
        this.searchInputPresenterProvider = searchInputPresenterProvider;
        this.searchToolbarPresenterProvider = searchToolbarPresenterProvider;
        this.categoryRouterProvider = categoryRouterProvider;
        this.theatreRouterProvider = theatreRouterProvider;
        this.searchTrackerProvider = searchTrackerProvider;
        this.recentSearchManagerProvider = recentSearchManagerProvider;
        this.profileRouterProvider = profileRouterProvider;
        this.searchSessionIdProvider = searchSessionIdProvider;
    }

    @Override // javax.inject.Provider
    public SearchPresenter get() {
        // Each call asks every Provider for a value, left to right in argument order as Java
        // evaluates arguments, then builds one new SearchPresenter; whether the dependencies
        // themselves are fresh or shared is up to each Provider. If any Provider throws, no
        // presenter is built.
        return newInstance(this.activityProvider.get(), this.hasCustomizableHeaderProvider.get(), this.searchSuggestionPresenterProvider.get(), this.sectionedSearchSuggestionPresenterProvider.get(), this.searchInputPresenterProvider.get(), this.searchToolbarPresenterProvider.get(), this.categoryRouterProvider.get(), this.theatreRouterProvider.get(), this.searchTrackerProvider.get(), this.recentSearchManagerProvider.get(), this.profileRouterProvider.get(), this.searchSessionIdProvider.get());
    }

    /**
     * Static entry point that forwards its twelve Providers unchanged and in the same order to the
     * constructor.
     */
    public static SearchPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<HasCustomizableHeader> hasCustomizableHeaderProvider, Provider<SearchSuggestionPresenter> searchSuggestionPresenterProvider, Provider<SectionedSearchPagerPresenter> sectionedSearchSuggestionPresenterProvider, Provider<SearchInputPresenter> searchInputPresenterProvider, Provider<SearchToolbarPresenter> searchToolbarPresenterProvider, Provider<CategoryRouter> categoryRouterProvider, Provider<TheatreRouter> theatreRouterProvider, Provider<SearchTracker> searchTrackerProvider, Provider<RecentSearchManager> recentSearchManagerProvider, Provider<ProfileRouter> profileRouterProvider, Provider<SearchSessionIdProvider> searchSessionIdProvider) {
        return new SearchPresenter_Factory(activityProvider, hasCustomizableHeaderProvider, searchSuggestionPresenterProvider, sectionedSearchSuggestionPresenterProvider, searchInputPresenterProvider, searchToolbarPresenterProvider, categoryRouterProvider, theatreRouterProvider, searchTrackerProvider, recentSearchManagerProvider, profileRouterProvider, searchSessionIdProvider);
    }

    /**
     * Builds a SearchPresenter directly from resolved dependencies, letting code that already
     * holds the objects skip the Providers; get routes through here so both paths construct the
     * presenter the same way.
     */
    public static SearchPresenter newInstance(FragmentActivity fragmentActivity, HasCustomizableHeader hasCustomizableHeader, SearchSuggestionPresenter searchSuggestionPresenter, SectionedSearchPagerPresenter sectionedSearchPagerPresenter, SearchInputPresenter searchInputPresenter, SearchToolbarPresenter searchToolbarPresenter, CategoryRouter categoryRouter, TheatreRouter theatreRouter, SearchTracker searchTracker, RecentSearchManager recentSearchManager, ProfileRouter profileRouter, SearchSessionIdProvider searchSessionIdProvider) {
        return new SearchPresenter(fragmentActivity, hasCustomizableHeader, searchSuggestionPresenter, sectionedSearchPagerPresenter, searchInputPresenter, searchToolbarPresenter, categoryRouter, theatreRouter, searchTracker, recentSearchManager, profileRouter, searchSessionIdProvider);
    }
}
