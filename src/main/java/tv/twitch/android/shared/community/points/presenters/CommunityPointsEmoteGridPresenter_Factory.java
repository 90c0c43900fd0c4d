/*
 * Creates the community points emote grid presenter from an active-reward state observer, the
 * community points data provider, an emotes adapter binder, chat properties, a community points
 * utility and an emote fetcher. get() resolves the six providers left to right on every call and
 * passes the results to newInstance, which invokes the presenter constructor, so each call yields
 * a new presenter. The factory caches nothing and keeps no state beyond the stored providers.
 * create() builds the factory statically.
 */
package tv.twitch.android.shared.community.points.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver;
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider;
import tv.twitch.android.shared.community.points.ui.CommunityPointsEmotesAdapterBinder;
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil;
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher;

public final class CommunityPointsEmoteGridPresenter_Factory implements Factory<CommunityPointsEmoteGridPresenter> {
    /**
     * ActiveRewardStateObserver and IChatPropertiesProvider are also injected into the container
     * presenter factory, so the grid and its container read the same kinds of state. Whether they
     * get the same instance depends on the bindings.
     */
    private final Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider;
    private final Provider<CommunityPointsDataProvider> communityPointsDataProvider;
    private final Provider<CommunityPointsEmotesAdapterBinder> communityPointsEmoteAdapterBinderProvider;
    private final Provider<IChatPropertiesProvider> chatPropertiesProvider;
    private final Provider<CommunityPointsUtil> communityPointsUtilProvider;
    private final Provider<EmoteFetcher> emoteFetcherProvider;

    /**
     * The six parameter types are distinct, so a swapped argument is a compile error rather than a
     * silent mis-wire.
     */
    public CommunityPointsEmoteGridPresenter_Factory(Provider<ActiveRewardStateObserver> provider, Provider<CommunityPointsDataProvider> provider2, Provider<CommunityPointsEmotesAdapterBinder> provider3, Provider<IChatPropertiesProvider> provider4, Provider<CommunityPointsUtil> provider5, Provider<EmoteFetcher> provider6) {
        this.activeRewardStateObserverProvider = provider;
        this.communityPointsDataProvider = provider2;
        this.communityPointsEmoteAdapterBinderProvider = provider3;
        this.chatPropertiesProvider = provider4;
        this.communityPointsUtilProvider = provider5;
        this.emoteFetcherProvider = provider6;
    }

    @Override
    public CommunityPointsEmoteGridPresenter get() {
        // No provider is consulted until this call, so a binding that fails at runtime surfaces
        // here rather than when the factory is created.
        return newInstance(this.activeRewardStateObserverProvider.get(), this.communityPointsDataProvider.get(), this.communityPointsEmoteAdapterBinderProvider.get(), this.chatPropertiesProvider.get(), this.communityPointsUtilProvider.get(), this.emoteFetcherProvider.get());
    }

    public static CommunityPointsEmoteGridPresenter_Factory create(Provider<ActiveRewardStateObserver> provider, Provider<CommunityPointsDataProvider> provider2, Provider<CommunityPointsEmotesAdapterBinder> provider3, Provider<IChatPropertiesProvider> provider4, Provider<CommunityPointsUtil> provider5, Provider<EmoteFetcher> provider6) {
        return new CommunityPointsEmoteGridPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Accepts resolved objects, so code that already holds them can build a presenter without any
     * Provider.
     */
    public static CommunityPointsEmoteGridPresenter newInstance(ActiveRewardStateObserver activeRewardStateObserver, CommunityPointsDataProvider communityPointsDataProvider, CommunityPointsEmotesAdapterBinder communityPointsEmotesAdapterBinder, IChatPropertiesProvider iChatPropertiesProvider, CommunityPointsUtil communityPointsUtil, EmoteFetcher emoteFetcher) {
        return new CommunityPointsEmoteGridPresenter(activeRewardStateObserver, communityPointsDataProvider, communityPointsEmotesAdapterBinder, iChatPropertiesProvider, communityPointsUtil, emoteFetcher);
    }
}
