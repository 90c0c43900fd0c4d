/*
 * Provides the email address String used for verification by calling
 * VerifyEmailArgumentsModule.provideEmailAddress with the argument Bundle and a
 * TwitchAccountManager. get() resolves the Bundle first, then the account manager, and the static
 * helper rejects a null address. Which of the two inputs the address comes from is decided inside
 * the module method.
 */
package tv.twitch.android.shared.email.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;

public final class VerifyEmailArgumentsModule_ProvideEmailAddressFactory implements Factory<String> {
    private final Provider<Bundle> argsProvider;
    private final VerifyEmailArgumentsModule module;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

    public VerifyEmailArgumentsModule_ProvideEmailAddressFactory(VerifyEmailArgumentsModule module, Provider<Bundle> argsProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    }

    @Override
    public String get() {
        // Both inputs are resolved on every call, so the address reflects the Bundle and the
        // account state at the time get() runs.
        return provideEmailAddress(this.module, this.argsProvider.get(), this.twitchAccountManagerProvider.get());
    }

    public static VerifyEmailArgumentsModule_ProvideEmailAddressFactory create(VerifyEmailArgumentsModule module, Provider<Bundle> argsProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider) {
        return new VerifyEmailArgumentsModule_ProvideEmailAddressFactory(module, argsProvider, twitchAccountManagerProvider);
    }

    /**
     * Only null is rejected, with NullPointerException; the content of the returned string is not
     * checked here.
     */
    public static String provideEmailAddress(VerifyEmailArgumentsModule module, Bundle args, TwitchAccountManager twitchAccountManager) {
        return Preconditions.checkNotNullFromProvides(module.provideEmailAddress(args, twitchAccountManager));
    }
}
