/*
 * Supplies the UserModel binding from TwitchAccountManager: get() pulls the account manager from
 * its Provider and passes it to BroadcastFragmentModule.provideUserModel, and the static helper
 * throws NullPointerException if no model comes back.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.UserModel;

public final class BroadcastFragmentModule_ProvideUserModelFactory implements Factory<UserModel> {
    private final BroadcastFragmentModule module;
    /**
     * Held as a Provider so the account manager is fetched at each get(), not when this factory is
     * created.
     */
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

    public BroadcastFragmentModule_ProvideUserModelFactory(BroadcastFragmentModule module, Provider<TwitchAccountManager> twitchAccountManagerProvider) {
        this.module = module;
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    }

    @Override // javax.inject.Provider
    public UserModel get() {
        return provideUserModel(this.module, this.twitchAccountManagerProvider.get());
    }

    public static BroadcastFragmentModule_ProvideUserModelFactory create(BroadcastFragmentModule module, Provider<TwitchAccountManager> twitchAccountManagerProvider) {
        return new BroadcastFragmentModule_ProvideUserModelFactory(module, twitchAccountManagerProvider);
    }

    /**
     * Nothing is cached, so two calls run the module method twice, each time with the account
     * manager passed in.
     */
    public static UserModel provideUserModel(BroadcastFragmentModule instance, TwitchAccountManager twitchAccountManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserModel(twitchAccountManager));
    }
}
