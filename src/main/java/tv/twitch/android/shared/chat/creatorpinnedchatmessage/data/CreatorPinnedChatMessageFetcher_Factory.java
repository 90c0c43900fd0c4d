/*
 * Produces CreatorPinnedChatMessageFetcher objects, which take no dependencies, so one shared
 * stateless factory is enough while each get() still constructs a new fetcher.
 */
package tv.twitch.android.shared.chat.creatorpinnedchatmessage.data;

import dagger.internal.Factory;

public final class CreatorPinnedChatMessageFetcher_Factory implements Factory<CreatorPinnedChatMessageFetcher> {

    private static final class InstanceHolder {
        /**
         * The JVM initialises the holder class only on the first create() call, so the single
         * instance is created lazily and thread-safely.
         */
        private static final CreatorPinnedChatMessageFetcher_Factory INSTANCE = new CreatorPinnedChatMessageFetcher_Factory();
    }

    @Override // javax.inject.Provider
    public CreatorPinnedChatMessageFetcher get() {
        return newInstance();
    }

    public static CreatorPinnedChatMessageFetcher_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CreatorPinnedChatMessageFetcher newInstance() {
        return new CreatorPinnedChatMessageFetcher();
    }
}
