/*
 * Dagger factory that exposes the BaseApolloClient binding. It takes the TwitchApolloClient from
 * its provider and passes it through CoreNetworkModule.provideBaseApolloClient, so this binding
 * depends on the GraphQL client binding built elsewhere in the graph.
 */
package tv.twitch.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.BaseApolloClient;
import tv.twitch.android.network.graphql.TwitchApolloClient;

public final class CoreNetworkModule_ProvideBaseApolloClientFactory implements Factory<BaseApolloClient> {
    private final CoreNetworkModule module;

    private final Provider<TwitchApolloClient> apolloGqlClientProvider;

    public CoreNetworkModule_ProvideBaseApolloClientFactory(CoreNetworkModule module,
                                                            Provider<TwitchApolloClient> apolloGqlClientProvider) {
        this.module = module;
        this.apolloGqlClientProvider = apolloGqlClientProvider;
    }

    @Override
    public BaseApolloClient get() {
        // The TwitchApolloClient provider is resolved here on each call, so its own scoping
        // decides whether clients are shared.
        return provideBaseApolloClient(module, apolloGqlClientProvider.get());
    }

    public static CoreNetworkModule_ProvideBaseApolloClientFactory create(CoreNetworkModule module,
                                                                          Provider<TwitchApolloClient> apolloGqlClientProvider) {
        return new CoreNetworkModule_ProvideBaseApolloClientFactory(module, apolloGqlClientProvider);
    }

    public static BaseApolloClient provideBaseApolloClient(
            CoreNetworkModule instance,
            TwitchApolloClient apolloGqlClient) {
        // A null result from the module throws at once, so injection sites never receive a null
        // client.
        return Preconditions.checkNotNullFromProvides(instance.provideBaseApolloClient(apolloGqlClient));
    }
}
