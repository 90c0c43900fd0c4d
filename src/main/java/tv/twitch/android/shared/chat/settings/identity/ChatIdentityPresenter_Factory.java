/*
 * Supplies ChatIdentityPresenter instances to the injection graph from nine stored providers. Each
 * get resolves every provider in turn and passes the results to newInstance, which calls the
 * presenter's constructor. Unlike the chat settings factory, this one fetches ToastUtil eagerly
 * rather than wrapping it in a Lazy. No presenter is cached, so each get yields a new object.
 */
package tv.twitch.android.shared.chat.settings.identity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.shared.api.pub.chatsettings.ChatIdentityApi;
import tv.twitch.android.shared.chat.settings.data.readablecolors.NameColorHelper;
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker;
import tv.twitch.android.util.ToastUtil;

public final class ChatIdentityPresenter_Factory implements Factory<ChatIdentityPresenter> {
    private final Provider<ChatIdentityApi> identityApiProvider;
    private final Provider<IChatPropertiesProvider> chatPropertiesProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;
    private final Provider<NameColorHelper> nameColorHelperProvider;
    private final Provider<ToastUtil> toastUtilProvider;
    private final Provider<ChatIdentityViewDelegateFactory> chatIdentityViewDelegateFactoryProvider;
    private final Provider<IdentityGridsAdaptersBinder> adapterBinderProvider;
    /**
     * The dispatcher is requested under its full generic type, and Dagger keys include type
     * arguments, so the graph must bind exactly EventDispatcher<ChatIdentityUpdateEvent>; a
     * dispatcher with a different type argument does not satisfy it.
     */
    private final Provider<EventDispatcher<ChatIdentityUpdateEvent>> identityUpdatesEventDispatcherProvider;
    private final Provider<ChatSettingsTracker> settingsTrackerProvider;

    /**
     * Stores the nine providers without resolving any, so creating the factory has no effect on
     * the rest of the graph.
     */
    public ChatIdentityPresenter_Factory(Provider<ChatIdentityApi> identityApiProvider, Provider<IChatPropertiesProvider> chatPropertiesProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<NameColorHelper> nameColorHelperProvider, Provider<ToastUtil> toastUtilProvider, Provider<ChatIdentityViewDelegateFactory> chatIdentityViewDelegateFactoryProvider, Provider<IdentityGridsAdaptersBinder> adapterBinderProvider, Provider<EventDispatcher<ChatIdentityUpdateEvent>> identityUpdatesEventDispatcherProvider, Provider<ChatSettingsTracker> settingsTrackerProvider) {
        this.identityApiProvider = identityApiProvider;
        this.chatPropertiesProvider = chatPropertiesProvider;
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
        this.nameColorHelperProvider = nameColorHelperProvider;
        this.toastUtilProvider = toastUtilProvider;
        this.chatIdentityViewDelegateFactoryProvider = chatIdentityViewDelegateFactoryProvider;
        this.adapterBinderProvider = adapterBinderProvider;
        this.identityUpdatesEventDispatcherProvider = identityUpdatesEventDispatcherProvider;
        this.settingsTrackerProvider = settingsTrackerProvider;
    }

    /**
     * Calls each provider once per invocation, in parameter order. The presenter therefore
     * receives whatever those providers return at that moment, and whether those values are shared
     * or fresh depends on the providers' own bindings.
     */
    @Override // javax.inject.Provider
    public ChatIdentityPresenter get() {
        return newInstance(this.identityApiProvider.get(), this.chatPropertiesProvider.get(), this.twitchAccountManagerProvider.get(), this.nameColorHelperProvider.get(), this.toastUtilProvider.get(), this.chatIdentityViewDelegateFactoryProvider.get(), this.adapterBinderProvider.get(), this.identityUpdatesEventDispatcherProvider.get(), this.settingsTrackerProvider.get());
    }

    /**
     * Forwards straight to the constructor, so its parameter list must match it exactly.
     */
    public static ChatIdentityPresenter_Factory create(Provider<ChatIdentityApi> identityApiProvider, Provider<IChatPropertiesProvider> chatPropertiesProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<NameColorHelper> nameColorHelperProvider, Provider<ToastUtil> toastUtilProvider, Provider<ChatIdentityViewDelegateFactory> chatIdentityViewDelegateFactoryProvider, Provider<IdentityGridsAdaptersBinder> adapterBinderProvider, Provider<EventDispatcher<ChatIdentityUpdateEvent>> identityUpdatesEventDispatcherProvider, Provider<ChatSettingsTracker> settingsTrackerProvider) {
        return new ChatIdentityPresenter_Factory(identityApiProvider, chatPropertiesProvider, twitchAccountManagerProvider, nameColorHelperProvider, toastUtilProvider, chatIdentityViewDelegateFactoryProvider, adapterBinderProvider, identityUpdatesEventDispatcherProvider, settingsTrackerProvider);
    }

    /**
     * Direct construction path for callers that already hold every dependency; the argument order
     * must match ChatIdentityPresenter's constructor, because get forwards its resolved values in
     * this order unchanged.
     */
    public static ChatIdentityPresenter newInstance(ChatIdentityApi chatIdentityApi, IChatPropertiesProvider iChatPropertiesProvider, TwitchAccountManager twitchAccountManager, NameColorHelper nameColorHelper, ToastUtil toastUtil, ChatIdentityViewDelegateFactory chatIdentityViewDelegateFactory, IdentityGridsAdaptersBinder identityGridsAdaptersBinder, EventDispatcher<ChatIdentityUpdateEvent> eventDispatcher, ChatSettingsTracker chatSettingsTracker) {
        return new ChatIdentityPresenter(chatIdentityApi, iChatPropertiesProvider, twitchAccountManager, nameColorHelper, toastUtil, chatIdentityViewDelegateFactory, identityGridsAdaptersBinder, eventDispatcher, chatSettingsTracker);
    }
}
