/*
 * Builds CommunityHighlightDebugEventProvider instances for Dagger from seven injected providers.
 * The constructor and create() take the providers in one fixed order and store them. get() asks
 * each provider for a value and passes the results to newInstance(), which calls the class
 * constructor in that same order. The factory keeps no state beyond the stored providers, and each
 * get() call constructs a new CommunityHighlightDebugEventProvider.
 */
package tv.twitch.android.shared.chat.communityhighlight.debug;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.data.CreatorPinnedChatMessageFetcher;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.chat.pinnedchatmessage.PinnedChatMessageViewDelegateFactory;
import tv.twitch.android.shared.chat.pinnedchatmessage.giftsub.ICommunityGiftPubSubEventProvider;
import tv.twitch.android.shared.polls.PollDataSource;

public final class CommunityHighlightDebugEventProvider_Factory implements Factory<CommunityHighlightDebugEventProvider> {
    private final Provider<BuildConfigUtil> buildConfigUtilProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CreatorPinnedChatMessageFetcher> creatorPinnedChatMessageFetcherProvider;
    private final Provider<ChatConnectionController> chatConnectionControllerProvider;
    private final Provider<ICommunityGiftPubSubEventProvider> communityGiftPubSubEventProvider;
    private final Provider<PinnedChatMessageViewDelegateFactory> pinnedChatMessageViewDelegateFactoryProvider;
    private final Provider<PollDataSource> pollDataSourceProvider;

    /**
     * Parameters are positional: provider is the Context, provider2 the view delegate factory,
     * provider3 BuildConfigUtil, provider4 PollDataSource, provider5 the connection controller,
     * provider6 the gift pub-sub source and provider7 the fetcher. The field declaration order
     * differs from this order, so reordering parameters means changing the assignments, create()
     * and get() together.
     */
    public CommunityHighlightDebugEventProvider_Factory(Provider<Context> provider, Provider<PinnedChatMessageViewDelegateFactory> provider2, Provider<BuildConfigUtil> provider3, Provider<PollDataSource> provider4, Provider<ChatConnectionController> provider5, Provider<ICommunityGiftPubSubEventProvider> provider6, Provider<CreatorPinnedChatMessageFetcher> provider7) {
        this.contextProvider = provider;
        this.pinnedChatMessageViewDelegateFactoryProvider = provider2;
        this.buildConfigUtilProvider = provider3;
        this.pollDataSourceProvider = provider4;
        this.chatConnectionControllerProvider = provider5;
        this.communityGiftPubSubEventProvider = provider6;
        this.creatorPinnedChatMessageFetcherProvider = provider7;
    }

    @Override // javax.inject.Provider
    public CommunityHighlightDebugEventProvider get() {
        // Java evaluates these arguments left to right, so the seven providers are queried in
        // constructor order on every call. Whether a provider hands back a shared or a fresh
        // dependency depends on how it was bound, not on this factory.
        return newInstance(this.contextProvider.get(), this.pinnedChatMessageViewDelegateFactoryProvider.get(), this.buildConfigUtilProvider.get(), this.pollDataSourceProvider.get(), this.chatConnectionControllerProvider.get(), this.communityGiftPubSubEventProvider.get(), this.creatorPinnedChatMessageFetcherProvider.get());
    }

    public static CommunityHighlightDebugEventProvider_Factory create(Provider<Context> provider, Provider<PinnedChatMessageViewDelegateFactory> provider2, Provider<BuildConfigUtil> provider3, Provider<PollDataSource> provider4, Provider<ChatConnectionController> provider5, Provider<ICommunityGiftPubSubEventProvider> provider6, Provider<CreatorPinnedChatMessageFetcher> provider7) {
        return new CommunityHighlightDebugEventProvider_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Lets callers build the object directly from dependencies they already hold, without
     * providers. get() routes through here, so both paths share one construction call.
     */
    public static CommunityHighlightDebugEventProvider newInstance(Context context, PinnedChatMessageViewDelegateFactory pinnedChatMessageViewDelegateFactory, BuildConfigUtil buildConfigUtil, PollDataSource pollDataSource, ChatConnectionController chatConnectionController, ICommunityGiftPubSubEventProvider iCommunityGiftPubSubEventProvider, CreatorPinnedChatMessageFetcher creatorPinnedChatMessageFetcher) {
        return new CommunityHighlightDebugEventProvider(context, pinnedChatMessageViewDelegateFactory, buildConfigUtil, pollDataSource, chatConnectionController, iCommunityGiftPubSubEventProvider, creatorPinnedChatMessageFetcher);
    }
}
