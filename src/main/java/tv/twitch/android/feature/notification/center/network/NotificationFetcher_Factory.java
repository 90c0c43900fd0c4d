/*
 * Dagger factory for NotificationFetcher. get() asks both providers for their values on every call
 * and passes them to newInstance, which calls the NotificationFetcher constructor directly. create
 * only wraps the providers, so nothing is resolved until get() runs.
 */
package tv.twitch.android.feature.notification.center.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.api.pub.notifications.NotificationCenterApi;

public final class NotificationFetcher_Factory implements Factory<NotificationFetcher> {
    private final Provider<NotificationCenterApi> apiProvider;
    private final Provider<TwitchAccountManager> accountManagerProvider;

    public NotificationFetcher_Factory(Provider<NotificationCenterApi> provider, Provider<TwitchAccountManager> provider2) {
        this.apiProvider = provider;
        this.accountManagerProvider = provider2;
    }

    @Override
    public NotificationFetcher get() {
        // Values are fetched when get() is called, not when the factory is built. Whether two
        // fetchers share an API or account manager depends on how the providers are scoped.
        return newInstance(this.apiProvider.get(), this.accountManagerProvider.get());
    }

    public static NotificationFetcher_Factory create(Provider<NotificationCenterApi> provider, Provider<TwitchAccountManager> provider2) {
        return new NotificationFetcher_Factory(provider, provider2);
    }

    public static NotificationFetcher newInstance(NotificationCenterApi notificationCenterApi, TwitchAccountManager twitchAccountManager) {
        return new NotificationFetcher(notificationCenterApi, twitchAccountManager);
    }
}
