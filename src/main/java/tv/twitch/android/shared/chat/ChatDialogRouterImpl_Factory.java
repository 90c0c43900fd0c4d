/*
 * Creates ChatDialogRouterImpl from a fragment router and an account manager, resolving each
 * through its provider whenever get is called and passing them to the constructor through
 * newInstance.
 */
package tv.twitch.android.shared.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.routing.routers.IFragmentRouter;

public final class ChatDialogRouterImpl_Factory implements Factory<ChatDialogRouterImpl> {
    /**
     * Fields are declared in a different order from the constructor parameters; only the argument
     * order in newInstance, fragment router first, has to match the ChatDialogRouterImpl
     * constructor.
     */
    private final Provider<TwitchAccountManager> accountManagerProvider;
    private final Provider<IFragmentRouter> fragmentRouterProvider;

    public ChatDialogRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider, Provider<TwitchAccountManager> accountManagerProvider) {
        this.fragmentRouterProvider = fragmentRouterProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override // javax.inject.Provider
    public ChatDialogRouterImpl get() {
        return newInstance(this.fragmentRouterProvider.get(), this.accountManagerProvider.get());
    }

    public static ChatDialogRouterImpl_Factory create(Provider<IFragmentRouter> fragmentRouterProvider, Provider<TwitchAccountManager> accountManagerProvider) {
        return new ChatDialogRouterImpl_Factory(fragmentRouterProvider, accountManagerProvider);
    }

    public static ChatDialogRouterImpl newInstance(IFragmentRouter fragmentRouter, TwitchAccountManager accountManager) {
        return new ChatDialogRouterImpl(fragmentRouter, accountManager);
    }
}
