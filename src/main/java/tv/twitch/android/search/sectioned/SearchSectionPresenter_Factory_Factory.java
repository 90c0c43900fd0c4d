/*
 * Builds SearchSectionPresenter.Factory objects for the Dagger graph from twenty-two providers
 * covering routers, trackers, search and follow services, notification helpers, account state and
 * an event dispatcher. The constructor, or the static create method, stores every provider. get
 * resolves twenty-one of them and passes the ImpressionTracker provider through unresolved,
 * handing all twenty-two to newInstance in the nested factory's constructor order. The produced
 * factory therefore receives fixed instances for most dependencies but holds the ImpressionTracker
 * provider itself, free to request values from it whenever it calls get.
 */
package tv.twitch.android.search.sectioned;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.SnackbarHelperWrapper;
import tv.twitch.android.core.adapters.ImpressionTracker;
import tv.twitch.android.core.adapters.TwitchAdapter;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.routing.routers.BrowseRouter;
import tv.twitch.android.routing.routers.CategoryRouter;
import tv.twitch.android.routing.routers.LoginRouter;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.search.bottomsheet.SearchFollowBottomSheetPresenter;
import tv.twitch.android.search.sectioned.adapterbinder.SearchRecyclerItemFactory;
import tv.twitch.android.search.util.SearchUtil;
import tv.twitch.android.shared.api.pub.notifications.INotificationsApi;
import tv.twitch.android.shared.follow.button.FollowsManager;
import tv.twitch.android.shared.follow.button.NotificationsHelper;
import tv.twitch.android.shared.preferences.RecentSearchManager;
import tv.twitch.android.shared.search.SearchSessionIdProvider;
import tv.twitch.android.shared.search.SearchTracker;
import tv.twitch.android.shared.search.pub.SearchApi;
import tv.twitch.android.shared.tags.search.TagSearchTracker;

/**
 * Implements Factory of the nested SearchSectionPresenter.Factory type, so get returns a factory
 * object rather than a SearchSectionPresenter.
 */
