/*
 * Supplies the argument Bundle for the add-email upsell dialog by handing the fragment to
 * AddEmailUpsellDialogFragmentModule.provideArgs. get() resolves the fragment, calls the module
 * method through the static helper, and rejects a null Bundle.
 */
package tv.twitch.android.shared.email.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.email.addemailupsell.AddEmailUpsellDialogFragment;

public final class AddEmailUpsellDialogFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
    private final Provider<AddEmailUpsellDialogFragment> fragmentProvider;
    private final AddEmailUpsellDialogFragmentModule module;

    public AddEmailUpsellDialogFragmentModule_ProvideArgsFactory(AddEmailUpsellDialogFragmentModule module, Provider<AddEmailUpsellDialogFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Bundle get() {
        // The fragment is fetched from its provider on every call, and the module is asked again
        // each time; nothing is cached here.
        return provideArgs(this.module, this.fragmentProvider.get());
    }

    public static AddEmailUpsellDialogFragmentModule_ProvideArgsFactory create(AddEmailUpsellDialogFragmentModule module, Provider<AddEmailUpsellDialogFragment> fragmentProvider) {
        return new AddEmailUpsellDialogFragmentModule_ProvideArgsFactory(module, fragmentProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
     * Bundle stops at this binding instead of reaching code that injects it.
     */
    public static Bundle provideArgs(AddEmailUpsellDialogFragmentModule module, AddEmailUpsellDialogFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideArgs(fragment));
    }
}
