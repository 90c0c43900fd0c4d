/*
 * Dagger factory for ReadableChatColorsApiImpl, which needs only the GraphQL service; get()
 * resolves that provider each time and builds a new instance through newInstance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class ReadableChatColorsApiImpl_Factory implements Factory<ReadableChatColorsApiImpl> {
    private final Provider<GraphQlService> gqlServiceProvider;

    public ReadableChatColorsApiImpl_Factory(Provider<GraphQlService> provider) {
        this.gqlServiceProvider = provider;
    }

    @Override // javax.inject.Provider
    public ReadableChatColorsApiImpl get() {
        return newInstance(this.gqlServiceProvider.get());
    }

    /**
     * Wraps the provider without resolving it; no GraphQL service is requested until get() runs.
     */
    public static ReadableChatColorsApiImpl_Factory create(Provider<GraphQlService> provider) {
        return new ReadableChatColorsApiImpl_Factory(provider);
    }

    public static ReadableChatColorsApiImpl newInstance(GraphQlService graphQlService) {
        return new ReadableChatColorsApiImpl(graphQlService);
    }
}
