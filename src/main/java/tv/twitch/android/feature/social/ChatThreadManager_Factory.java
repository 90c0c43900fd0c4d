/*
 * Creates ChatThreadManager objects for Dagger from seven providers: account manager, whispers
 * API, tracker, pub-sub controller, parser, login manager and in-app notification manager. The
 * constructor and create only store the providers, and nothing is resolved until get() runs. Each
 * get() call draws one value from every provider and passes them to newInstance, which calls the
 * ChatThreadManager constructor.
 */
package tv.twitch.android.feature.social;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.pubsub.PubSubController;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.social.IWhispersApi;
import tv.twitch.android.provider.social.IWhispersParser;
import tv.twitch.android.provider.social.IWhispersTracker;
import tv.twitch.android.shared.login.components.pub.ILoginManager;
import tv.twitch.android.shared.notifications.pub.InAppNotificationManager;

public final class ChatThreadManager_Factory implements Factory<ChatThreadManager> {
    private final Provider<InAppNotificationManager> inAppNotificationManagerProvider;
    private final Provider<ILoginManager> loginManagerProvider;
    private final Provider<PubSubController> pubSubControllerProvider;
    private final Provider<IWhispersApi> whispersApiProvider;
    private final Provider<IWhispersParser> whispersParserProvider;
    private final Provider<IWhispersTracker> whispersTrackerProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

    /**
     * Parameter order here, and in create and newInstance, is account manager, whispers API,
     * tracker, pub-sub, parser, login manager, then notification manager. The field declarations
     * above use a different order, which has no effect because each field is assigned by name.
     */
    public ChatThreadManager_Factory(Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<IWhispersApi> whispersApiProvider, Provider<IWhispersTracker> whispersTrackerProvider, Provider<PubSubController> pubSubControllerProvider, Provider<IWhispersParser> whispersParserProvider, Provider<ILoginManager> loginManagerProvider, Provider<InAppNotificationManager> inAppNotificationManagerProvider) {
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
        this.whispersApiProvider = whispersApiProvider;
        this.whispersTrackerProvider = whispersTrackerProvider;
        this.pubSubControllerProvider = pubSubControllerProvider;
        this.whispersParserProvider = whispersParserProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.inAppNotificationManagerProvider = inAppNotificationManagerProvider;
    }

    /**
     * Every call asks each provider again. Whether that returns a new or a shared dependency
     * depends on how each provider is bound.
     */
    public ChatThreadManager get() {
        return newInstance(this.twitchAccountManagerProvider.get(), this.whispersApiProvider.get(), this.whispersTrackerProvider.get(), this.pubSubControllerProvider.get(), this.whispersParserProvider.get(), this.loginManagerProvider.get(), this.inAppNotificationManagerProvider.get());
    }

    /**
     * Static entry point that wraps the same seven providers. It resolves none of them.
     */
    public static ChatThreadManager_Factory create(Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<IWhispersApi> whispersApiProvider, Provider<IWhispersTracker> whispersTrackerProvider, Provider<PubSubController> pubSubControllerProvider, Provider<IWhispersParser> whispersParserProvider, Provider<ILoginManager> loginManagerProvider, Provider<InAppNotificationManager> inAppNotificationManagerProvider) {
        return new ChatThreadManager_Factory(twitchAccountManagerProvider, whispersApiProvider, whispersTrackerProvider, pubSubControllerProvider, whispersParserProvider, loginManagerProvider, inAppNotificationManagerProvider);
    }

    /**
     * Builds the manager directly from ready values without any Provider. The seven parameter
     * types are all different, so passing arguments in the wrong order fails to compile.
     */
    public static ChatThreadManager newInstance(TwitchAccountManager twitchAccountManager, IWhispersApi whispersApi, IWhispersTracker whispersTracker, PubSubController pubSubController, IWhispersParser whispersParser, ILoginManager loginManager, InAppNotificationManager inAppNotificationManager) {
        return new ChatThreadManager(twitchAccountManager, whispersApi, whispersTracker, pubSubController, whispersParser, loginManager, inAppNotificationManager);
    }
}
