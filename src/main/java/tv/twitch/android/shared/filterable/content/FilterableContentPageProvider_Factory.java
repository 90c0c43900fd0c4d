/*
 * Builds FilterableContentPageProvider instances for dagger from five javax.inject providers. The
 * constructor or the static create method stores the providers. Each get call then asks every
 * provider for a value, in constructor-argument order, and hands the values to newInstance, which
 * calls the page provider's constructor directly. Nothing is cached here, so whether two get calls
 * share dependencies depends only on what each Provider returns.
 */
package tv.twitch.android.shared.filterable.content;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider;
import tv.twitch.android.shared.filterable.content.filtersort.FilterAndSortPresenter;
import tv.twitch.android.shared.tags.search.TagSearchTracker;

public final class FilterableContentPageProvider_Factory implements Factory<FilterableContentPageProvider> {
  /**
   * Each field is final and set once in the constructor; none is checked for null, so a null
   * provider fails only when get first dereferences it.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<FiltersConfig> filtersConfigProvider;

  private final Provider<FilterAndSortPresenter.Factory> filterAndSortPresenterFactoryProvider;

  private final Provider<TagSearchTracker> tagSearchTrackerProvider;

  private final Provider<PrimaryFragmentActivityBannerProvider> primaryFragmentActivityBannerProvider;

  public FilterableContentPageProvider_Factory(Provider<FragmentActivity> activityProvider,
      Provider<FiltersConfig> filtersConfigProvider,
      Provider<FilterAndSortPresenter.Factory> filterAndSortPresenterFactoryProvider,
      Provider<TagSearchTracker> tagSearchTrackerProvider,
      Provider<PrimaryFragmentActivityBannerProvider> primaryFragmentActivityBannerProvider) {
    this.activityProvider = activityProvider;
    this.filtersConfigProvider = filtersConfigProvider;
    this.filterAndSortPresenterFactoryProvider = filterAndSortPresenterFactoryProvider;
    this.tagSearchTrackerProvider = tagSearchTrackerProvider;
    this.primaryFragmentActivityBannerProvider = primaryFragmentActivityBannerProvider;
  }

  /**
   * Resolves all five providers on every call, so each call yields a new
   * FilterableContentPageProvider; a provider that throws stops construction before the
   * constructor runs.
   */
  @Override
  public FilterableContentPageProvider get() {
    return newInstance(activityProvider.get(), filtersConfigProvider.get(), filterAndSortPresenterFactoryProvider.get(), tagSearchTrackerProvider.get(), primaryFragmentActivityBannerProvider.get());
  }

  /**
   * Static entry point that wires the providers without creating the page provider; nothing is
   * resolved until get is called.
   */
  public static FilterableContentPageProvider_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<FiltersConfig> filtersConfigProvider,
      Provider<FilterAndSortPresenter.Factory> filterAndSortPresenterFactoryProvider,
      Provider<TagSearchTracker> tagSearchTrackerProvider,
      Provider<PrimaryFragmentActivityBannerProvider> primaryFragmentActivityBannerProvider) {
    return new FilterableContentPageProvider_Factory(activityProvider, filtersConfigProvider, filterAndSortPresenterFactoryProvider, tagSearchTrackerProvider, primaryFragmentActivityBannerProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers; the arguments are passed
   * through unchanged and in the same order.
   */
  public static FilterableContentPageProvider newInstance(FragmentActivity activity,
      FiltersConfig filtersConfig, FilterAndSortPresenter.Factory filterAndSortPresenterFactory,
      TagSearchTracker tagSearchTracker, PrimaryFragmentActivityBannerProvider primaryFragmentActivityBannerProvider) {
    return new FilterableContentPageProvider(activity, filtersConfig, filterAndSortPresenterFactory, tagSearchTracker, primaryFragmentActivityBannerProvider);
  }
}
