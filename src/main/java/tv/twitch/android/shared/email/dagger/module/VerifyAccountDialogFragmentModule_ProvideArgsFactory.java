/*
 * Supplies the argument Bundle for the verify-account dialog. get() resolves the
 * VerifyAccountDialogFragment and passes it to VerifyAccountDialogFragmentModule.provideArgs
 * through the static helper, which rejects a null result.
 */
package tv.twitch.android.shared.email.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.email.verifyemail.VerifyAccountDialogFragment;

public final class VerifyAccountDialogFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
    private final Provider<VerifyAccountDialogFragment> fragmentProvider;
    private final VerifyAccountDialogFragmentModule module;

    public VerifyAccountDialogFragmentModule_ProvideArgsFactory(VerifyAccountDialogFragmentModule module, Provider<VerifyAccountDialogFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Bundle get() {
        // The fragment is resolved from its provider each time, and the module method runs again
        // on every call.
        return provideArgs(this.module, this.fragmentProvider.get());
    }

    public static VerifyAccountDialogFragmentModule_ProvideArgsFactory create(VerifyAccountDialogFragmentModule module, Provider<VerifyAccountDialogFragment> fragmentProvider) {
        return new VerifyAccountDialogFragmentModule_ProvideArgsFactory(module, fragmentProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException on a null Bundle, so the binding either
     * yields a non-null Bundle or fails at this point.
     */
    public static Bundle provideArgs(VerifyAccountDialogFragmentModule module, VerifyAccountDialogFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideArgs(fragment));
    }
}
