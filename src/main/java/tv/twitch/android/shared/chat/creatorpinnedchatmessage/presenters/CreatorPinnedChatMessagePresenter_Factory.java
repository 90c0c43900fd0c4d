/*
 * Assembles CreatorPinnedChatMessagePresenter for Dagger from five providers: the highlight
 * updater, the pinned message view delegate factory, the banner and expanded sub-presenters, and
 * the message fetcher. The constructor only stores these providers, and nothing is resolved until
 * get(). get() queries every provider and passes the results through newInstance() into the
 * presenter constructor. Each get() call constructs a new presenter.
 */
package tv.twitch.android.shared.chat.creatorpinnedchatmessage.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.chat.creatorpinnedchatmessage.data.CreatorPinnedChatMessageFetcher;
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.viewdelegatefactory.CreatorPinnedChatMessageViewDelegateFactory;
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater;

public final class CreatorPinnedChatMessagePresenter_Factory implements Factory<CreatorPinnedChatMessagePresenter> {
    private final Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider;
    private final Provider<CreatorPinnedChatMessageViewDelegateFactory> creatorPinnedChatMessageViewDelegateFactoryProvider;
    /**
     * The banner and expanded sub-presenters are injected through providers rather than as
     * instances, so they are obtained only when get() runs, not when this factory is built.
     */
    private final Provider<CreatorPinnedChatMessageBannerPresenter> creatorPinnedChatMessageBannerPresenterProvider;
    private final Provider<CreatorPinnedChatMessageExpandedPresenter> creatorPinnedChatMessageExpandedPresenterProvider;
    private final Provider<CreatorPinnedChatMessageFetcher> creatorPinnedChatMessageFetcherProvider;

    /**
     * This parameter order is the contract shared with create(), get() and newInstance(): updater,
     * view delegate factory, banner presenter, expanded presenter, then fetcher. Because every
     * provider has a distinct type argument, swapping two of them fails to compile rather than
     * miswiring silently.
     */
    public CreatorPinnedChatMessagePresenter_Factory(Provider<CommunityHighlightUpdater> provider, Provider<CreatorPinnedChatMessageViewDelegateFactory> provider2, Provider<CreatorPinnedChatMessageBannerPresenter> provider3, Provider<CreatorPinnedChatMessageExpandedPresenter> provider4, Provider<CreatorPinnedChatMessageFetcher> provider5) {
        this.communityHighlightUpdaterProvider = provider;
        this.creatorPinnedChatMessageViewDelegateFactoryProvider = provider2;
        this.creatorPinnedChatMessageBannerPresenterProvider = provider3;
        this.creatorPinnedChatMessageExpandedPresenterProvider = provider4;
        this.creatorPinnedChatMessageFetcherProvider = provider5;
    }

    @Override // javax.inject.Provider
    public CreatorPinnedChatMessagePresenter get() {
        // Arguments are evaluated left to right, so the updater is fetched first and the fetcher
        // last. An exception from any provider propagates out of get() before the presenter is
        // constructed.
        return newInstance(this.communityHighlightUpdaterProvider.get(), this.creatorPinnedChatMessageViewDelegateFactoryProvider.get(), this.creatorPinnedChatMessageBannerPresenterProvider.get(), this.creatorPinnedChatMessageExpandedPresenterProvider.get(), this.creatorPinnedChatMessageFetcherProvider.get());
    }

    public static CreatorPinnedChatMessagePresenter_Factory create(Provider<CommunityHighlightUpdater> provider, Provider<CreatorPinnedChatMessageViewDelegateFactory> provider2, Provider<CreatorPinnedChatMessageBannerPresenter> provider3, Provider<CreatorPinnedChatMessageExpandedPresenter> provider4, Provider<CreatorPinnedChatMessageFetcher> provider5) {
        return new CreatorPinnedChatMessagePresenter_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static CreatorPinnedChatMessagePresenter newInstance(CommunityHighlightUpdater communityHighlightUpdater, CreatorPinnedChatMessageViewDelegateFactory creatorPinnedChatMessageViewDelegateFactory, CreatorPinnedChatMessageBannerPresenter creatorPinnedChatMessageBannerPresenter, CreatorPinnedChatMessageExpandedPresenter creatorPinnedChatMessageExpandedPresenter, CreatorPinnedChatMessageFetcher creatorPinnedChatMessageFetcher) {
        return new CreatorPinnedChatMessagePresenter(communityHighlightUpdater, creatorPinnedChatMessageViewDelegateFactory, creatorPinnedChatMessageBannerPresenter, creatorPinnedChatMessageExpandedPresenter, creatorPinnedChatMessageFetcher);
    }
}
