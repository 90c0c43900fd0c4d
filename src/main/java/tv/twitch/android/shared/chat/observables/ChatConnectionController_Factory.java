/*
 * Builds ChatConnectionController objects for Dagger from seventeen providers. The constructor or
 * the static create stores them. The get method resolves sixteen of them at once and passes them
 * to newInstance, together with a lazy handle for ChatController2; newInstance then calls the
 * controller constructor in that argument order. Because of the lazy handle, ChatController2 is
 * requested from its provider only when the controller first calls get on the handle, not when the
 * controller is built. Apart from the provider references, the factory holds no state.
 */
package tv.twitch.android.shared.chat.observables;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.reactivex.Single;

import javax.inject.Provider;

import tv.twitch.android.core.pubsub.PubSubController;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.sdk.ChatController;
import tv.twitch.android.sdk.SDKServicesController;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;
import tv.twitch.android.shared.badges.ChatBadgeProvider;
import tv.twitch.android.shared.chat.ChannelNoticeLocalizer;
import tv.twitch.android.shared.chat.ChatController2;
import tv.twitch.android.shared.chat.ChatMessagePendingDeletionManager;
import tv.twitch.android.shared.chat.events.ChatGenericNoticeEventParser;
import tv.twitch.android.shared.chat.parser.ExtensionMessageParser;
import tv.twitch.android.shared.chat.tracking.ChannelNoticeTracker;
import tv.twitch.android.shared.chat.tracking.ChatTracker;

public final class ChatConnectionController_Factory implements Factory<ChatConnectionController> {
    private final Provider<AvailabilityTracker> availabilityTrackerProvider;
    /**
     * The factory passes this Single on as is and never subscribes to it. Nothing the Single
     * represents is started by the factory.
     */
    private final Provider<Single<Long>> chatDisconnectTimerProvider;
    private final Provider<ChatBadgeProvider> chatBadgeProvider;
    private final Provider<ChatController> chatControllerProvider;
    private final Provider<ChatController2> chatController2Provider;
    private final Provider<ChannelNoticeLocalizer> channelNoticeLocalizerProvider;
    private final Provider<ChannelNoticeTracker> channelNoticeTrackerProvider;
    private final Provider<ChatMessagePendingDeletionManager> chatMessagePendingDeletionManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ExperimentHelper> experimentHelperProvider;
    private final Provider<ExtensionMessageParser> extensionMessageParserProvider;
    private final Provider<ChatGenericNoticeEventParser> genericNoticeEventParserProvider;
    private final Provider<PubSubController> pubSubControllerProvider;
    private final Provider<SDKServicesController> sdkServicesControllerProvider;
    private final Provider<TwitchAccountManager> accountManagerProvider;
    private final Provider<ChatTracker> chatTrackerProvider;
    /**
     * A plain String provider, whose value reaches the controller as its screenName argument.
     */
    private final Provider<String> screenNameProvider;

    /**
     * Parameters map to fields by position: provider4 is the ChatController2 provider that get
     * wraps lazily, provider7 is the screen name and provider8 is the disconnect timer. Every
     * parameter has a different Provider type, so a misplaced argument is a compile error.
     */
    public ChatConnectionController_Factory(Provider<Context> provider, Provider<TwitchAccountManager> provider2, Provider<ChatController> provider3, Provider<ChatController2> provider4, Provider<SDKServicesController> provider5, Provider<ChatTracker> provider6, Provider<String> provider7, Provider<Single<Long>> provider8, Provider<ChatGenericNoticeEventParser> provider9, Provider<ChannelNoticeLocalizer> provider10, Provider<ChatBadgeProvider> provider11, Provider<ChannelNoticeTracker> provider12, Provider<ChatMessagePendingDeletionManager> provider13, Provider<PubSubController> provider14, Provider<ExtensionMessageParser> provider15, Provider<AvailabilityTracker> provider16, Provider<ExperimentHelper> provider17) {
        this.contextProvider = provider;
        this.accountManagerProvider = provider2;
        this.chatControllerProvider = provider3;
        this.chatController2Provider = provider4;
        this.sdkServicesControllerProvider = provider5;
        this.chatTrackerProvider = provider6;
        this.screenNameProvider = provider7;
        this.chatDisconnectTimerProvider = provider8;
        this.genericNoticeEventParserProvider = provider9;
        this.channelNoticeLocalizerProvider = provider10;
        this.chatBadgeProvider = provider11;
        this.channelNoticeTrackerProvider = provider12;
        this.chatMessagePendingDeletionManagerProvider = provider13;
        this.pubSubControllerProvider = provider14;
        this.extensionMessageParserProvider = provider15;
        this.availabilityTrackerProvider = provider16;
        this.experimentHelperProvider = provider17;
    }

