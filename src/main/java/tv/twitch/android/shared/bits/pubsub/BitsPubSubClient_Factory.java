/*
 * Builds BitsPubSubClient instances for Dagger from two providers: get() pulls a PubSubController
 * and a TwitchAccountManager from them on every call and passes both to newInstance, which calls
 * the constructor directly. create() only wraps the providers, so nothing is resolved until get()
 * runs.
 */
package tv.twitch.android.shared.bits.pubsub;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.pubsub.PubSubController;
import tv.twitch.android.core.user.TwitchAccountManager;

public final class BitsPubSubClient_Factory implements Factory<BitsPubSubClient> {
    private final Provider<PubSubController> pubSubControllerProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

    public BitsPubSubClient_Factory(Provider<PubSubController> pubSubControllerProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider) {
        this.pubSubControllerProvider = pubSubControllerProvider;
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    }

    @Override
    public BitsPubSubClient get() {
        // Nothing is cached here, so each call builds a new client from whatever the two providers
        // return at that moment.
        return newInstance(pubSubControllerProvider.get(), twitchAccountManagerProvider.get());
    }

    public static BitsPubSubClient_Factory create(Provider<PubSubController> pubSubControllerProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider) {
        return new BitsPubSubClient_Factory(pubSubControllerProvider, twitchAccountManagerProvider);
    }

    public static BitsPubSubClient newInstance(PubSubController pubSubController, TwitchAccountManager twitchAccountManager) {
        return new BitsPubSubClient(pubSubController, twitchAccountManager);
    }
}
