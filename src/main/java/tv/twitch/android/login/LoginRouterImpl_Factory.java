/*
 * Creates a LoginRouterImpl on every call to get from a fragment router and a time profiler taken
 * from two providers. newInstance does the same from values the caller already holds, and create
 * only wraps the providers in a factory.
 */
package tv.twitch.android.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.shared.analytics.TimeProfiler;

public final class LoginRouterImpl_Factory implements Factory<LoginRouterImpl> {
    private final Provider<IFragmentRouter> fragmentRouterProvider;
    private final Provider<TimeProfiler> timeProfilerProvider;

    public LoginRouterImpl_Factory(Provider<IFragmentRouter> provider, Provider<TimeProfiler> provider2) {
        this.fragmentRouterProvider = provider;
        this.timeProfilerProvider = provider2;
    }

    @Override // javax.inject.Provider
    public LoginRouterImpl get() {
        // The fragment router is fetched before the profiler. Nothing is cached here, so every get
        // returns a new router object.
        return newInstance(this.fragmentRouterProvider.get(), this.timeProfilerProvider.get());
    }

    public static LoginRouterImpl_Factory create(Provider<IFragmentRouter> provider, Provider<TimeProfiler> provider2) {
        return new LoginRouterImpl_Factory(provider, provider2);
    }

    public static LoginRouterImpl newInstance(IFragmentRouter iFragmentRouter, TimeProfiler timeProfiler) {
        return new LoginRouterImpl(iFragmentRouter, timeProfiler);
    }
}
