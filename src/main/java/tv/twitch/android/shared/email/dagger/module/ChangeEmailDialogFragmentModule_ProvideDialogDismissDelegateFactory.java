/*
 * Binds the change-email dialog fragment as a DialogDismissDelegate through
 * ChangeEmailDialogFragmentModule.provideDialogDismissDelegate. get() resolves the fragment and
 * passes it, with the module, to the static helper. The helper returns the module's result only if
 * it is not null, following the same path as the add-email and verify-account dismiss factories.
 */
package tv.twitch.android.shared.email.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.shared.email.emailmodification.ChangeEmailDialogFragment;

public final class ChangeEmailDialogFragmentModule_ProvideDialogDismissDelegateFactory implements Factory<DialogDismissDelegate> {
    private final Provider<ChangeEmailDialogFragment> fragmentProvider;
    private final ChangeEmailDialogFragmentModule module;

    public ChangeEmailDialogFragmentModule_ProvideDialogDismissDelegateFactory(ChangeEmailDialogFragmentModule module, Provider<ChangeEmailDialogFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public DialogDismissDelegate get() {
        // Resolves the fragment per call; the module decides how the fragment becomes a delegate.
        return provideDialogDismissDelegate(this.module, this.fragmentProvider.get());
    }

    public static ChangeEmailDialogFragmentModule_ProvideDialogDismissDelegateFactory create(ChangeEmailDialogFragmentModule module, Provider<ChangeEmailDialogFragment> fragmentProvider) {
        return new ChangeEmailDialogFragmentModule_ProvideDialogDismissDelegateFactory(module, fragmentProvider);
    }

    /**
     * A null delegate from the module throws NullPointerException, so consumers can call the
     * delegate without checking it for null.
     */
    public static DialogDismissDelegate provideDialogDismissDelegate(ChangeEmailDialogFragmentModule module, ChangeEmailDialogFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideDialogDismissDelegate(fragment));
    }
}
