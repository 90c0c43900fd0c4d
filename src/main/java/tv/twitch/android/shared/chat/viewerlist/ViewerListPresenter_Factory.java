/*
 * Produces ViewerListPresenter objects from four providers: the chat info API, the viewer-list
 * tracker, the account manager and the adapter binder. get resolves them in that order and
 * forwards them to newInstance, which calls the presenter's constructor, so each call builds a
 * fresh presenter. create and the public constructor are interchangeable ways to assemble the
 * factory.
 */
package tv.twitch.android.shared.chat.viewerlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.ChatInfoApi;

public final class ViewerListPresenter_Factory implements Factory<ViewerListPresenter> {
    private final Provider<ChatInfoApi> chatInfoApiProvider;
    private final Provider<ViewerListTracker> trackerProvider;
    private final Provider<TwitchAccountManager> accountManagerProvider;
    private final Provider<ViewerListAdapterBinder> adapterBinderProvider;

    /**
     * Only stores the providers and resolves nothing, so building the factory has no side effects
     * on the graph.
     */
    public ViewerListPresenter_Factory(Provider<ChatInfoApi> chatInfoApiProvider, Provider<ViewerListTracker> trackerProvider, Provider<TwitchAccountManager> accountManagerProvider, Provider<ViewerListAdapterBinder> adapterBinderProvider) {
        this.chatInfoApiProvider = chatInfoApiProvider;
        this.trackerProvider = trackerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.adapterBinderProvider = adapterBinderProvider;
    }

    /**
     * Queries all four providers on every call; if one throws, no presenter is built and the
     * remaining providers are not reached.
     */
    @Override // javax.inject.Provider
    public ViewerListPresenter get() {
        return newInstance(this.chatInfoApiProvider.get(), this.trackerProvider.get(), this.accountManagerProvider.get(), this.adapterBinderProvider.get());
    }

    public static ViewerListPresenter_Factory create(Provider<ChatInfoApi> chatInfoApiProvider, Provider<ViewerListTracker> trackerProvider, Provider<TwitchAccountManager> accountManagerProvider, Provider<ViewerListAdapterBinder> adapterBinderProvider) {
        return new ViewerListPresenter_Factory(chatInfoApiProvider, trackerProvider, accountManagerProvider, adapterBinderProvider);
    }

    /**
     * The argument order here must match ViewerListPresenter's constructor, because get relies on
     * it to forward its resolved values unchanged.
     */
    public static ViewerListPresenter newInstance(ChatInfoApi chatInfoApi, ViewerListTracker viewerListTracker, TwitchAccountManager twitchAccountManager, ViewerListAdapterBinder viewerListAdapterBinder) {
        return new ViewerListPresenter(chatInfoApi, viewerListTracker, twitchAccountManager, viewerListAdapterBinder);
    }
}
