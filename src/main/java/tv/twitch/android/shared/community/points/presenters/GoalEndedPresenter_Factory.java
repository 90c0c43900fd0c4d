/*
 * Creates GoalEndedPresenter instances for Dagger from two Providers, an active-reward state
 * observer and a view-delegate factory. get() resolves both, observer first, and passes them
 * through newInstance to the presenter constructor, producing a new presenter on each call.
 */
package tv.twitch.android.shared.community.points.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver;
import tv.twitch.android.shared.community.points.viewdelegatefactory.GoalEndedViewDelegateFactory;

public final class GoalEndedPresenter_Factory implements Factory<GoalEndedPresenter> {
  private final Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider;

  private final Provider<GoalEndedViewDelegateFactory> goalEndedViewDelegateFactoryProvider;

  public GoalEndedPresenter_Factory(
      Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider,
      Provider<GoalEndedViewDelegateFactory> goalEndedViewDelegateFactoryProvider) {
    this.activeRewardStateObserverProvider = activeRewardStateObserverProvider;
    this.goalEndedViewDelegateFactoryProvider = goalEndedViewDelegateFactoryProvider;
  }

  /**
   * Calls each provider once per call, so whether two presenters share an observer depends only on
   * how that provider is bound.
   */
  @Override
  public GoalEndedPresenter get() {
    return newInstance(activeRewardStateObserverProvider.get(), goalEndedViewDelegateFactoryProvider.get());
  }

  public static GoalEndedPresenter_Factory create(
      Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider,
      Provider<GoalEndedViewDelegateFactory> goalEndedViewDelegateFactoryProvider) {
    return new GoalEndedPresenter_Factory(activeRewardStateObserverProvider, goalEndedViewDelegateFactoryProvider);
  }

  /**
   * Builds a presenter from instances the caller already holds; get() delegates here, so both
   * paths construct it the same way.
   */
  public static GoalEndedPresenter newInstance(
      ActiveRewardStateObserver activeRewardStateObserver,
      GoalEndedViewDelegateFactory goalEndedViewDelegateFactory) {
    return new GoalEndedPresenter(activeRewardStateObserver, goalEndedViewDelegateFactory);
  }
}
