/*
 * Produces SearchPageProvider objects for dependency injection from three providers: an activity,
 * a SearchSectionPresenter.Factory and a SearchUtil. get unwraps all three and forwards them to
 * newInstance, which calls the SearchPageProvider constructor. As a result, each get call yields a
 * new object.
 */
package tv.twitch.android.search.sectioned;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.search.util.SearchUtil;

public final class SearchPageProvider_Factory implements Factory<SearchPageProvider> {
  private final Provider<FragmentActivity> activityProvider;

  /**
   * Holds a provider of the nested Factory type, not of SearchSectionPresenter itself, so the page
   * provider receives the factory object rather than a presenter.
   */
  private final Provider<SearchSectionPresenter.Factory> sectionPresenterFactoryProvider;

  private final Provider<SearchUtil> searchUtilProvider;

  public SearchPageProvider_Factory(Provider<FragmentActivity> activityProvider,
      Provider<SearchSectionPresenter.Factory> sectionPresenterFactoryProvider,
      Provider<SearchUtil> searchUtilProvider) {
    this.activityProvider = activityProvider;
    this.sectionPresenterFactoryProvider = sectionPresenterFactoryProvider;
    this.searchUtilProvider = searchUtilProvider;
  }

  @Override
  public SearchPageProvider get() {
    // Resolves the activity first, then the section presenter factory, then the utility. An
    // exception from one provider prevents the later ones from being asked.
    return newInstance(activityProvider.get(), sectionPresenterFactoryProvider.get(), searchUtilProvider.get());
  }

  public static SearchPageProvider_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<SearchSectionPresenter.Factory> sectionPresenterFactoryProvider,
      Provider<SearchUtil> searchUtilProvider) {
    return new SearchPageProvider_Factory(activityProvider, sectionPresenterFactoryProvider, searchUtilProvider);
  }

  /**
   * Callers with ready instances can use this to skip the providers. Arguments are forwarded
   * unchanged and in constructor order.
   */
  public static SearchPageProvider newInstance(FragmentActivity activity,
      SearchSectionPresenter.Factory sectionPresenterFactory, SearchUtil searchUtil) {
    return new SearchPageProvider(activity, sectionPresenterFactory, searchUtil);
  }
}
