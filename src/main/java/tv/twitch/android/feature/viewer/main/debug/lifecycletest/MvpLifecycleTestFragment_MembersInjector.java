package tv.twitch.android.feature.viewer.main.debug.lifecycletest;

import dagger.MembersInjector;

import tv.twitch.android.routing.routers.IFragmentRouter;

/**
 * Both setters assign fields directly and accept null without checks. Neither reads the other
 * field, so they can run in either order.
 */
public final class MvpLifecycleTestFragment_MembersInjector implements MembersInjector<MvpLifecycleTestFragment> {
    public static void injectPresenter(MvpLifecycleTestFragment mvpLifecycleTestFragment, MvpLifecycleTestPresenter mvpLifecycleTestPresenter) {
        mvpLifecycleTestFragment.presenter = mvpLifecycleTestPresenter;
    }

    public static void injectFragmentRouter(MvpLifecycleTestFragment mvpLifecycleTestFragment, IFragmentRouter fragmentRouter) {
        mvpLifecycleTestFragment.fragmentRouter = fragmentRouter;
    }
}
