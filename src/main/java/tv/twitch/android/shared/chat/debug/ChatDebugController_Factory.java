/*
 * Builds a new ChatDebugController on each get() call, using the ChatDebugApi that its provider
 * yields at that moment.
 */
package tv.twitch.android.shared.chat.debug;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.ChatDebugApi;

public final class ChatDebugController_Factory implements Factory<ChatDebugController> {
    /**
     * Read inside get(), not in the constructor, so the API object is requested once for every
     * controller built.
     */
    private final Provider<ChatDebugApi> chatDebugApiProvider;

    public ChatDebugController_Factory(Provider<ChatDebugApi> chatDebugApiProvider) {
        this.chatDebugApiProvider = chatDebugApiProvider;
    }

    @Override
    public ChatDebugController get() {
        return newInstance(this.chatDebugApiProvider.get());
    }

    public static ChatDebugController_Factory create(Provider<ChatDebugApi> chatDebugApiProvider) {
        return new ChatDebugController_Factory(chatDebugApiProvider);
    }

    /**
     * Static entry point that skips the provider, for callers that already hold a ChatDebugApi.
     */
    public static ChatDebugController newInstance(ChatDebugApi chatDebugApi) {
        return new ChatDebugController(chatDebugApi);
    }
}
