/*
 * Builds MainActivityCoordinator objects for Dagger from nine providers: the hosting
 * FragmentActivity, the bottom navigation and go-live button presenters, the back-press handler,
 * the creator-or-viewer mode observer, two transition routers and two experiment helpers. The
 * constructor and create only store these providers. get() resolves all nine and passes them, in
 * the constructor's parameter order, to newInstance, which calls the coordinator constructor. Code
 * that already holds the nine objects can call newInstance directly and bypass the providers.
 */
package tv.twitch.android.feature.viewer.main;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment;
import tv.twitch.android.feature.creator.main.transitions.CreatorModeTransitionRouter;
import tv.twitch.android.feature.viewer.main.navigation.BottomNavigationGoLiveFabPresenter;
import tv.twitch.android.feature.viewer.main.navigation.MainBackPressHandler;
import tv.twitch.android.provider.experiments.helpers.CreatorClipsExperiment;
import tv.twitch.android.shared.ui.elements.navigation.BottomNavigationPresenter;
import tv.twitch.android.shared.viewer.mode.navigation.CreatorOrViewerModeObserver;
import tv.twitch.android.shared.viewer.mode.transitions.ViewerModeTransitionRouter;

public final class MainActivityCoordinator_Factory implements Factory<MainActivityCoordinator> {
  /**
   * Even the activity arrives through a provider, so the coordinator gets whatever
   * FragmentActivity that provider yields at the moment get() runs.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<BottomNavigationPresenter> bottomNavigationPresenterProvider;

  private final Provider<MainBackPressHandler> backPressHandlerProvider;

  private final Provider<CreatorOrViewerModeObserver> creatorOrViewerModeObserverProvider;

  private final Provider<ViewerModeTransitionRouter> viewerModeTransitionRouterProvider;

  private final Provider<CreatorModeTransitionRouter> creatorModeTransitionRouterProvider;

  private final Provider<CreatorClipsExperiment> creatorClipsExperimentProvider;

  private final Provider<CreatorModeExperiment> creatorModeExperimentProvider;

  private final Provider<BottomNavigationGoLiveFabPresenter> goLiveBottomNavFabPresenterProvider;

  /**
   * Stores the nine providers unchanged and resolves none of them; the parameter order here, in
   * create and in newInstance must agree, since every call passes arguments by position.
   */
  public MainActivityCoordinator_Factory(Provider<FragmentActivity> activityProvider,
      Provider<BottomNavigationPresenter> bottomNavigationPresenterProvider,
      Provider<MainBackPressHandler> backPressHandlerProvider,
      Provider<CreatorOrViewerModeObserver> creatorOrViewerModeObserverProvider,
      Provider<ViewerModeTransitionRouter> viewerModeTransitionRouterProvider,
      Provider<CreatorModeTransitionRouter> creatorModeTransitionRouterProvider,
      Provider<CreatorClipsExperiment> creatorClipsExperimentProvider,
      Provider<CreatorModeExperiment> creatorModeExperimentProvider,
      Provider<BottomNavigationGoLiveFabPresenter> goLiveBottomNavFabPresenterProvider) {
    this.activityProvider = activityProvider;
    this.bottomNavigationPresenterProvider = bottomNavigationPresenterProvider;
    this.backPressHandlerProvider = backPressHandlerProvider;
    this.creatorOrViewerModeObserverProvider = creatorOrViewerModeObserverProvider;
    this.viewerModeTransitionRouterProvider = viewerModeTransitionRouterProvider;
    this.creatorModeTransitionRouterProvider = creatorModeTransitionRouterProvider;
    this.creatorClipsExperimentProvider = creatorClipsExperimentProvider;
    this.creatorModeExperimentProvider = creatorModeExperimentProvider;
    this.goLiveBottomNavFabPresenterProvider = goLiveBottomNavFabPresenterProvider;
  }

  /**
   * Produces a new coordinator on every call; whether the dependencies inside it are shared with
   * other coordinators depends only on the providers.
   */
  @Override
  public MainActivityCoordinator get() {
    // Arguments are evaluated left to right, from the activity to the go-live button presenter; if
    // any provider throws, no coordinator is constructed and the providers after it are not
    // called.
    return newInstance(activityProvider.get(), bottomNavigationPresenterProvider.get(), backPressHandlerProvider.get(), creatorOrViewerModeObserverProvider.get(), viewerModeTransitionRouterProvider.get(), creatorModeTransitionRouterProvider.get(), creatorClipsExperimentProvider.get(), creatorModeExperimentProvider.get(), goLiveBottomNavFabPresenterProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning the factory typed as itself rather than as
   * Factory.
   */
  public static MainActivityCoordinator_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<BottomNavigationPresenter> bottomNavigationPresenterProvider,
      Provider<MainBackPressHandler> backPressHandlerProvider,
      Provider<CreatorOrViewerModeObserver> creatorOrViewerModeObserverProvider,
      Provider<ViewerModeTransitionRouter> viewerModeTransitionRouterProvider,
      Provider<CreatorModeTransitionRouter> creatorModeTransitionRouterProvider,
      Provider<CreatorClipsExperiment> creatorClipsExperimentProvider,
      Provider<CreatorModeExperiment> creatorModeExperimentProvider,
      Provider<BottomNavigationGoLiveFabPresenter> goLiveBottomNavFabPresenterProvider) {
    return new MainActivityCoordinator_Factory(activityProvider, bottomNavigationPresenterProvider, backPressHandlerProvider, creatorOrViewerModeObserverProvider, viewerModeTransitionRouterProvider, creatorModeTransitionRouterProvider, creatorClipsExperimentProvider, creatorModeExperimentProvider, goLiveBottomNavFabPresenterProvider);
  }

  /**
   * Takes the nine dependencies already resolved, so no provider is involved and no lookup can
   * fail here; it only forwards them to the constructor.
   */
  public static MainActivityCoordinator newInstance(FragmentActivity activity,
      BottomNavigationPresenter bottomNavigationPresenter, MainBackPressHandler backPressHandler,
      CreatorOrViewerModeObserver creatorOrViewerModeObserver,
      ViewerModeTransitionRouter viewerModeTransitionRouter,
      CreatorModeTransitionRouter creatorModeTransitionRouter,
      CreatorClipsExperiment creatorClipsExperiment, CreatorModeExperiment creatorModeExperiment,
      BottomNavigationGoLiveFabPresenter goLiveBottomNavFabPresenter) {
    return new MainActivityCoordinator(activity, bottomNavigationPresenter, backPressHandler, creatorOrViewerModeObserver, viewerModeTransitionRouter, creatorModeTransitionRouter, creatorClipsExperiment, creatorModeExperiment, goLiveBottomNavFabPresenter);
  }
}
