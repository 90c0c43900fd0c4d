/*
 * Supplies NotificationCenterApiImpl to Dagger, pairing a GraphQL service with the parser for
 * onsite notification models. create keeps both providers. get() asks each for a value and passes
 * them, service first, to newInstance, producing a new API object per call.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.OnsiteNotificationModelParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class NotificationCenterApiImpl_Factory implements Factory<NotificationCenterApiImpl> {
    private final Provider<GraphQlService> graphQlServiceProvider;
    /**
     * Resolved lazily in get(), so the parser binding is only requested when an API instance is
     * actually built.
     */
    private final Provider<OnsiteNotificationModelParser> onsiteNotificationModelParserProvider;

    public NotificationCenterApiImpl_Factory(Provider<GraphQlService> provider, Provider<OnsiteNotificationModelParser> provider2) {
        this.graphQlServiceProvider = provider;
        this.onsiteNotificationModelParserProvider = provider2;
    }

    @Override // javax.inject.Provider
    public NotificationCenterApiImpl get() {
        return newInstance(this.graphQlServiceProvider.get(), this.onsiteNotificationModelParserProvider.get());
    }

    public static NotificationCenterApiImpl_Factory create(Provider<GraphQlService> provider, Provider<OnsiteNotificationModelParser> provider2) {
        return new NotificationCenterApiImpl_Factory(provider, provider2);
    }

    public static NotificationCenterApiImpl newInstance(GraphQlService graphQlService, OnsiteNotificationModelParser onsiteNotificationModelParser) {
        return new NotificationCenterApiImpl(graphQlService, onsiteNotificationModelParser);
    }
}
