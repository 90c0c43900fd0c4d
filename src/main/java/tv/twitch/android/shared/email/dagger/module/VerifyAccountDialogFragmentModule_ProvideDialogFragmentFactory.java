/*
 * Exposes the verify-account dialog fragment as a DialogDismissDelegate through the module's
 * provideDialogFragment method. get() resolves the fragment and forwards it with the module to the
 * static helper. The helper returns the module's result after checking it is not null.
 */
package tv.twitch.android.shared.email.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.shared.email.verifyemail.VerifyAccountDialogFragment;

public final class VerifyAccountDialogFragmentModule_ProvideDialogFragmentFactory implements Factory<DialogDismissDelegate> {
    private final Provider<VerifyAccountDialogFragment> fragmentProvider;
    private final VerifyAccountDialogFragmentModule module;

    public VerifyAccountDialogFragmentModule_ProvideDialogFragmentFactory(VerifyAccountDialogFragmentModule module, Provider<VerifyAccountDialogFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public DialogDismissDelegate get() {
        // A new module call happens on each get(); no delegate is cached by this factory.
        return provideDialogFragment(this.module, this.fragmentProvider.get());
    }

    public static VerifyAccountDialogFragmentModule_ProvideDialogFragmentFactory create(VerifyAccountDialogFragmentModule module, Provider<VerifyAccountDialogFragment> fragmentProvider) {
        return new VerifyAccountDialogFragmentModule_ProvideDialogFragmentFactory(module, fragmentProvider);
    }

    /**
     * The method name says fragment but the return type is DialogDismissDelegate.
     * NullPointerException is thrown if the module returns null.
     */
    public static DialogDismissDelegate provideDialogFragment(VerifyAccountDialogFragmentModule module, VerifyAccountDialogFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideDialogFragment(fragment));
    }
}
