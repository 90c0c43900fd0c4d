/*
 * Creates SearchInputPresenter instances from three providers: a search tracker, a search session
 * id provider and an event dispatcher for SearchInputEvent values. get resolves each provider once
 * per call and passes the results to newInstance, which invokes the presenter constructor.
 */
package tv.twitch.android.search.input;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.search.SearchSessionIdProvider;
import tv.twitch.android.shared.search.SearchTracker;

public final class SearchInputPresenter_Factory implements Factory<SearchInputPresenter> {
  private final Provider<SearchTracker> searchTrackerProvider;

  private final Provider<SearchSessionIdProvider> searchSessionIdProvider;

  /**
   * The generic argument must stay EventDispatcher of SearchInputEvent to match the presenter's
   * third constructor parameter, or newInstance will not compile.
   */
  private final Provider<EventDispatcher<SearchInputEvent>> searchInputEventSubjectProvider;

  public SearchInputPresenter_Factory(Provider<SearchTracker> searchTrackerProvider,
      Provider<SearchSessionIdProvider> searchSessionIdProvider,
      Provider<EventDispatcher<SearchInputEvent>> searchInputEventSubjectProvider) {
    this.searchTrackerProvider = searchTrackerProvider;
    this.searchSessionIdProvider = searchSessionIdProvider;
    this.searchInputEventSubjectProvider = searchInputEventSubjectProvider;
  }

  @Override
  public SearchInputPresenter get() {
    // Every call builds a fresh presenter. Arguments resolve left to right, tracker first, so a
    // failure in an earlier provider skips the later ones.
    return newInstance(searchTrackerProvider.get(), searchSessionIdProvider.get(), searchInputEventSubjectProvider.get());
  }

  public static SearchInputPresenter_Factory create(Provider<SearchTracker> searchTrackerProvider,
      Provider<SearchSessionIdProvider> searchSessionIdProvider,
      Provider<EventDispatcher<SearchInputEvent>> searchInputEventSubjectProvider) {
    return new SearchInputPresenter_Factory(searchTrackerProvider, searchSessionIdProvider, searchInputEventSubjectProvider);
  }

  /**
   * Direct construction path that takes resolved values instead of providers. No null checks are
   * made before the values reach the presenter constructor.
   */
  public static SearchInputPresenter newInstance(SearchTracker searchTracker,
      SearchSessionIdProvider searchSessionIdProvider,
      EventDispatcher<SearchInputEvent> searchInputEventSubject) {
    return new SearchInputPresenter(searchTracker, searchSessionIdProvider, searchInputEventSubject);
  }
}
