/*
 * Sets the presenter and the fragment router on an already constructed MvpLifecycleTestFragment.
 * create() pairs the two providers into an injector. injectMembers resolves each provider and
 * delegates to the static setters. Those setters write the fragment's fields directly, so the
 * fields must be visible within this package.
 */
package tv.twitch.android.feature.viewer.main.debug.lifecycletest;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class MvpLifecycleTestFragment_MembersInjector implements MembersInjector<MvpLifecycleTestFragment> {
    private final Provider<MvpLifecycleTestPresenter> presenterProvider;
    private final Provider<IFragmentRouter> fragmentRouterProvider;

    public MvpLifecycleTestFragment_MembersInjector(Provider<MvpLifecycleTestPresenter> presenterProvider, Provider<IFragmentRouter> fragmentRouterProvider) {
        this.presenterProvider = presenterProvider;
        this.fragmentRouterProvider = fragmentRouterProvider;
    }

    public static MembersInjector<MvpLifecycleTestFragment> create(Provider<MvpLifecycleTestPresenter> presenterProvider, Provider<IFragmentRouter> fragmentRouterProvider) {
        return new MvpLifecycleTestFragment_MembersInjector(presenterProvider, fragmentRouterProvider);
    }

    @Override
    public void injectMembers(MvpLifecycleTestFragment instance) {
        // The presenter is assigned before the router, and each is requested from its provider on
        // every injectMembers call.
        injectPresenter(instance, presenterProvider.get());
        injectFragmentRouter(instance, fragmentRouterProvider.get());
    }

    /**
     * Can be used on its own to put in a different presenter, such as a test double, without
     * touching the router.
     */
    public static void injectPresenter(MvpLifecycleTestFragment mvpLifecycleTestFragment, MvpLifecycleTestPresenter mvpLifecycleTestPresenter) {
        mvpLifecycleTestFragment.presenter = mvpLifecycleTestPresenter;
    }

    public static void injectFragmentRouter(MvpLifecycleTestFragment mvpLifecycleTestFragment, IFragmentRouter fragmentRouter) {
        mvpLifecycleTestFragment.fragmentRouter = fragmentRouter;
    }
}
