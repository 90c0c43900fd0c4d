/*
 * Builds a FollowPubSubClient from an account manager and a pub-sub controller, resolving both
 * providers only when get() runs and creating a new client on each call.
 */
package tv.twitch.android.shared.follow.button;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.pubsub.PubSubController;
import tv.twitch.android.core.user.TwitchAccountManager;

public final class FollowPubSubClient_Factory implements Factory<FollowPubSubClient> {
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;
    private final Provider<PubSubController> pubSubControllerProvider;

    public FollowPubSubClient_Factory(Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<PubSubController> pubSubControllerProvider) {
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
        this.pubSubControllerProvider = pubSubControllerProvider;
    }

    @Override
    public FollowPubSubClient get() {
        // The account manager is resolved before the pub-sub controller, matching the
        // constructor's parameter order that newInstance relies on.
        return newInstance(twitchAccountManagerProvider.get(), pubSubControllerProvider.get());
    }

    public static FollowPubSubClient_Factory create(Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<PubSubController> pubSubControllerProvider) {
        return new FollowPubSubClient_Factory(twitchAccountManagerProvider, pubSubControllerProvider);
    }

    /**
     * Constructs the client directly from already resolved values, with no provider lookups.
     */
    public static FollowPubSubClient newInstance(TwitchAccountManager twitchAccountManager, PubSubController pubSubController) {
        return new FollowPubSubClient(twitchAccountManager, pubSubController);
    }
}
