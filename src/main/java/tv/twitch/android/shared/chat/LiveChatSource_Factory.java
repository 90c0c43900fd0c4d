/*
 * Assembles a LiveChatSource from sixteen collaborators: the app context, chat connection control,
 * message list binding, user autocomplete, chat and whisper tracking, toasts, chat utilities, the
 * account manager, a live message handler, chat filter preferences, a dialog router, creator
 * colors, moderation actions, debug events and emote fetching. The factory keeps one provider per
 * collaborator; create and the constructor only store them, get resolves all sixteen and passes
 * them to newInstance, and newInstance calls the LiveChatSource constructor directly. Nothing is
 * cached, so every get builds a new source.
 */
package tv.twitch.android.shared.chat;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.debug.DebugEventProvider;
import tv.twitch.android.provider.chat.ChatDialogRouter;
import tv.twitch.android.shared.chat.creatorcolor.CreatorColorSource;
import tv.twitch.android.shared.chat.live.LiveChatMessageHandler;
import tv.twitch.android.shared.chat.messagefactory.MessageListAdapterBinder;
import tv.twitch.android.shared.chat.moderation.ModerationActionManager;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.chat.tracking.ChatTracker;
import tv.twitch.android.shared.chat.tracking.WhispersTracker;
import tv.twitch.android.shared.chat.util.ChatUtil;
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher;
import tv.twitch.android.shared.preferences.chatfilters.ChatFiltersPreferenceFile;
import tv.twitch.android.util.ToastUtil;

public final class LiveChatSource_Factory implements Factory<LiveChatSource> {
    /**
     * Fields are listed alphabetically, while the constructor, create, get and newInstance share a
     * separate positional order that starts with the context; adding or removing a dependency
     * means editing all four lists in step, and because the sixteen types are distinct a swapped
     * pair fails to compile.
     */
    private final Provider<TwitchAccountManager> accountManagerProvider;
    /**
     * Its type is a Provider of ChatUserAutoCompleteMapProvider, so get unwraps one level and the
     * constructor receives the ChatUserAutoCompleteMapProvider itself, even though newInstance
     * reuses this name for that parameter.
     */
    private final Provider<ChatUserAutoCompleteMapProvider> autoCompleteMapProvider;
    private final Provider<ChatConnectionController> chatConnectionControllerProvider;
    private final Provider<ChatDialogRouter> chatDialogRouterProvider;
    private final Provider<ChatFiltersPreferenceFile> chatFilterPreferencesProvider;
    private final Provider<ChatTracker> chatTrackerProvider;
    private final Provider<ChatUtil> chatUtilProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CreatorColorSource> creatorColorSourceProvider;
    /**
     * Same pattern: this Provider yields a DebugEventProvider, and that object, not this wrapper,
     * is what LiveChatSource receives.
     */
    private final Provider<DebugEventProvider> debugEventProvider;
    private final Provider<EmoteFetcher> emoteFetcherProvider;
    private final Provider<LiveChatMessageHandler> liveChatMessageHandlerProvider;
    private final Provider<MessageListAdapterBinder> messageListAdapterBinderProvider;
    private final Provider<ModerationActionManager> moderationActionManagerProvider;
    private final Provider<ToastUtil> toastUtilProvider;
    private final Provider<WhispersTracker> whispersTrackerProvider;

    /**
     * Parameters arrive in the order create passes them; the assignments below only store the
     * references.
     */
    public LiveChatSource_Factory(Provider<Context> contextProvider, Provider<ChatConnectionController> chatConnectionControllerProvider, Provider<MessageListAdapterBinder> messageListAdapterBinderProvider, Provider<ChatUserAutoCompleteMapProvider> autoCompleteMapProvider, Provider<ChatTracker> chatTrackerProvider, Provider<WhispersTracker> whispersTrackerProvider, Provider<ToastUtil> toastUtilProvider, Provider<ChatUtil> chatUtilProvider, Provider<TwitchAccountManager> accountManagerProvider, Provider<LiveChatMessageHandler> liveChatMessageHandlerProvider, Provider<ChatFiltersPreferenceFile> chatFilterPreferencesProvider, Provider<ChatDialogRouter> chatDialogRouterProvider, Provider<CreatorColorSource> creatorColorSourceProvider, Provider<ModerationActionManager> moderationActionManagerProvider, Provider<DebugEventProvider> debugEventProvider, Provider<EmoteFetcher> emoteFetcherProvider) {
        this.contextProvider = contextProvider;
        this.chatConnectionControllerProvider = chatConnectionControllerProvider;
        this.messageListAdapterBinderProvider = messageListAdapterBinderProvider;
        this.autoCompleteMapProvider = autoCompleteMapProvider;
        this.chatTrackerProvider = chatTrackerProvider;
        this.whispersTrackerProvider = whispersTrackerProvider;
        this.toastUtilProvider = toastUtilProvider;
        this.chatUtilProvider = chatUtilProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.liveChatMessageHandlerProvider = liveChatMessageHandlerProvider;
        this.chatFilterPreferencesProvider = chatFilterPreferencesProvider;
        this.chatDialogRouterProvider = chatDialogRouterProvider;
        this.creatorColorSourceProvider = creatorColorSourceProvider;
        this.moderationActionManagerProvider = moderationActionManagerProvider;
        this.debugEventProvider = debugEventProvider;
        this.emoteFetcherProvider = emoteFetcherProvider;
    }

