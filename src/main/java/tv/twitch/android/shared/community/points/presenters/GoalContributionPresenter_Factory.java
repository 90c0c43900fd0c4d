/*
 * Produces GoalContributionPresenter instances for Dagger from seven Providers, one of which, the
 * ToastUtil provider, is handed over lazily. The constructor or create keeps the providers, and
 * get() resolves six of them immediately. It wraps the seventh in DoubleCheck.lazy before calling
 * newInstance, which invokes the presenter constructor. Each get() returns a new presenter, and
 * the ToastUtil lookup waits until that presenter first calls get() on the Lazy it received.
 */
package tv.twitch.android.shared.community.points.presenters;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver;
import tv.twitch.android.shared.community.points.core.CommunityPointsTracker;
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider;
import tv.twitch.android.shared.community.points.data.GoalsProvider;
import tv.twitch.android.shared.community.points.viewdelegatefactory.GoalContributionViewDelegateFactory;
import tv.twitch.android.util.ToastUtil;

public final class GoalContributionPresenter_Factory implements Factory<GoalContributionPresenter> {
  private final Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider;

  private final Provider<CommunityPointsDataProvider> communityPointsDataProvider;

  private final Provider<GoalContributionViewDelegateFactory> goalContributionViewDelegateFactoryProvider;

  private final Provider<GoalsProvider> goalsProvider;

  /**
   * This provider is only wrapped and never called directly here, so no ToastUtil is obtained
   * while a presenter is being built.
   */
  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<IChatPropertiesProvider> chatPropertiesProvider;

  private final Provider<CommunityPointsTracker> communityPointsTrackerProvider;

  public GoalContributionPresenter_Factory(
      Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider,
      Provider<CommunityPointsDataProvider> communityPointsDataProvider,
      Provider<GoalContributionViewDelegateFactory> goalContributionViewDelegateFactoryProvider,
      Provider<GoalsProvider> goalsProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<CommunityPointsTracker> communityPointsTrackerProvider) {
    this.activeRewardStateObserverProvider = activeRewardStateObserverProvider;
    this.communityPointsDataProvider = communityPointsDataProvider;
    this.goalContributionViewDelegateFactoryProvider = goalContributionViewDelegateFactoryProvider;
    this.goalsProvider = goalsProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.chatPropertiesProvider = chatPropertiesProvider;
    this.communityPointsTrackerProvider = communityPointsTrackerProvider;
  }

  /**
   * Resolves six providers eagerly, in argument order. The fifth argument,
   * DoubleCheck.lazy(toastUtilProvider), calls the provider at most once, on the first Lazy.get(),
   * and returns the cached value on later calls. It uses double-checked locking, so concurrent
   * first calls still resolve the value only once.
   */
  @Override
  public GoalContributionPresenter get() {
    return newInstance(activeRewardStateObserverProvider.get(), communityPointsDataProvider.get(), goalContributionViewDelegateFactoryProvider.get(), goalsProvider.get(), DoubleCheck.lazy(toastUtilProvider), chatPropertiesProvider.get(), communityPointsTrackerProvider.get());
  }

  /**
   * Stores the raw toast Provider and not a Lazy, so each get() call wraps it in a new Lazy unless
   * the provider is already a Lazy; caching therefore applies per presenter, not per factory.
   */
  public static GoalContributionPresenter_Factory create(
      Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider,
      Provider<CommunityPointsDataProvider> communityPointsDataProvider,
      Provider<GoalContributionViewDelegateFactory> goalContributionViewDelegateFactoryProvider,
      Provider<GoalsProvider> goalsProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<CommunityPointsTracker> communityPointsTrackerProvider) {
    return new GoalContributionPresenter_Factory(activeRewardStateObserverProvider, communityPointsDataProvider, goalContributionViewDelegateFactoryProvider, goalsProvider, toastUtilProvider, chatPropertiesProvider, communityPointsTrackerProvider);
  }

  /**
   * Takes Lazy<ToastUtil> instead of ToastUtil, so a caller building the presenter directly must
   * supply a Lazy, and a value already in hand has to be wrapped first.
   */
  public static GoalContributionPresenter newInstance(
      ActiveRewardStateObserver activeRewardStateObserver,
      CommunityPointsDataProvider communityPointsDataProvider,
      GoalContributionViewDelegateFactory goalContributionViewDelegateFactory,
      GoalsProvider goalsProvider, Lazy<ToastUtil> toastUtil,
      IChatPropertiesProvider chatPropertiesProvider,
      CommunityPointsTracker communityPointsTracker) {
    return new GoalContributionPresenter(activeRewardStateObserver, communityPointsDataProvider, goalContributionViewDelegateFactory, goalsProvider, toastUtil, chatPropertiesProvider, communityPointsTracker);
  }
}
