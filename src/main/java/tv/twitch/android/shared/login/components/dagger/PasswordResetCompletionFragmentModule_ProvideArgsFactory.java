/*
 * Supplies the fragment's argument Bundle to the dependency graph. get() pulls the fragment from
 * its provider and hands it to the module's provideArgs, and a null result is rejected. The static
 * provideArgs lets a caller that already holds the module and the fragment skip the provider
 * lookup.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.login.components.passwordreset.PasswordResetCompletionFragment;

public final class PasswordResetCompletionFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
    private final PasswordResetCompletionFragmentModule module;
    private final Provider<PasswordResetCompletionFragment> fragmentProvider;

    public PasswordResetCompletionFragmentModule_ProvideArgsFactory(PasswordResetCompletionFragmentModule module, Provider<PasswordResetCompletionFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Bundle get() {
        // The fragment provider is queried again on every get(), so no Bundle is cached in this
        // factory.
        return provideArgs(module, fragmentProvider.get());
    }

    public static PasswordResetCompletionFragmentModule_ProvideArgsFactory create(PasswordResetCompletionFragmentModule module, Provider<PasswordResetCompletionFragment> fragmentProvider) {
        return new PasswordResetCompletionFragmentModule_ProvideArgsFactory(module, fragmentProvider);
    }

    public static Bundle provideArgs(PasswordResetCompletionFragmentModule module, PasswordResetCompletionFragment fragment) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // consumers never receive a null Bundle.
        return Preconditions.checkNotNullFromProvides(module.provideArgs(fragment));
    }
}
