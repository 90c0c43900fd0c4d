/*
 * Builds a ChannelFollowButtonPresenter for Dagger. The factory keeps one javax.inject Provider
 * per presenter dependency and resolves all thirteen only when get() is called. The constructor
 * and create() just store the providers, so building the factory reads no activity, API or
 * tracker. get() pulls every value and passes it to newInstance(), which calls the presenter
 * constructor with new. Each get() therefore yields a separate presenter, while whether its
 * dependencies are shared depends on how their own providers are bound.
 */
package tv.twitch.android.shared.follow.button;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.routing.routers.DialogRouter;
import tv.twitch.android.routing.routers.LoginRouter;
import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;
import tv.twitch.android.shared.api.pub.IStreamApi;
import tv.twitch.android.shared.api.pub.follow.IFollowApi;
import tv.twitch.android.shared.api.pub.notifications.INotificationsApi;
import tv.twitch.android.shared.stream.pubsub.StreamUpdatePubSubClient;

/**
 * Implementing Dagger's Factory lets the graph use this object wherever a Provider of the
 * presenter is expected. Its only state is the final provider fields, so one factory can be asked
 * for any number of presenters.
 */
public final class ChannelFollowButtonPresenter_Factory implements Factory<ChannelFollowButtonPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    /**
     * The String type says nothing about meaning, so only its position in the argument lists ties
     * this value to the presenter's screenName parameter.
     */
    private final Provider<String> screenNameProvider;
    private final Provider<INotificationsApi> notificationsApiProvider;
    private final Provider<FollowsManager> followsManagerProvider;
    private final Provider<DialogRouter> dialogRouterProvider;
    private final Provider<PageViewTracker> pageViewTrackerProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;
    private final Provider<IFollowApi> followApiProvider;
    private final Provider<LoginRouter> loginRouterProvider;
    private final Provider<IStreamApi> streamApiProvider;
    private final Provider<NotificationsHelper> notificationsHelperProvider;
    private final Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider;
    private final Provider<AvailabilityTracker> availabilityTrackerProvider;

    /**
     * Providers are stored without null checks. A null one surfaces only as a NullPointerException
     * when get() dereferences it.
     */
    public ChannelFollowButtonPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<String> screenNameProvider, Provider<INotificationsApi> notificationsApiProvider, Provider<FollowsManager> followsManagerProvider, Provider<DialogRouter> dialogRouterProvider, Provider<PageViewTracker> pageViewTrackerProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<IFollowApi> followApiProvider, Provider<LoginRouter> loginRouterProvider, Provider<IStreamApi> streamApiProvider, Provider<NotificationsHelper> notificationsHelperProvider, Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider, Provider<AvailabilityTracker> availabilityTrackerProvider) {
        this.activityProvider = activityProvider;
        this.screenNameProvider = screenNameProvider;
        this.notificationsApiProvider = notificationsApiProvider;
        this.followsManagerProvider = followsManagerProvider;
        this.dialogRouterProvider = dialogRouterProvider;
        this.pageViewTrackerProvider = pageViewTrackerProvider;
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
        this.followApiProvider = followApiProvider;
        this.loginRouterProvider = loginRouterProvider;
        this.streamApiProvider = streamApiProvider;
        this.notificationsHelperProvider = notificationsHelperProvider;
        this.streamUpdatePubSubClientProvider = streamUpdatePubSubClientProvider;
        this.availabilityTrackerProvider = availabilityTrackerProvider;
    }

    @Override
    public ChannelFollowButtonPresenter get() {
        // Providers are resolved left to right in constructor order, so one that throws stops the
        // later ones from being asked. This argument order must stay in step with newInstance's
        // parameter order.
        return newInstance(activityProvider.get(), screenNameProvider.get(), notificationsApiProvider.get(), followsManagerProvider.get(), dialogRouterProvider.get(), pageViewTrackerProvider.get(), twitchAccountManagerProvider.get(), followApiProvider.get(), loginRouterProvider.get(), streamApiProvider.get(), notificationsHelperProvider.get(), streamUpdatePubSubClientProvider.get(), availabilityTrackerProvider.get());
    }

    /**
     * Static counterpart to the constructor with the same thirteen providers in the same order. It
     * returns a fresh factory on each call.
     */
    public static ChannelFollowButtonPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<String> screenNameProvider, Provider<INotificationsApi> notificationsApiProvider, Provider<FollowsManager> followsManagerProvider, Provider<DialogRouter> dialogRouterProvider, Provider<PageViewTracker> pageViewTrackerProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<IFollowApi> followApiProvider, Provider<LoginRouter> loginRouterProvider, Provider<IStreamApi> streamApiProvider, Provider<NotificationsHelper> notificationsHelperProvider, Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider, Provider<AvailabilityTracker> availabilityTrackerProvider) {
        return new ChannelFollowButtonPresenter_Factory(activityProvider, screenNameProvider, notificationsApiProvider, followsManagerProvider, dialogRouterProvider, pageViewTrackerProvider, twitchAccountManagerProvider, followApiProvider, loginRouterProvider, streamApiProvider, notificationsHelperProvider, streamUpdatePubSubClientProvider, availabilityTrackerProvider);
    }

    /**
     * Skips providers entirely for callers that already hold the values, forwarding each one
     * unchanged and in the same order to the presenter constructor.
     */
    public static ChannelFollowButtonPresenter newInstance(FragmentActivity activity, String screenName, INotificationsApi notificationsApi, FollowsManager followsManager, DialogRouter dialogRouter, PageViewTracker pageViewTracker, TwitchAccountManager twitchAccountManager, IFollowApi followApi, LoginRouter loginRouter, IStreamApi streamApi, NotificationsHelper notificationsHelper, StreamUpdatePubSubClient streamUpdatePubSubClient, AvailabilityTracker availabilityTracker) {
        return new ChannelFollowButtonPresenter(activity, screenName, notificationsApi, followsManager, dialogRouter, pageViewTracker, twitchAccountManager, followApi, loginRouter, streamApi, notificationsHelper, streamUpdatePubSubClient, availabilityTracker);
    }
}
