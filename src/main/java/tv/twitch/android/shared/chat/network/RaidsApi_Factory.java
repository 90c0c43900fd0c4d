/*
 * Builds RaidsApi objects for Dagger by passing the GraphQlService from its single provider to the
 * RaidsApi constructor.
 */
package tv.twitch.android.shared.chat.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class RaidsApi_Factory implements Factory<RaidsApi> {
    private final Provider<GraphQlService> graphQlServiceProvider;

    public RaidsApi_Factory(Provider<GraphQlService> provider) {
        this.graphQlServiceProvider = provider;
    }

    /**
     * A new RaidsApi is created on each call. Callers can use newInstance to pass a service
     * directly.
     */
    public RaidsApi get() {
        return newInstance(this.graphQlServiceProvider.get());
    }

    public static RaidsApi_Factory create(Provider<GraphQlService> provider) {
        return new RaidsApi_Factory(provider);
    }

    public static RaidsApi newInstance(GraphQlService graphQlService) {
        return new RaidsApi(graphQlService);
    }
}
