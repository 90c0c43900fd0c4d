/*
 * Supplies a DialogDismissDelegate for the search dialog. get reads the current
 * AutohostListSearchDialogFragment from its provider and passes it, with the stored module, to the
 * static provideDialogDismissDelegate, which calls the module's method of the same name. The
 * module is held directly while the fragment stays behind a provider, so the fragment is only
 * resolved when a delegate is requested.
 */
package tv.twitch.android.feature.channelprefs.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.search.AutohostListSearchDialogFragment;

/**
 * Creates a dismiss delegate for the autohost list search dialog
 */
public final class AutohostListSearchModule_ProvideDialogDismissDelegateFactory implements Factory<DialogDismissDelegate> {
    private final AutohostListSearchModule module;
    private final Provider<AutohostListSearchDialogFragment> fragmentProvider;

    public AutohostListSearchModule_ProvideDialogDismissDelegateFactory(AutohostListSearchModule module, Provider<AutohostListSearchDialogFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override // javax.inject.Provider
    public DialogDismissDelegate get() {
        return provideDialogDismissDelegate(this.module, this.fragmentProvider.get());
    }

    public static AutohostListSearchModule_ProvideDialogDismissDelegateFactory create(AutohostListSearchModule module, Provider<AutohostListSearchDialogFragment> fragmentProvider) {
        return new AutohostListSearchModule_ProvideDialogDismissDelegateFactory(module, fragmentProvider);
    }

    public static DialogDismissDelegate provideDialogDismissDelegate(AutohostListSearchModule module, AutohostListSearchDialogFragment fragment) {
        // A null result from the module is turned into a NullPointerException here rather than
        // being returned to the caller.
        return Preconditions.checkNotNullFromProvides(module.provideDialogDismissDelegate(fragment));
    }
}
