/*
 * Extracts a profile image URL String from the argument Bundle through the module's
 * provideUserProfileImageUrl. The call is wrapped so that a null result is refused.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordResetCompletionFragmentModule_ProvideUserProfileImageUrlFactory implements Factory<String> {
    private final PasswordResetCompletionFragmentModule module;
    private final Provider<Bundle> argsProvider;

    public PasswordResetCompletionFragmentModule_ProvideUserProfileImageUrlFactory(PasswordResetCompletionFragmentModule module, Provider<Bundle> argsProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
    }

    @Override
    public String get() {
        // Each call re-reads the Bundle from argsProvider, and the URL is not cached.
        return provideUserProfileImageUrl(module, argsProvider.get());
    }

    public static PasswordResetCompletionFragmentModule_ProvideUserProfileImageUrlFactory create(PasswordResetCompletionFragmentModule module, Provider<Bundle> argsProvider) {
        return new PasswordResetCompletionFragmentModule_ProvideUserProfileImageUrlFactory(module, argsProvider);
    }

    public static String provideUserProfileImageUrl(PasswordResetCompletionFragmentModule module, Bundle args) {
        // A null from the module makes this throw a NullPointerException instead of injecting
        // null, so the module cannot use null to signal an absent URL.
        return Preconditions.checkNotNullFromProvides(module.provideUserProfileImageUrl(args));
    }
}
