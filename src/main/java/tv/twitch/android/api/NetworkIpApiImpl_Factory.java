/*
 * Dagger factory for NetworkIpApiImpl, whose only dependency is the GraphQL service; each get()
 * resolves that provider and builds a new instance through newInstance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class NetworkIpApiImpl_Factory implements Factory<NetworkIpApiImpl> {
    private final Provider<GraphQlService> graphQlServiceProvider;

    public NetworkIpApiImpl_Factory(Provider<GraphQlService> provider) {
        this.graphQlServiceProvider = provider;
    }

    @Override // javax.inject.Provider
    public NetworkIpApiImpl get() {
        return newInstance(this.graphQlServiceProvider.get());
    }

    public static NetworkIpApiImpl_Factory create(Provider<GraphQlService> provider) {
        return new NetworkIpApiImpl_Factory(provider);
    }

    /**
     * Direct construction path for callers that already hold a GraphQlService, bypassing the
     * provider.
     */
    public static NetworkIpApiImpl newInstance(GraphQlService graphQlService) {
        return new NetworkIpApiImpl(graphQlService);
    }
}
