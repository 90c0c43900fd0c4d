/*
 * Supplies ChatController2 instances by pairing a chat connection manager with a coroutine
 * dispatcher, both read from providers stored at construction, with get delegating to newInstance
 * so the constructor call lives in one place.
 */
package tv.twitch.android.shared.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import tv.twitch.chat.library.ChatConnectionManager;

public final class ChatController2_Factory implements Factory<ChatController2> {
    private final Provider<ChatConnectionManager> chatConnectionManagerProvider;
    /**
     * Typed only as CoroutineDispatcher, so whatever dispatcher this provider yields is the one
     * the controller receives.
     */
    private final Provider<CoroutineDispatcher> chatEventDispatcherProvider;

    public ChatController2_Factory(Provider<ChatConnectionManager> chatConnectionManagerProvider, Provider<CoroutineDispatcher> chatEventDispatcherProvider) {
        this.chatConnectionManagerProvider = chatConnectionManagerProvider;
        this.chatEventDispatcherProvider = chatEventDispatcherProvider;
    }

    @Override // javax.inject.Provider
    public ChatController2 get() {
        // Both providers are queried on every call, in argument order, and a fresh controller is
        // returned each time.
        return newInstance(this.chatConnectionManagerProvider.get(), this.chatEventDispatcherProvider.get());
    }

    public static ChatController2_Factory create(Provider<ChatConnectionManager> chatConnectionManagerProvider, Provider<CoroutineDispatcher> chatEventDispatcherProvider) {
        return new ChatController2_Factory(chatConnectionManagerProvider, chatEventDispatcherProvider);
    }

    public static ChatController2 newInstance(ChatConnectionManager chatConnectionManager, CoroutineDispatcher chatEventDispatcher) {
        return new ChatController2(chatConnectionManager, chatEventDispatcher);
    }
}
