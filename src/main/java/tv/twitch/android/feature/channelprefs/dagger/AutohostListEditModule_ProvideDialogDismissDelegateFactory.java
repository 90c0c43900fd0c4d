/*
 * Supplies a DialogDismissDelegate for Dagger. On each get it asks the fragment provider for the
 * edit dialog fragment and hands it to the module's provideDialogDismissDelegate. The static
 * provideDialogDismissDelegate lets callers pass a fragment directly without a provider. The
 * static create builds the factory from a module and a fragment provider.
 */
package tv.twitch.android.feature.channelprefs.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.edit.AutohostListEditDialogFragment;

/**
 * Creates a dismiss delegate for the autohost list edit dialog
 */
public final class AutohostListEditModule_ProvideDialogDismissDelegateFactory implements Factory<DialogDismissDelegate> {
    private final AutohostListEditModule module;
    private final Provider<AutohostListEditDialogFragment> fragmentProvider;

    public AutohostListEditModule_ProvideDialogDismissDelegateFactory(AutohostListEditModule module, Provider<AutohostListEditDialogFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override // javax.inject.Provider
    public DialogDismissDelegate get() {
        // The fragment is fetched from its provider on every call, so whether the same fragment
        // comes back depends on how that provider is bound.
        return provideDialogDismissDelegate(this.module, this.fragmentProvider.get());
    }

    public static AutohostListEditModule_ProvideDialogDismissDelegateFactory create(AutohostListEditModule module, Provider<AutohostListEditDialogFragment> fragmentProvider) {
        return new AutohostListEditModule_ProvideDialogDismissDelegateFactory(module, fragmentProvider);
    }

    public static DialogDismissDelegate provideDialogDismissDelegate(AutohostListEditModule module, AutohostListEditDialogFragment fragment) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get never yields a null delegate.
        return Preconditions.checkNotNullFromProvides(module.provideDialogDismissDelegate(fragment));
    }
}
