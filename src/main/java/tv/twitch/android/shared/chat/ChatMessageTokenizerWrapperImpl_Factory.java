/*
 * Produces ChatMessageTokenizerWrapperImpl objects, each built around whatever account manager the
 * stored provider returns at the moment get is called.
 */
package tv.twitch.android.shared.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;

public final class ChatMessageTokenizerWrapperImpl_Factory implements Factory<ChatMessageTokenizerWrapperImpl> {
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

    public ChatMessageTokenizerWrapperImpl_Factory(Provider<TwitchAccountManager> twitchAccountManagerProvider) {
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    }

    @Override // javax.inject.Provider
    public ChatMessageTokenizerWrapperImpl get() {
        // Nothing is cached here, so two get calls give two wrappers, which share one account
        // manager only if that provider returns the same object.
        return newInstance(this.twitchAccountManagerProvider.get());
    }

    public static ChatMessageTokenizerWrapperImpl_Factory create(Provider<TwitchAccountManager> twitchAccountManagerProvider) {
        return new ChatMessageTokenizerWrapperImpl_Factory(twitchAccountManagerProvider);
    }

    public static ChatMessageTokenizerWrapperImpl newInstance(TwitchAccountManager twitchAccountManager) {
        return new ChatMessageTokenizerWrapperImpl(twitchAccountManager);
    }
}
