/*
 * Exposes the add-email upsell dialog fragment as a DialogDismissDelegate by passing it to the
 * module's provideDialogFragment method. get() resolves the fragment and calls the static helper,
 * which returns the module's result after a null check. Code that injects the delegate type does
 * not need to know the fragment class.
 */
package tv.twitch.android.shared.email.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.shared.email.addemailupsell.AddEmailUpsellDialogFragment;

public final class AddEmailUpsellDialogFragmentModule_ProvideDialogFragmentFactory implements Factory<DialogDismissDelegate> {
    private final Provider<AddEmailUpsellDialogFragment> fragmentProvider;
    private final AddEmailUpsellDialogFragmentModule module;

    public AddEmailUpsellDialogFragmentModule_ProvideDialogFragmentFactory(AddEmailUpsellDialogFragmentModule module, Provider<AddEmailUpsellDialogFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public DialogDismissDelegate get() {
        // The fragment is resolved on each call, so the delegate returned is whatever the module
        // builds from the fragment currently bound.
        return provideDialogFragment(this.module, this.fragmentProvider.get());
    }

    public static AddEmailUpsellDialogFragmentModule_ProvideDialogFragmentFactory create(AddEmailUpsellDialogFragmentModule module, Provider<AddEmailUpsellDialogFragment> fragmentProvider) {
        return new AddEmailUpsellDialogFragmentModule_ProvideDialogFragmentFactory(module, fragmentProvider);
    }

    /**
     * Despite the method name, the return type is DialogDismissDelegate. A null from the module
     * raises NullPointerException here rather than in the code that uses the delegate.
     */
    public static DialogDismissDelegate provideDialogFragment(AddEmailUpsellDialogFragmentModule module, AddEmailUpsellDialogFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideDialogFragment(fragment));
    }
}
