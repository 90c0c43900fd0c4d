/*
 * Chooses the post-confirmation destination from two inputs, the argument Bundle and the account
 * manager. get() resolves both providers, the module's providePostConfirmationDestination picks
 * the value, and a null result is rejected. The static variant takes the module and both inputs
 * directly, bypassing the providers.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.login.components.ForgotPasswordRouter.PostConfirmationDestination;

public final class PasswordResetCompletionFragmentModule_ProvidePostConfirmationDestinationFactory implements Factory<PostConfirmationDestination> {
    private final PasswordResetCompletionFragmentModule module;
    private final Provider<Bundle> argsProvider;
    /**
     * This is the second input next to the Bundle, and it is passed to the module together with
     * the Bundle on every get().
     */
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

    public PasswordResetCompletionFragmentModule_ProvidePostConfirmationDestinationFactory(PasswordResetCompletionFragmentModule module, Provider<Bundle> argsProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    }

    @Override
    public PostConfirmationDestination get() {
        // Both providers are resolved each time get() runs, the Bundle first and then the account
        // manager. The result is never cached.
        return providePostConfirmationDestination(module, argsProvider.get(), twitchAccountManagerProvider.get());
    }

    public static PasswordResetCompletionFragmentModule_ProvidePostConfirmationDestinationFactory create(PasswordResetCompletionFragmentModule module, Provider<Bundle> argsProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider) {
        return new PasswordResetCompletionFragmentModule_ProvidePostConfirmationDestinationFactory(module, argsProvider, twitchAccountManagerProvider);
    }

    public static PostConfirmationDestination providePostConfirmationDestination(PasswordResetCompletionFragmentModule module, Bundle args, TwitchAccountManager twitchAccountManager) {
        // If the module returns null, this throws a NullPointerException, so a destination handed
        // to consumers is never null.
        return Preconditions.checkNotNullFromProvides(module.providePostConfirmationDestination(args, twitchAccountManager));
    }
}
