/*
 * Hands the chat library's ChatConnectionManagerFactory to Dagger by asking
 * SharedChatModule.Companion for it on every request and rejecting a null result. The factory
 * keeps no state, so one object is shared by every caller of create().
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.chat.library.ChatConnectionManagerFactory;

public final class SharedChatModule_Companion_ProvideChatConnectionManagerFactoryFactory implements Factory<ChatConnectionManagerFactory> {

    @Override
    public ChatConnectionManagerFactory get() {
        return provideChatConnectionManagerFactory();
    }

    public static SharedChatModule_Companion_ProvideChatConnectionManagerFactoryFactory create() {
        // InstanceHolder is only loaded on first use, so the shared instance is created lazily,
        // and the JVM makes that class initialization thread-safe.
        return InstanceHolder.INSTANCE;
    }

    public static ChatConnectionManagerFactory provideChatConnectionManagerFactory() {
        // A null from the module surfaces here as a NullPointerException instead of reaching
        // whoever injected the factory.
        return Preconditions.checkNotNullFromProvides(SharedChatModule.Companion.provideChatConnectionManagerFactory());
    }

    private static final class InstanceHolder {
        private static final SharedChatModule_Companion_ProvideChatConnectionManagerFactoryFactory INSTANCE = new SharedChatModule_Companion_ProvideChatConnectionManagerFactoryFactory();
    }
}
