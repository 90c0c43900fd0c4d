/*
 * Dagger factory that constructs a ViewerModeTransitionRouter from a fragment router, a
 * CreatorModeExperiment and a PageViewTracker. Each call to get() resolves all three providers and
 * passes them to newInstance in constructor order, producing a new router per call. create() and
 * the constructor take their parameters in the same order.
 */
package tv.twitch.android.shared.viewer.mode.transitions;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.shared.analytics.PageViewTracker;

public final class ViewerModeTransitionRouter_Factory implements Factory<ViewerModeTransitionRouter> {
    private final Provider<CreatorModeExperiment> creatorModeExperimentProvider;
    private final Provider<IFragmentRouter> fragmentRouterProvider;
    private final Provider<PageViewTracker> pageViewTrackerProvider;

    /**
     * Parameters arrive as router, experiment, tracker, which differs from the order the fields
     * are declared in; callers of create must follow this parameter order.
     */
    public ViewerModeTransitionRouter_Factory(Provider<IFragmentRouter> provider, Provider<CreatorModeExperiment> provider2, Provider<PageViewTracker> provider3) {
        this.fragmentRouterProvider = provider;
        this.creatorModeExperimentProvider = provider2;
        this.pageViewTrackerProvider = provider3;
    }

    @Override // javax.inject.Provider
    public ViewerModeTransitionRouter get() {
        // Providers are read in argument order on every call, and none of their results are
        // cached.
        return newInstance(this.fragmentRouterProvider.get(), this.creatorModeExperimentProvider.get(), this.pageViewTrackerProvider.get());
    }

    public static ViewerModeTransitionRouter_Factory create(Provider<IFragmentRouter> provider, Provider<CreatorModeExperiment> provider2, Provider<PageViewTracker> provider3) {
        return new ViewerModeTransitionRouter_Factory(provider, provider2, provider3);
    }

    public static ViewerModeTransitionRouter newInstance(IFragmentRouter iFragmentRouter, CreatorModeExperiment creatorModeExperiment, PageViewTracker pageViewTracker) {
        return new ViewerModeTransitionRouter(iFragmentRouter, creatorModeExperiment, pageViewTracker);
    }
}
