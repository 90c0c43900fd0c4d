/*
 * Supplies the argument Bundle for the change-email dialog. get() resolves the
 * ChangeEmailDialogFragment and passes it to ChangeEmailDialogFragmentModule.provideArgs through
 * the static helper, which null-checks the result before returning it.
 */
package tv.twitch.android.shared.email.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.email.emailmodification.ChangeEmailDialogFragment;

public final class ChangeEmailDialogFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
    private final Provider<ChangeEmailDialogFragment> fragmentProvider;
    private final ChangeEmailDialogFragmentModule module;

    public ChangeEmailDialogFragmentModule_ProvideArgsFactory(ChangeEmailDialogFragmentModule module, Provider<ChangeEmailDialogFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Bundle get() {
        // The fragment provider is queried on every call, and the module is invoked again each
        // time.
        return provideArgs(this.module, this.fragmentProvider.get());
    }

    public static ChangeEmailDialogFragmentModule_ProvideArgsFactory create(ChangeEmailDialogFragmentModule module, Provider<ChangeEmailDialogFragment> fragmentProvider) {
        return new ChangeEmailDialogFragmentModule_ProvideArgsFactory(module, fragmentProvider);
    }

    /**
     * A null return from the module throws NullPointerException here, so code that injects this
     * Bundle binding never receives null from it.
     */
    public static Bundle provideArgs(ChangeEmailDialogFragmentModule module, ChangeEmailDialogFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideArgs(fragment));
    }
}
