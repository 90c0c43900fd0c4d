/*
 * Assembles CurrentUserLiveStatusProvider from five providers: the account manager, the SDK
 * services controller, the stream API, the login manager and the stream-update pubsub client.
 * create() only stores the providers. get() resolves all five on each call and forwards them to
 * newInstance, which calls the constructor. The argument order is fixed by that constructor, not
 * by the order in which the fields are declared.
 */
package tv.twitch.android.shared.broadcast;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.sdk.SDKServicesController;
import tv.twitch.android.shared.api.pub.IStreamApi;
import tv.twitch.android.shared.login.components.pub.ILoginManager;
import tv.twitch.android.shared.stream.pubsub.StreamUpdatePubSubClient;

public final class CurrentUserLiveStatusProvider_Factory implements Factory<CurrentUserLiveStatusProvider> {
    /**
     * The fields are listed in a different order than the constructor parameters; only the
     * parameter order matters to callers, so rearranging these fields changes nothing.
     */
    private final Provider<ILoginManager> loginManagerProvider;
    private final Provider<SDKServicesController> sdkServicesControllerProvider;
    private final Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider;
    private final Provider<IStreamApi> streamApiProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

    public CurrentUserLiveStatusProvider_Factory(Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<SDKServicesController> sdkServicesControllerProvider, Provider<IStreamApi> streamApiProvider, Provider<ILoginManager> loginManagerProvider, Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider) {
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
        this.sdkServicesControllerProvider = sdkServicesControllerProvider;
        this.streamApiProvider = streamApiProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.streamUpdatePubSubClientProvider = streamUpdatePubSubClientProvider;
    }

    @Override
    public CurrentUserLiveStatusProvider get() {
        // Providers are queried left to right, so if one throws, the later ones are never asked
        // and no CurrentUserLiveStatusProvider is built.
        return newInstance(twitchAccountManagerProvider.get(), sdkServicesControllerProvider.get(), streamApiProvider.get(), loginManagerProvider.get(), streamUpdatePubSubClientProvider.get());
    }

    public static CurrentUserLiveStatusProvider_Factory create(Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<SDKServicesController> sdkServicesControllerProvider, Provider<IStreamApi> streamApiProvider, Provider<ILoginManager> loginManagerProvider, Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider) {
        return new CurrentUserLiveStatusProvider_Factory(twitchAccountManagerProvider, sdkServicesControllerProvider, streamApiProvider, loginManagerProvider, streamUpdatePubSubClientProvider);
    }

    /**
     * The parameters must match the order of CurrentUserLiveStatusProvider's constructor; all five
     * have distinct types, so a swapped pair fails to compile rather than silently mismatching.
     */
    public static CurrentUserLiveStatusProvider newInstance(TwitchAccountManager twitchAccountManager, SDKServicesController sdkServicesController, IStreamApi streamApi, ILoginManager loginManager, StreamUpdatePubSubClient streamUpdatePubSubClient) {
        return new CurrentUserLiveStatusProvider(twitchAccountManager, sdkServicesController, streamApi, loginManager, streamUpdatePubSubClient);
    }
}