public final class SearchSectionPresenter_Factory_Factory implements Factory<SearchSectionPresenter.Factory> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<SearchRecyclerItemFactory> searchRecyclerItemFactoryProvider;

  /**
   * The dispatcher is typed to SearchSectionPresenterEvent. It is resolved once per get call and
   * handed to the produced factory as a single instance.
   */
  private final Provider<EventDispatcher<SearchSectionPresenterEvent>> eventDispatcherProvider;

  private final Provider<TheatreRouter> theatreRouterProvider;

  private final Provider<BrowseRouter> browseRouterProvider;

  private final Provider<CategoryRouter> categoryRouterProvider;

  private final Provider<ProfileRouter> profileRouterProvider;

  private final Provider<SearchTracker> searchTrackerProvider;

  /**
   * Unlike every other field, this provider is forwarded as-is rather than resolved. Constructing
   * the factory therefore neither creates nor fetches an ImpressionTracker.
   */
  private final Provider<ImpressionTracker> impressionTrackerProvider;

  private final Provider<SearchUtil> searchUtilProvider;

  private final Provider<RecentSearchManager> recentSearchManagerProvider;

  /**
   * Resolved once per get call, so exactly one adapter instance goes into each produced factory.
   */
  private final Provider<TwitchAdapter> relatedStreamAdapterProvider;

  private final Provider<FollowsManager> followsManagerProvider;

  private final Provider<SnackbarHelperWrapper> snackbarHelperWrapperProvider;

  /**
   * Resolved eagerly on every get call, so building the factory also obtains a bottom sheet
   * presenter from its provider.
   */
  private final Provider<SearchFollowBottomSheetPresenter> searchFollowBottomSheetPresenterProvider;

  private final Provider<INotificationsApi> notificationsApiProvider;

  private final Provider<SearchApi> searchApiProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<SearchSessionIdProvider> searchSessionIdProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<LoginRouter> loginRouterProvider;

  private final Provider<TagSearchTracker> tagSearchTrackerProvider;

  /**
   * Takes the providers in the same order as the fields and create. Every wrapped type is
   * distinct, so an argument swapped by mistake fails to compile rather than being miswired.
   */
  public SearchSectionPresenter_Factory_Factory(Provider<FragmentActivity> activityProvider,
      Provider<SearchRecyclerItemFactory> searchRecyclerItemFactoryProvider,
      Provider<EventDispatcher<SearchSectionPresenterEvent>> eventDispatcherProvider,
      Provider<TheatreRouter> theatreRouterProvider, Provider<BrowseRouter> browseRouterProvider,
      Provider<CategoryRouter> categoryRouterProvider, Provider<ProfileRouter> profileRouterProvider,
      Provider<SearchTracker> searchTrackerProvider,
      Provider<ImpressionTracker> impressionTrackerProvider, Provider<SearchUtil> searchUtilProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<TwitchAdapter> relatedStreamAdapterProvider,
      Provider<FollowsManager> followsManagerProvider,
      Provider<SnackbarHelperWrapper> snackbarHelperWrapperProvider,
      Provider<SearchFollowBottomSheetPresenter> searchFollowBottomSheetPresenterProvider,
      Provider<INotificationsApi> notificationsApiProvider, Provider<SearchApi> searchApiProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<SearchSessionIdProvider> searchSessionIdProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<LoginRouter> loginRouterProvider,
      Provider<TagSearchTracker> tagSearchTrackerProvider) {
    // Only stores references; no provider is invoked until get runs.
    this.activityProvider = activityProvider;
    this.searchRecyclerItemFactoryProvider = searchRecyclerItemFactoryProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
    this.theatreRouterProvider = theatreRouterProvider;
    this.browseRouterProvider = browseRouterProvider;
    this.categoryRouterProvider = categoryRouterProvider;
    this.profileRouterProvider = profileRouterProvider;
    this.searchTrackerProvider = searchTrackerProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
    this.searchUtilProvider = searchUtilProvider;
    this.recentSearchManagerProvider = recentSearchManagerProvider;
    this.relatedStreamAdapterProvider = relatedStreamAdapterProvider;
    this.followsManagerProvider = followsManagerProvider;
    this.snackbarHelperWrapperProvider = snackbarHelperWrapperProvider;
    this.searchFollowBottomSheetPresenterProvider = searchFollowBottomSheetPresenterProvider;
    this.notificationsApiProvider = notificationsApiProvider;
    this.searchApiProvider = searchApiProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.searchSessionIdProvider = searchSessionIdProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.loginRouterProvider = loginRouterProvider;
    this.tagSearchTrackerProvider = tagSearchTrackerProvider;
  }

  /**
   * Each call resolves the providers afresh and constructs a new factory object, so two calls
   * never share the returned factory.
   */
  @Override
  public SearchSectionPresenter.Factory get() {
    // The ninth argument is impressionTrackerProvider without get, matching the Provider-typed
    // parameter of newInstance. Calling get on it here would not compile against that signature.
    return newInstance(activityProvider.get(), searchRecyclerItemFactoryProvider.get(), eventDispatcherProvider.get(), theatreRouterProvider.get(), browseRouterProvider.get(), categoryRouterProvider.get(), profileRouterProvider.get(), searchTrackerProvider.get(), impressionTrackerProvider, searchUtilProvider.get(), recentSearchManagerProvider.get(), relatedStreamAdapterProvider.get(), followsManagerProvider.get(), snackbarHelperWrapperProvider.get(), searchFollowBottomSheetPresenterProvider.get(), notificationsApiProvider.get(), searchApiProvider.get(), notificationsHelperProvider.get(), searchSessionIdProvider.get(), twitchAccountManagerProvider.get(), loginRouterProvider.get(), tagSearchTrackerProvider.get());
  }

  /**
   * Static wrapper with the same parameters as the constructor. It checks nothing, so a null
   * provider fails only when get reaches it. For the impression tracker, the failure never happens
   * inside get at all, because that provider is forwarded without being called.
   */
  public static SearchSectionPresenter_Factory_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<SearchRecyclerItemFactory> searchRecyclerItemFactoryProvider,
      Provider<EventDispatcher<SearchSectionPresenterEvent>> eventDispatcherProvider,
      Provider<TheatreRouter> theatreRouterProvider, Provider<BrowseRouter> browseRouterProvider,
      Provider<CategoryRouter> categoryRouterProvider, Provider<ProfileRouter> profileRouterProvider,
      Provider<SearchTracker> searchTrackerProvider,
      Provider<ImpressionTracker> impressionTrackerProvider, Provider<SearchUtil> searchUtilProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<TwitchAdapter> relatedStreamAdapterProvider,
      Provider<FollowsManager> followsManagerProvider,
      Provider<SnackbarHelperWrapper> snackbarHelperWrapperProvider,
      Provider<SearchFollowBottomSheetPresenter> searchFollowBottomSheetPresenterProvider,
      Provider<INotificationsApi> notificationsApiProvider, Provider<SearchApi> searchApiProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<SearchSessionIdProvider> searchSessionIdProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<LoginRouter> loginRouterProvider,
      Provider<TagSearchTracker> tagSearchTrackerProvider) {
    // Passes all twenty-two providers in field order. The constructor stores them one to one.
    return new SearchSectionPresenter_Factory_Factory(activityProvider, searchRecyclerItemFactoryProvider, eventDispatcherProvider, theatreRouterProvider, browseRouterProvider, categoryRouterProvider, profileRouterProvider, searchTrackerProvider, impressionTrackerProvider, searchUtilProvider, recentSearchManagerProvider, relatedStreamAdapterProvider, followsManagerProvider, snackbarHelperWrapperProvider, searchFollowBottomSheetPresenterProvider, notificationsApiProvider, searchApiProvider, notificationsHelperProvider, searchSessionIdProvider, twitchAccountManagerProvider, loginRouterProvider, tagSearchTrackerProvider);
  }

  /**
   * Can be called directly with resolved instances. The one exception is the impression tracker,
   * which must still be supplied as a Provider.
   */
  public static SearchSectionPresenter.Factory newInstance(FragmentActivity activity,
      SearchRecyclerItemFactory searchRecyclerItemFactory,
      EventDispatcher<SearchSectionPresenterEvent> eventDispatcher, TheatreRouter theatreRouter,
      BrowseRouter browseRouter, CategoryRouter categoryRouter, ProfileRouter profileRouter,
      SearchTracker searchTracker, Provider<ImpressionTracker> impressionTrackerProvider,
      SearchUtil searchUtil, RecentSearchManager recentSearchManager,
      TwitchAdapter relatedStreamAdapter, FollowsManager followsManager,
      SnackbarHelperWrapper snackbarHelperWrapper,
      SearchFollowBottomSheetPresenter searchFollowBottomSheetPresenter,
      INotificationsApi notificationsApi, SearchApi searchApi,
      NotificationsHelper notificationsHelper, SearchSessionIdProvider searchSessionIdProvider,
      TwitchAccountManager twitchAccountManager, LoginRouter loginRouter,
      TagSearchTracker tagSearchTracker) {
    // Arguments are forwarded positionally and unchecked to the nested factory's constructor, in
    // the same sequence as this method's parameters.
    return new SearchSectionPresenter.Factory(activity, searchRecyclerItemFactory, eventDispatcher, theatreRouter, browseRouter, categoryRouter, profileRouter, searchTracker, impressionTrackerProvider, searchUtil, recentSearchManager, relatedStreamAdapter, followsManager, snackbarHelperWrapper, searchFollowBottomSheetPresenter, notificationsApi, searchApi, notificationsHelper, searchSessionIdProvider, twitchAccountManager, loginRouter, tagSearchTracker);
  }
}
