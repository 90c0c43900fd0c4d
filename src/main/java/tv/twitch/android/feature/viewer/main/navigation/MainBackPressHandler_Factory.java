/*
 * Builds MainBackPressHandler objects from the current FragmentActivity and an IFragmentRouter.
 * get() resolves both providers and forwards them to newInstance. newInstance performs the
 * constructor call and can be used directly when both objects are already available.
 */
package tv.twitch.android.feature.viewer.main.navigation;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class MainBackPressHandler_Factory implements Factory<MainBackPressHandler> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<IFragmentRouter> fragmentRouterProvider;

    public MainBackPressHandler_Factory(Provider<FragmentActivity> activityProvider, Provider<IFragmentRouter> fragmentRouterProvider) {
        this.activityProvider = activityProvider;
        this.fragmentRouterProvider = fragmentRouterProvider;
    }

    @Override
    public MainBackPressHandler get() {
        // The activity is resolved before the router, matching the constructor's parameter order,
        // and each call yields a new handler.
        return newInstance(this.activityProvider.get(), this.fragmentRouterProvider.get());
    }

    public static MainBackPressHandler_Factory create(Provider<FragmentActivity> activityProvider, Provider<IFragmentRouter> fragmentRouterProvider) {
        return new MainBackPressHandler_Factory(activityProvider, fragmentRouterProvider);
    }

    public static MainBackPressHandler newInstance(FragmentActivity fragmentActivity, IFragmentRouter fragmentRouter) {
        return new MainBackPressHandler(fragmentActivity, fragmentRouter);
    }
}
