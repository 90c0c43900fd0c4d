/*
 * Supplies RecordAdEventApiImpl to Dagger from a single GraphQL service provider; each get()
 * resolves the provider and returns a new API object built by newInstance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class RecordAdEventApiImpl_Factory implements Factory<RecordAdEventApiImpl> {
    private final Provider<GraphQlService> gqlServiceProvider;

    public RecordAdEventApiImpl_Factory(Provider<GraphQlService> provider) {
        this.gqlServiceProvider = provider;
    }

    @Override // javax.inject.Provider
    public RecordAdEventApiImpl get() {
        return newInstance(this.gqlServiceProvider.get());
    }

    public static RecordAdEventApiImpl_Factory create(Provider<GraphQlService> provider) {
        return new RecordAdEventApiImpl_Factory(provider);
    }

    /**
     * Bypasses the provider for callers that already hold the service, building the same object
     * get() would.
     */
    public static RecordAdEventApiImpl newInstance(GraphQlService graphQlService) {
        return new RecordAdEventApiImpl(graphQlService);
    }
}
