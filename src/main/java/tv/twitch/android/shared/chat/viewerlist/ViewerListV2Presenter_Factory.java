/*
 * Builds ViewerListV2Presenter objects from six providers. On top of the dependencies the first
 * viewer-list presenter takes, it adds a chat badges API, a V2 view-delegate factory and a
 * ViewerListGroupStatePreferencesFile. get resolves all six on each call and passes them to
 * newInstance, which invokes the presenter's constructor, and no instance is cached. Two of those
 * dependency types are the ones built by ViewerListGroupStatePreferencesFile_Factory and
 * ViewerListV2ViewDelegateFactory_Factory in this package.
 */
package tv.twitch.android.shared.chat.viewerlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.ChatInfoApi;
import tv.twitch.android.shared.api.pub.IChatBadgesApi;

public final class ViewerListV2Presenter_Factory implements Factory<ViewerListV2Presenter> {
    private final Provider<ChatInfoApi> chatInfoApiProvider;
    private final Provider<IChatBadgesApi> chatBadgesApiProvider;
    private final Provider<ViewerListTracker> trackerProvider;
    private final Provider<TwitchAccountManager> accountManagerProvider;
    private final Provider<ViewerListV2ViewDelegateFactory> viewDelegateFactoryProvider;
    /**
     * Held as a Provider rather than a value, so the preferences file is obtained only when get
     * runs, not when the factory is built.
     */
    private final Provider<ViewerListGroupStatePreferencesFile> viewerListGroupStatePreferencesFileProvider;

    /**
     * Stores the six providers without calling them; a null provider is not rejected here and
     * would only fail once get dereferences it.
     */
    public ViewerListV2Presenter_Factory(Provider<ChatInfoApi> chatInfoApiProvider, Provider<IChatBadgesApi> chatBadgesApiProvider, Provider<ViewerListTracker> trackerProvider, Provider<TwitchAccountManager> accountManagerProvider, Provider<ViewerListV2ViewDelegateFactory> viewDelegateFactoryProvider, Provider<ViewerListGroupStatePreferencesFile> viewerListGroupStatePreferencesFileProvider) {
        this.chatInfoApiProvider = chatInfoApiProvider;
        this.chatBadgesApiProvider = chatBadgesApiProvider;
        this.trackerProvider = trackerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
        this.viewerListGroupStatePreferencesFileProvider = viewerListGroupStatePreferencesFileProvider;
    }

    /**
     * Every call queries the providers in argument order, from the chat info API through to the
     * preferences file; an exception from any of them aborts construction before the later
     * providers run.
     */
    @Override // javax.inject.Provider
    public ViewerListV2Presenter get() {
        return newInstance(this.chatInfoApiProvider.get(), this.chatBadgesApiProvider.get(), this.trackerProvider.get(), this.accountManagerProvider.get(), this.viewDelegateFactoryProvider.get(), this.viewerListGroupStatePreferencesFileProvider.get());
    }

    public static ViewerListV2Presenter_Factory create(Provider<ChatInfoApi> chatInfoApiProvider, Provider<IChatBadgesApi> chatBadgesApiProvider, Provider<ViewerListTracker> trackerProvider, Provider<TwitchAccountManager> accountManagerProvider, Provider<ViewerListV2ViewDelegateFactory> viewDelegateFactoryProvider, Provider<ViewerListGroupStatePreferencesFile> viewerListGroupStatePreferencesFileProvider) {
        return new ViewerListV2Presenter_Factory(chatInfoApiProvider, chatBadgesApiProvider, trackerProvider, accountManagerProvider, viewDelegateFactoryProvider, viewerListGroupStatePreferencesFileProvider);
    }

    /**
     * Constructs the presenter directly from resolved values, skipping the providers; its
     * parameter order has to track the presenter's constructor, because get forwards values in
     * this order.
     */
    public static ViewerListV2Presenter newInstance(ChatInfoApi chatInfoApi, IChatBadgesApi iChatBadgesApi, ViewerListTracker viewerListTracker, TwitchAccountManager twitchAccountManager, ViewerListV2ViewDelegateFactory viewerListV2ViewDelegateFactory, ViewerListGroupStatePreferencesFile viewerListGroupStatePreferencesFile) {
        return new ViewerListV2Presenter(chatInfoApi, iChatBadgesApi, viewerListTracker, twitchAccountManager, viewerListV2ViewDelegateFactory, viewerListGroupStatePreferencesFile);
    }
}
