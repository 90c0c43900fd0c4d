/*
 * Builds CreatorModeTransitionRouter instances for Dagger from three providers: a fragment router,
 * the creator mode experiment and a page view tracker. get pulls one value from each provider and
 * passes them to newInstance, which calls the constructor in that argument order. create wraps the
 * providers into a factory. Nothing is cached here, so each get builds a new router.
 */
package tv.twitch.android.feature.creator.main.transitions;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.shared.analytics.PageViewTracker;

public final class CreatorModeTransitionRouter_Factory implements Factory<CreatorModeTransitionRouter> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<CreatorModeExperiment> creatorModeExperimentProvider;

  private final Provider<PageViewTracker> pageViewTrackerProvider;

  public CreatorModeTransitionRouter_Factory(Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<CreatorModeExperiment> creatorModeExperimentProvider,
      Provider<PageViewTracker> pageViewTrackerProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.creatorModeExperimentProvider = creatorModeExperimentProvider;
    this.pageViewTrackerProvider = pageViewTrackerProvider;
  }

  @Override
  public CreatorModeTransitionRouter get() {
    // Providers are read left to right on each call, matching the constructor's parameter order.
    return newInstance(fragmentRouterProvider.get(), creatorModeExperimentProvider.get(), pageViewTrackerProvider.get());
  }

  public static CreatorModeTransitionRouter_Factory create(
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<CreatorModeExperiment> creatorModeExperimentProvider,
      Provider<PageViewTracker> pageViewTrackerProvider) {
    return new CreatorModeTransitionRouter_Factory(fragmentRouterProvider, creatorModeExperimentProvider, pageViewTrackerProvider);
  }

  /**
   * Static so callers holding the three values can build a router without any providers.
   */
  public static CreatorModeTransitionRouter newInstance(IFragmentRouter fragmentRouter,
      CreatorModeExperiment creatorModeExperiment, PageViewTracker pageViewTracker) {
    return new CreatorModeTransitionRouter(fragmentRouter, creatorModeExperiment, pageViewTracker);
  }
}