    @Override // javax.inject.Provider
    public LiveChatSource get() {
        // The sixteen get calls run left to right, context first and emote fetcher last, so
        // providers with side effects run in that order, and an exception from one stops the rest
        // and leaves no LiveChatSource built.
        return newInstance(this.contextProvider.get(), this.chatConnectionControllerProvider.get(), this.messageListAdapterBinderProvider.get(), this.autoCompleteMapProvider.get(), this.chatTrackerProvider.get(), this.whispersTrackerProvider.get(), this.toastUtilProvider.get(), this.chatUtilProvider.get(), this.accountManagerProvider.get(), this.liveChatMessageHandlerProvider.get(), this.chatFilterPreferencesProvider.get(), this.chatDialogRouterProvider.get(), this.creatorColorSourceProvider.get(), this.moderationActionManagerProvider.get(), this.debugEventProvider.get(), this.emoteFetcherProvider.get());
    }

    /**
     * Only wraps the given providers; none of them is resolved until get is called on the returned
     * factory.
     */
    public static LiveChatSource_Factory create(Provider<Context> contextProvider, Provider<ChatConnectionController> chatConnectionControllerProvider, Provider<MessageListAdapterBinder> messageListAdapterBinderProvider, Provider<ChatUserAutoCompleteMapProvider> autoCompleteMapProvider, Provider<ChatTracker> chatTrackerProvider, Provider<WhispersTracker> whispersTrackerProvider, Provider<ToastUtil> toastUtilProvider, Provider<ChatUtil> chatUtilProvider, Provider<TwitchAccountManager> accountManagerProvider, Provider<LiveChatMessageHandler> liveChatMessageHandlerProvider, Provider<ChatFiltersPreferenceFile> chatFilterPreferencesProvider, Provider<ChatDialogRouter> chatDialogRouterProvider, Provider<CreatorColorSource> creatorColorSourceProvider, Provider<ModerationActionManager> moderationActionManagerProvider, Provider<DebugEventProvider> debugEventProvider, Provider<EmoteFetcher> emoteFetcherProvider) {
        return new LiveChatSource_Factory(contextProvider, chatConnectionControllerProvider, messageListAdapterBinderProvider, autoCompleteMapProvider, chatTrackerProvider, whispersTrackerProvider, toastUtilProvider, chatUtilProvider, accountManagerProvider, liveChatMessageHandlerProvider, chatFilterPreferencesProvider, chatDialogRouterProvider, creatorColorSourceProvider, moderationActionManagerProvider, debugEventProvider, emoteFetcherProvider);
    }

    /**
     * Callers that already hold the resolved objects can build a source here without providers,
     * and get relies on it too, which keeps the constructor argument order in one place.
     */
    public static LiveChatSource newInstance(Context context, ChatConnectionController chatConnectionController, MessageListAdapterBinder messageListAdapterBinder, ChatUserAutoCompleteMapProvider autoCompleteMapProvider, ChatTracker chatTracker, WhispersTracker whispersTracker, ToastUtil toastUtil, ChatUtil chatUtil, TwitchAccountManager accountManager, LiveChatMessageHandler liveChatMessageHandler, ChatFiltersPreferenceFile chatFilterPreferences, ChatDialogRouter chatDialogRouter, CreatorColorSource creatorColorSource, ModerationActionManager moderationActionManager, DebugEventProvider debugEventProvider, EmoteFetcher emoteFetcher) {
        return new LiveChatSource(context, chatConnectionController, messageListAdapterBinder, autoCompleteMapProvider, chatTracker, whispersTracker, toastUtil, chatUtil, accountManager, liveChatMessageHandler, chatFilterPreferences, chatDialogRouter, creatorColorSource, moderationActionManager, debugEventProvider, emoteFetcher);
    }
}
