/*
 * Turns the argument Bundle into a non-null token String. get() obtains the Bundle from
 * argsProvider and passes it to the module's providePasswordResetToken, whose result is checked
 * for null.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordResetCompletionFragmentModule_ProvidePasswordResetTokenFactory implements Factory<String> {
    private final PasswordResetCompletionFragmentModule module;
    private final Provider<Bundle> argsProvider;

    public PasswordResetCompletionFragmentModule_ProvidePasswordResetTokenFactory(PasswordResetCompletionFragmentModule module, Provider<Bundle> argsProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
    }

    @Override
    public String get() {
        // The Bundle is fetched fresh on each call and nothing is stored between calls, so every
        // get() re-reads the token from whatever Bundle the provider returns.
        return providePasswordResetToken(module, argsProvider.get());
    }

    public static PasswordResetCompletionFragmentModule_ProvidePasswordResetTokenFactory create(PasswordResetCompletionFragmentModule module, Provider<Bundle> argsProvider) {
        return new PasswordResetCompletionFragmentModule_ProvidePasswordResetTokenFactory(module, argsProvider);
    }

    public static String providePasswordResetToken(PasswordResetCompletionFragmentModule module, Bundle args) {
        // A null token from the module fails here with a NullPointerException instead of reaching
        // the consumer.
        return Preconditions.checkNotNullFromProvides(module.providePasswordResetToken(args));
    }
}
