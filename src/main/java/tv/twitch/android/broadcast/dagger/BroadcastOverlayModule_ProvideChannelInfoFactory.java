/*
 * Supplies the ChannelInfo binding from TwitchAccountManager: get() resolves the account manager
 * from its Provider and passes it to BroadcastOverlayModule.provideChannelInfo, and the static
 * helper throws NullPointerException on a null result.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.channel.ChannelInfo;

public final class BroadcastOverlayModule_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
    /**
     * Read only inside get(), so the account manager is resolved at the moment ChannelInfo is
     * requested rather than when the factory is created.
     */
    private final Provider<TwitchAccountManager> accountManagerProvider;
    private final BroadcastOverlayModule module;

    public BroadcastOverlayModule_ProvideChannelInfoFactory(BroadcastOverlayModule module, Provider<TwitchAccountManager> accountManagerProvider) {
        this.module = module;
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override // javax.inject.Provider
    public ChannelInfo get() {
        return provideChannelInfo(this.module, this.accountManagerProvider.get());
    }

    public static BroadcastOverlayModule_ProvideChannelInfoFactory create(BroadcastOverlayModule module, Provider<TwitchAccountManager> accountManagerProvider) {
        return new BroadcastOverlayModule_ProvideChannelInfoFactory(module, accountManagerProvider);
    }

    /**
     * No caching here: each request runs the lookup through the module again.
     */
    public static ChannelInfo provideChannelInfo(BroadcastOverlayModule instance, TwitchAccountManager accountManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideChannelInfo(accountManager));
    }
}
