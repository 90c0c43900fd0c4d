/*
 * Creates CommunityPointsRewardsPresenter instances for Dagger from fifteen Providers. They cover
 * the activity, adapter binder, reward state, API, data, subscriptions, tracking, dialogs, chat
 * properties, impressions, account, predictions, utility and emote lookup. Construction happens in
 * two steps: the constructor or create stores the providers untouched, then each get() resolves
 * all fifteen in declaration order and passes the values through newInstance to the presenter
 * constructor. The factory holds no state beyond these final fields, so one factory can serve any
 * number of get() calls, each producing a new presenter.
 */
package tv.twitch.android.shared.community.points.presenters;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.ImpressionTracker;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.routing.routers.DialogRouter;
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver;
import tv.twitch.android.shared.community.points.core.CommunityPointsTracker;
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider;
import tv.twitch.android.shared.community.points.data.CommunityPointsRewardStateProvider;
import tv.twitch.android.shared.community.points.data.IPredictionsProvider;
import tv.twitch.android.shared.community.points.pub.CommunityPointsApi;
import tv.twitch.android.shared.community.points.ui.CommunityPointsRewardsAdapterBinder;
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil;
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher;
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager;

public final class CommunityPointsRewardsPresenter_Factory implements Factory<CommunityPointsRewardsPresenter> {
  /**
   * Resolved first by get(), so an exception here stops construction before any of the fourteen
   * later providers is asked for a value.
   */
  private final Provider<FragmentActivity> activityProvider;

  /**
   * Yields the adapter binder passed to the presenter as its second constructor argument; the
   * argument order in newInstance must match that constructor exactly.
   */
  private final Provider<CommunityPointsRewardsAdapterBinder> rewardsAdapterBinderProvider;

  private final Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider;

  private final Provider<CommunityPointsApi> communityPointsApiProvider;

  /**
   * Although its name ends in "DataProvider", the field is a Provider, and get() passes on the
   * CommunityPointsDataProvider it yields; the same holds for predictionsProvider and
   * communityPointsRewardStateProvider.
   */
  private final Provider<CommunityPointsDataProvider> communityPointsDataProvider;

  private final Provider<IUserSubscriptionsManager> userSubscriptionsManagerProvider;

  private final Provider<CommunityPointsTracker> communityPointsTrackerProvider;

  private final Provider<DialogRouter> dialogRouterProvider;

  private final Provider<IChatPropertiesProvider> chatPropertiesProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  /**
   * Like every other field, it is read only inside get() and never in the constructor or create.
   */
  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<IPredictionsProvider> predictionsProvider;

  private final Provider<CommunityPointsRewardStateProvider> communityPointsRewardStateProvider;

  /**
   * The number of CommunityPointsUtil instances across presenters follows this provider's binding,
   * not anything in this class.
   */
  private final Provider<CommunityPointsUtil> communityPointsUtilProvider;

  /**
   * Resolved last in get(), so an emote fetcher is obtained only after all fourteen earlier
   * dependencies have been supplied without error.
   */
  private final Provider<EmoteFetcher> emoteFetcherProvider;

