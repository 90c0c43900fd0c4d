/*
 * Provides the username String read from the argument Bundle. get() fetches the Bundle, the
 * module's provideUsername derives the value, and a null check guards the result.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordResetCompletionFragmentModule_ProvideUsernameFactory implements Factory<String> {
    private final PasswordResetCompletionFragmentModule module;
    private final Provider<Bundle> argsProvider;

    public PasswordResetCompletionFragmentModule_ProvideUsernameFactory(PasswordResetCompletionFragmentModule module, Provider<Bundle> argsProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
    }

    @Override
    public String get() {
        // The factory keeps no state beyond its two final fields, so repeated get() calls redo the
        // whole lookup.
        return provideUsername(module, argsProvider.get());
    }

    public static PasswordResetCompletionFragmentModule_ProvideUsernameFactory create(PasswordResetCompletionFragmentModule module, Provider<Bundle> argsProvider) {
        return new PasswordResetCompletionFragmentModule_ProvideUsernameFactory(module, argsProvider);
    }

    public static String provideUsername(PasswordResetCompletionFragmentModule module, Bundle args) {
        // A null username from the module surfaces here as a NullPointerException rather than
        // being injected.
        return Preconditions.checkNotNullFromProvides(module.provideUsername(args));
    }
}
