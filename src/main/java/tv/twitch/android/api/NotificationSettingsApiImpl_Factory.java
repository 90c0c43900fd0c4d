/*
 * Produces NotificationSettingsApiImpl for Dagger from three providers: the GraphQL service, the
 * user notification settings response parser and the account manager. create stores them. Each
 * get() resolves all three and forwards them through newInstance in that order, so two get() calls
 * return two separate API objects.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.UserNotificationSettingsQueryResponseParser;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.network.graphql.GraphQlService;

public final class NotificationSettingsApiImpl_Factory implements Factory<NotificationSettingsApiImpl> {
    private final Provider<GraphQlService> graphQlServiceProvider;
    /**
     * Passed as the second constructor argument, between the GraphQL service and the account
     * manager.
     */
    private final Provider<UserNotificationSettingsQueryResponseParser> parserProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

    public NotificationSettingsApiImpl_Factory(Provider<GraphQlService> provider, Provider<UserNotificationSettingsQueryResponseParser> provider2, Provider<TwitchAccountManager> provider3) {
        this.graphQlServiceProvider = provider;
        this.parserProvider = provider2;
        this.twitchAccountManagerProvider = provider3;
    }

    @Override // javax.inject.Provider
    public NotificationSettingsApiImpl get() {
        return newInstance(this.graphQlServiceProvider.get(), this.parserProvider.get(), this.twitchAccountManagerProvider.get());
    }

    public static NotificationSettingsApiImpl_Factory create(Provider<GraphQlService> provider, Provider<UserNotificationSettingsQueryResponseParser> provider2, Provider<TwitchAccountManager> provider3) {
        return new NotificationSettingsApiImpl_Factory(provider, provider2, provider3);
    }

    /**
     * Builds the API without providers, taking the same three dependencies in constructor order;
     * useful in tests or hand-written wiring.
     */
    public static NotificationSettingsApiImpl newInstance(GraphQlService graphQlService, UserNotificationSettingsQueryResponseParser userNotificationSettingsQueryResponseParser, TwitchAccountManager twitchAccountManager) {
        return new NotificationSettingsApiImpl(graphQlService, userNotificationSettingsQueryResponseParser, twitchAccountManager);
    }
}
