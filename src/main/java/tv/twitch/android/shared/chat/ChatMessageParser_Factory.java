/*
 * Hands out ChatMessageParser objects, which take no dependencies, through one shared stateless
 * factory.
 */
package tv.twitch.android.shared.chat;

import dagger.internal.Factory;

public final class ChatMessageParser_Factory implements Factory<ChatMessageParser> {

    /**
     * The nested holder defers creating the shared factory until create first reads it, and class
     * initialization runs that creation once.
     */
    private static final class InstanceHolder {
        private static final ChatMessageParser_Factory INSTANCE = new ChatMessageParser_Factory();
    }

    @Override // javax.inject.Provider
    public ChatMessageParser get() {
        return newInstance();
    }

    public static ChatMessageParser_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ChatMessageParser newInstance() {
        return new ChatMessageParser();
    }
}