    /**
     * DoubleCheck.lazy wraps the ChatController2 provider in a Lazy that calls the provider at
     * most once, on its first get, and returns that same value afterwards, with locking for
     * concurrent first calls. If a controller never touches ChatController2, its provider is never
     * called. Each get call makes a fresh Lazy, so two controllers never share that cache,
     * although they may share the object if its provider is scoped. All other providers are
     * queried eagerly, left to right.
     */
    public ChatConnectionController get() {
        return newInstance(this.contextProvider.get(), this.accountManagerProvider.get(), this.chatControllerProvider.get(), DoubleCheck.lazy(this.chatController2Provider), this.sdkServicesControllerProvider.get(), this.chatTrackerProvider.get(), this.screenNameProvider.get(), this.chatDisconnectTimerProvider.get(), this.genericNoticeEventParserProvider.get(), this.channelNoticeLocalizerProvider.get(), this.chatBadgeProvider.get(), this.channelNoticeTrackerProvider.get(), this.chatMessagePendingDeletionManagerProvider.get(), this.pubSubControllerProvider.get(), this.extensionMessageParserProvider.get(), this.availabilityTrackerProvider.get(), this.experimentHelperProvider.get());
    }

    /**
     * Static equivalent of the constructor, with the same parameter order.
     */
    public static ChatConnectionController_Factory create(Provider<Context> provider, Provider<TwitchAccountManager> provider2, Provider<ChatController> provider3, Provider<ChatController2> provider4, Provider<SDKServicesController> provider5, Provider<ChatTracker> provider6, Provider<String> provider7, Provider<Single<Long>> provider8, Provider<ChatGenericNoticeEventParser> provider9, Provider<ChannelNoticeLocalizer> provider10, Provider<ChatBadgeProvider> provider11, Provider<ChannelNoticeTracker> provider12, Provider<ChatMessagePendingDeletionManager> provider13, Provider<PubSubController> provider14, Provider<ExtensionMessageParser> provider15, Provider<AvailabilityTracker> provider16, Provider<ExperimentHelper> provider17) {
        return new ChatConnectionController_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
    }

    /**
     * Takes a Lazy of ChatController2 rather than the object itself. Direct callers must pass a
     * Lazy in fourth position, for example one built with DoubleCheck.lazy.
     */
    public static ChatConnectionController newInstance(Context context, TwitchAccountManager twitchAccountManager, ChatController chatController, Lazy<ChatController2> lazy, SDKServicesController sdkServicesController, ChatTracker chatTracker, String screenName, Single<Long> single, ChatGenericNoticeEventParser chatGenericNoticeEventParser, ChannelNoticeLocalizer channelNoticeLocalizer, ChatBadgeProvider chatBadgeProvider, ChannelNoticeTracker channelNoticeTracker, ChatMessagePendingDeletionManager chatMessagePendingDeletionManager, PubSubController pubSubController, ExtensionMessageParser extensionMessageParser, AvailabilityTracker availabilityTracker, ExperimentHelper experimentHelper) {
        return new ChatConnectionController(context, twitchAccountManager, chatController, lazy, sdkServicesController, chatTracker, screenName, single, chatGenericNoticeEventParser, channelNoticeLocalizer, chatBadgeProvider, channelNoticeTracker, chatMessagePendingDeletionManager, pubSubController, extensionMessageParser, availabilityTracker, experimentHelper);
    }
}
