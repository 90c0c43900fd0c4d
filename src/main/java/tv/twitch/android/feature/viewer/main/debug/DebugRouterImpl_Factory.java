/*
 * Builds DebugRouterImpl objects from the hosting FragmentActivity and an IFragmentRouter.
 * create() wraps the two providers, and get() resolves them each time it runs. newInstance does
 * the plain constructor call for callers that already hold both objects.
 */
package tv.twitch.android.feature.viewer.main.debug;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class DebugRouterImpl_Factory implements Factory<DebugRouterImpl> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<IFragmentRouter> fragmentRouterProvider;

    public DebugRouterImpl_Factory(Provider<FragmentActivity> activityProvider, Provider<IFragmentRouter> fragmentRouterProvider) {
        this.activityProvider = activityProvider;
        this.fragmentRouterProvider = fragmentRouterProvider;
    }

    @Override
    public DebugRouterImpl get() {
        // Both providers are read when get() runs, so the router is tied to whatever activity the
        // activity provider yields at that moment.
        return newInstance(this.activityProvider.get(), this.fragmentRouterProvider.get());
    }

    public static DebugRouterImpl_Factory create(Provider<FragmentActivity> activityProvider, Provider<IFragmentRouter> fragmentRouterProvider) {
        return new DebugRouterImpl_Factory(activityProvider, fragmentRouterProvider);
    }

    public static DebugRouterImpl newInstance(FragmentActivity fragmentActivity, IFragmentRouter fragmentRouter) {
        return new DebugRouterImpl(fragmentActivity, fragmentRouter);
    }
}
