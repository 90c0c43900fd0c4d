/*
 * Builds NotificationSettingsFetcherImpl for Dagger from an Android Context, a date helper, the
 * account manager and the notification settings API. create captures the four providers. get()
 * resolves them in constructor order and calls newInstance, so every get() produces a new fetcher.
 * The API dependency is the NotificationSettingsApi interface rather than a concrete class, so the
 * fetcher receives whatever implementation the graph binds to it.
 */
package tv.twitch.android.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.api.pub.settings.NotificationSettingsApi;
import tv.twitch.android.util.CoreDateUtil;

public final class NotificationSettingsFetcherImpl_Factory implements Factory<NotificationSettingsFetcherImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<CoreDateUtil> coreDateUtilProvider;
    private final Provider<NotificationSettingsApi> notificationSettingsApiProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

    /**
     * Parameter order (context, date helper, account manager, settings API) differs from field
     * order and must stay aligned with get() and create.
     */
    public NotificationSettingsFetcherImpl_Factory(Provider<Context> provider, Provider<CoreDateUtil> provider2, Provider<TwitchAccountManager> provider3, Provider<NotificationSettingsApi> provider4) {
        this.contextProvider = provider;
        this.coreDateUtilProvider = provider2;
        this.twitchAccountManagerProvider = provider3;
        this.notificationSettingsApiProvider = provider4;
    }

    @Override // javax.inject.Provider
    public NotificationSettingsFetcherImpl get() {
        return newInstance(this.contextProvider.get(), this.coreDateUtilProvider.get(), this.twitchAccountManagerProvider.get(), this.notificationSettingsApiProvider.get());
    }

    public static NotificationSettingsFetcherImpl_Factory create(Provider<Context> provider, Provider<CoreDateUtil> provider2, Provider<TwitchAccountManager> provider3, Provider<NotificationSettingsApi> provider4) {
        return new NotificationSettingsFetcherImpl_Factory(provider, provider2, provider3, provider4);
    }

    public static NotificationSettingsFetcherImpl newInstance(Context context, CoreDateUtil coreDateUtil, TwitchAccountManager twitchAccountManager, NotificationSettingsApi notificationSettingsApi) {
        return new NotificationSettingsFetcherImpl(context, coreDateUtil, twitchAccountManager, notificationSettingsApi);
    }
}