  /**
   * Stores each provider without calling it, so building the factory has no effect on any
   * dependency; all fifteen fields are final and assigned exactly once here.
   */
  public CommunityPointsRewardsPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<CommunityPointsRewardsAdapterBinder> rewardsAdapterBinderProvider,
      Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider,
      Provider<CommunityPointsApi> communityPointsApiProvider,
      Provider<CommunityPointsDataProvider> communityPointsDataProvider,
      Provider<IUserSubscriptionsManager> userSubscriptionsManagerProvider,
      Provider<CommunityPointsTracker> communityPointsTrackerProvider,
      Provider<DialogRouter> dialogRouterProvider,
      Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<IPredictionsProvider> predictionsProvider,
      Provider<CommunityPointsRewardStateProvider> communityPointsRewardStateProvider,
      Provider<CommunityPointsUtil> communityPointsUtilProvider,
      Provider<EmoteFetcher> emoteFetcherProvider) {
    this.activityProvider = activityProvider;
    this.rewardsAdapterBinderProvider = rewardsAdapterBinderProvider;
    this.activeRewardStateObserverProvider = activeRewardStateObserverProvider;
    this.communityPointsApiProvider = communityPointsApiProvider;
    this.communityPointsDataProvider = communityPointsDataProvider;
    this.userSubscriptionsManagerProvider = userSubscriptionsManagerProvider;
    this.communityPointsTrackerProvider = communityPointsTrackerProvider;
    this.dialogRouterProvider = dialogRouterProvider;
    this.chatPropertiesProvider = chatPropertiesProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.predictionsProvider = predictionsProvider;
    this.communityPointsRewardStateProvider = communityPointsRewardStateProvider;
    this.communityPointsUtilProvider = communityPointsUtilProvider;
    this.emoteFetcherProvider = emoteFetcherProvider;
  }

  /**
   * Performs fifteen provider lookups per call; a second call repeats all of them and returns a
   * separate presenter, not a cached one.
   */
  @Override
  public CommunityPointsRewardsPresenter get() {
    return newInstance(activityProvider.get(), rewardsAdapterBinderProvider.get(), activeRewardStateObserverProvider.get(), communityPointsApiProvider.get(), communityPointsDataProvider.get(), userSubscriptionsManagerProvider.get(), communityPointsTrackerProvider.get(), dialogRouterProvider.get(), chatPropertiesProvider.get(), impressionTrackerProvider.get(), twitchAccountManagerProvider.get(), predictionsProvider.get(), communityPointsRewardStateProvider.get(), communityPointsUtilProvider.get(), emoteFetcherProvider.get());
  }

  /**
   * Argument order mirrors the constructor's; because the fifteen provider types all differ and
   * generic Provider types do not convert into one another, swapping two of them fails to compile
   * instead of miswiring the presenter.
   */
  public static CommunityPointsRewardsPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<CommunityPointsRewardsAdapterBinder> rewardsAdapterBinderProvider,
      Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider,
      Provider<CommunityPointsApi> communityPointsApiProvider,
      Provider<CommunityPointsDataProvider> communityPointsDataProvider,
      Provider<IUserSubscriptionsManager> userSubscriptionsManagerProvider,
      Provider<CommunityPointsTracker> communityPointsTrackerProvider,
      Provider<DialogRouter> dialogRouterProvider,
      Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<IPredictionsProvider> predictionsProvider,
      Provider<CommunityPointsRewardStateProvider> communityPointsRewardStateProvider,
      Provider<CommunityPointsUtil> communityPointsUtilProvider,
      Provider<EmoteFetcher> emoteFetcherProvider) {
    return new CommunityPointsRewardsPresenter_Factory(activityProvider, rewardsAdapterBinderProvider, activeRewardStateObserverProvider, communityPointsApiProvider, communityPointsDataProvider, userSubscriptionsManagerProvider, communityPointsTrackerProvider, dialogRouterProvider, chatPropertiesProvider, impressionTrackerProvider, twitchAccountManagerProvider, predictionsProvider, communityPointsRewardStateProvider, communityPointsUtilProvider, emoteFetcherProvider);
  }

  /**
   * Builds the presenter from values the caller already holds and skips all providers; get() goes
   * through here, so both routes construct the presenter identically.
   */
  public static CommunityPointsRewardsPresenter newInstance(FragmentActivity activity,
      CommunityPointsRewardsAdapterBinder rewardsAdapterBinder,
      ActiveRewardStateObserver activeRewardStateObserver, CommunityPointsApi communityPointsApi,
      CommunityPointsDataProvider communityPointsDataProvider,
      IUserSubscriptionsManager userSubscriptionsManager,
      CommunityPointsTracker communityPointsTracker, DialogRouter dialogRouter,
      IChatPropertiesProvider chatPropertiesProvider, ImpressionTracker impressionTracker,
      TwitchAccountManager twitchAccountManager, IPredictionsProvider predictionsProvider,
      CommunityPointsRewardStateProvider communityPointsRewardStateProvider,
      CommunityPointsUtil communityPointsUtil, EmoteFetcher emoteFetcher) {
    return new CommunityPointsRewardsPresenter(activity, rewardsAdapterBinder, activeRewardStateObserver, communityPointsApi, communityPointsDataProvider, userSubscriptionsManager, communityPointsTracker, dialogRouter, chatPropertiesProvider, impressionTracker, twitchAccountManager, predictionsProvider, communityPointsRewardStateProvider, communityPointsUtil, emoteFetcher);
  }
}
