/*
 * Dagger factory for ActivityFeedOverflowMenuPresenter that keeps six providers: context, extra
 * view container, follows manager, router, toast utility and screen name. On get(), five are
 * resolved right away, while the toast provider is wrapped in a Lazy so the ToastUtil is obtained
 * only when the presenter first uses it. newInstance then calls the presenter constructor with the
 * values in a fixed order.
 */
package tv.twitch.android.shared.activityfeed.ui.overflow;

import android.content.ContextWrapper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.activities.ExtraViewContainer;
import tv.twitch.android.shared.activityfeed.routers.ActivityFeedRouter;
import tv.twitch.android.shared.follow.button.FollowsManager;
import tv.twitch.android.util.ToastUtil;

public final class ActivityFeedOverflowMenuPresenter_Factory implements Factory<ActivityFeedOverflowMenuPresenter> {
    private final Provider<ContextWrapper> contextProvider;
    private final Provider<ExtraViewContainer> extraViewContainerProvider;
    private final Provider<FollowsManager> followsManagerProvider;
    private final Provider<ActivityFeedRouter> routerProvider;
    /**
     * The screen name is injected as a plain String through its own provider.
     */
    private final Provider<String> screenNameProvider;
    /**
     * Not resolved in get(); it feeds the Lazy handed to the presenter.
     */
    private final Provider<ToastUtil> toastUtilLazyProvider;

    /**
     * The toast provider is the fifth argument and the screen-name provider the sixth; create()
     * keeps this order, though the fields are declared in another.
     */
    public ActivityFeedOverflowMenuPresenter_Factory(Provider<ContextWrapper> provider, Provider<ExtraViewContainer> provider2, Provider<FollowsManager> provider3, Provider<ActivityFeedRouter> provider4, Provider<ToastUtil> provider5, Provider<String> provider6) {
        this.contextProvider = provider;
        this.extraViewContainerProvider = provider2;
        this.followsManagerProvider = provider3;
        this.routerProvider = provider4;
        this.toastUtilLazyProvider = provider5;
        this.screenNameProvider = provider6;
    }

    @Override // javax.inject.Provider
    public ActivityFeedOverflowMenuPresenter get() {
        // DoubleCheck.lazy makes a new Lazy per get() call that calls the toast provider at most
        // once, on its first get(), and returns that same ToastUtil on later calls; the other five
        // values are read immediately.
        return newInstance(this.contextProvider.get(), this.extraViewContainerProvider.get(), this.followsManagerProvider.get(), this.routerProvider.get(), DoubleCheck.lazy(this.toastUtilLazyProvider), this.screenNameProvider.get());
    }

    public static ActivityFeedOverflowMenuPresenter_Factory create(Provider<ContextWrapper> provider, Provider<ExtraViewContainer> provider2, Provider<FollowsManager> provider3, Provider<ActivityFeedRouter> provider4, Provider<ToastUtil> provider5, Provider<String> provider6) {
        return new ActivityFeedOverflowMenuPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Takes the toast utility already wrapped as a Lazy, so a direct caller must supply its own
     * Lazy rather than a ToastUtil.
     */
    public static ActivityFeedOverflowMenuPresenter newInstance(ContextWrapper contextWrapper, ExtraViewContainer extraViewContainer, FollowsManager followsManager, ActivityFeedRouter activityFeedRouter, Lazy<ToastUtil> toastUtilLazy, String screenName) {
        return new ActivityFeedOverflowMenuPresenter(contextWrapper, extraViewContainer, followsManager, activityFeedRouter, toastUtilLazy, screenName);
    }
}
