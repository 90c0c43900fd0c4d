/*
 * Creates SectionedSearchPagerPresenter instances from five providers: the hosting activity, a
 * sectioned search fetcher, a SearchPageProvider, a toast helper and an availability tracker. get
 * resolves each provider in that order and passes the values to newInstance, which calls the
 * presenter constructor, so every get returns a new presenter.
 */
package tv.twitch.android.search.sectioned;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.search.sectioned.fetcher.SectionedSearchFetcher;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;
import tv.twitch.android.util.ToastUtil;

public final class SectionedSearchPagerPresenter_Factory implements Factory<SectionedSearchPagerPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<SectionedSearchFetcher> sectionedSearchFetcherProvider;

  /**
   * Despite its name, this field wraps SearchPageProvider instances. Calling get on it yields the
   * page provider object that the presenter receives, not a javax Provider.
   */
  private final Provider<SearchPageProvider> searchPageProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<AvailabilityTracker> availabilityTrackerProvider;

  public SectionedSearchPagerPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<SectionedSearchFetcher> sectionedSearchFetcherProvider,
      Provider<SearchPageProvider> searchPageProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider) {
    this.activityProvider = activityProvider;
    this.sectionedSearchFetcherProvider = sectionedSearchFetcherProvider;
    this.searchPageProvider = searchPageProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.availabilityTrackerProvider = availabilityTrackerProvider;
  }

  @Override
  public SectionedSearchPagerPresenter get() {
    // An exception from any provider stops construction, and the providers later in the argument
    // list are not called.
    return newInstance(activityProvider.get(), sectionedSearchFetcherProvider.get(), searchPageProvider.get(), toastUtilProvider.get(), availabilityTrackerProvider.get());
  }

  /**
   * Equivalent to calling the constructor. Provider arguments are stored without null checks, so a
   * null one only fails once get reaches it.
   */
  public static SectionedSearchPagerPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<SectionedSearchFetcher> sectionedSearchFetcherProvider,
      Provider<SearchPageProvider> searchPageProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider) {
    return new SectionedSearchPagerPresenter_Factory(activityProvider, sectionedSearchFetcherProvider, searchPageProvider, toastUtilProvider, availabilityTrackerProvider);
  }

  /**
   * Entry point for callers holding ready instances. Values reach the presenter constructor
   * positionally and unchanged.
   */
  public static SectionedSearchPagerPresenter newInstance(FragmentActivity activity,
      SectionedSearchFetcher sectionedSearchFetcher, SearchPageProvider searchPageProvider,
      ToastUtil toastUtil, AvailabilityTracker availabilityTracker) {
    return new SectionedSearchPagerPresenter(activity, sectionedSearchFetcher, searchPageProvider, toastUtil, availabilityTracker);
  }
}
