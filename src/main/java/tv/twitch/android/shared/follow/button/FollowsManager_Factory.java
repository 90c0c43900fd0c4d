/*
 * Builds a FollowsManager from six dependencies held as providers. Nothing is resolved when the
 * factory is built. get() asks each provider once, in constructor order, and passes the values to
 * newInstance, which calls the constructor with new. One of these dependencies is a
 * FollowPubSubClient, a type that FollowPubSubClient_Factory in this package knows how to build.
 */
package tv.twitch.android.shared.follow.button;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.api.pub.follow.IFollowApi;
import tv.twitch.android.shared.app.indexing.AppIndexingApi;
import tv.twitch.android.util.ToastUtil;

public final class FollowsManager_Factory implements Factory<FollowsManager> {
    private final Provider<FollowingTracker> followingTrackerProvider;
    private final Provider<IFollowApi> followApiProvider;
    private final Provider<ToastUtil> toastUtilProvider;
    private final Provider<AppIndexingApi> appIndexingApiProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;
    /**
     * This provider yields whatever the graph binds for FollowPubSubClient. Resolving it inside
     * get() means that client's own dependencies are requested only when a FollowsManager is
     * actually built.
     */
    private final Provider<FollowPubSubClient> followPubSubClientProvider;

    public FollowsManager_Factory(Provider<FollowingTracker> followingTrackerProvider, Provider<IFollowApi> followApiProvider, Provider<ToastUtil> toastUtilProvider, Provider<AppIndexingApi> appIndexingApiProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<FollowPubSubClient> followPubSubClientProvider) {
        this.followingTrackerProvider = followingTrackerProvider;
        this.followApiProvider = followApiProvider;
        this.toastUtilProvider = toastUtilProvider;
        this.appIndexingApiProvider = appIndexingApiProvider;
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
        this.followPubSubClientProvider = followPubSubClientProvider;
    }

    @Override
    public FollowsManager get() {
        // Each call resolves all six providers afresh and builds a new FollowsManager. If the
        // tracker provider throws, for example, the API, toast, indexing, account and pub-sub
        // providers are never asked.
        return newInstance(followingTrackerProvider.get(), followApiProvider.get(), toastUtilProvider.get(), appIndexingApiProvider.get(), twitchAccountManagerProvider.get(), followPubSubClientProvider.get());
    }

    public static FollowsManager_Factory create(Provider<FollowingTracker> followingTrackerProvider, Provider<IFollowApi> followApiProvider, Provider<ToastUtil> toastUtilProvider, Provider<AppIndexingApi> appIndexingApiProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<FollowPubSubClient> followPubSubClientProvider) {
        return new FollowsManager_Factory(followingTrackerProvider, followApiProvider, toastUtilProvider, appIndexingApiProvider, twitchAccountManagerProvider, followPubSubClientProvider);
    }

    /**
     * Argument order here mirrors both get() and the FollowsManager constructor, so reordering
     * parameters in one place requires the same change in all three.
     */
    public static FollowsManager newInstance(FollowingTracker followingTracker, IFollowApi followApi, ToastUtil toastUtil, AppIndexingApi appIndexingApi, TwitchAccountManager twitchAccountManager, FollowPubSubClient followPubSubClient) {
        return new FollowsManager(followingTracker, followApi, toastUtil, appIndexingApi, twitchAccountManager, followPubSubClient);
    }
}
