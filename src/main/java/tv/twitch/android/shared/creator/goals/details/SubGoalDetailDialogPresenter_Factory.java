/*
 * Builds SubGoalDetailDialogPresenter objects for Dagger from four providers, one per constructor
 * argument. The constructor and create only store the providers. Each get call resolves all four
 * and passes them to newInstance, which calls the presenter constructor directly. The order of the
 * four values must match the presenter constructor in both get and newInstance.
 */
package tv.twitch.android.shared.creator.goals.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.pub.button.ISubscribeButtonPresenter;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;

public final class SubGoalDetailDialogPresenter_Factory implements Factory<SubGoalDetailDialogPresenter> {
  /**
   * The bottom sheet delegate is requested again on every get, so this presenter and any other
   * consumer of the same provider share an instance only if that provider is scoped.
   */
  private final Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider;

  private final Provider<SubGoalDetailDialogViewDelegateFactory> viewDelegateFactoryProvider;

  private final Provider<ISubscribeButtonPresenter> subscribeButtonPresenterProvider;

  private final Provider<PlayerModeProvider> playerModeProvider;

  public SubGoalDetailDialogPresenter_Factory(
      Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider,
      Provider<SubGoalDetailDialogViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<ISubscribeButtonPresenter> subscribeButtonPresenterProvider,
      Provider<PlayerModeProvider> playerModeProvider) {
    this.bottomSheetViewDelegateProvider = bottomSheetViewDelegateProvider;
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.subscribeButtonPresenterProvider = subscribeButtonPresenterProvider;
    this.playerModeProvider = playerModeProvider;
  }

  @Override
  public SubGoalDetailDialogPresenter get() {
    // Each call resolves the four providers in field order and returns a new presenter; nothing is
    // cached between calls.
    return newInstance(bottomSheetViewDelegateProvider.get(), viewDelegateFactoryProvider.get(), subscribeButtonPresenterProvider.get(), playerModeProvider.get());
  }

  public static SubGoalDetailDialogPresenter_Factory create(
      Provider<BottomSheetBehaviorViewDelegate> bottomSheetViewDelegateProvider,
      Provider<SubGoalDetailDialogViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<ISubscribeButtonPresenter> subscribeButtonPresenterProvider,
      Provider<PlayerModeProvider> playerModeProvider) {
    return new SubGoalDetailDialogPresenter_Factory(bottomSheetViewDelegateProvider, viewDelegateFactoryProvider, subscribeButtonPresenterProvider, playerModeProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, with no null checks, so any null
   * reaches the presenter constructor unchanged.
   */
  public static SubGoalDetailDialogPresenter newInstance(
      BottomSheetBehaviorViewDelegate bottomSheetViewDelegate,
      SubGoalDetailDialogViewDelegateFactory viewDelegateFactory,
      ISubscribeButtonPresenter subscribeButtonPresenter, PlayerModeProvider playerModeProvider) {
    return new SubGoalDetailDialogPresenter(bottomSheetViewDelegate, viewDelegateFactory, subscribeButtonPresenter, playerModeProvider);
  }
}
