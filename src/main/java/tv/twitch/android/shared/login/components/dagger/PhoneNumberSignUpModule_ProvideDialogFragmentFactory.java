/*
 * Exposes the phone-number sign-up fragment as a DialogDismissDelegate. get() takes the fragment
 * from its provider and lets the module's provideDialogFragment return the delegate, refusing
 * null. Code that only needs dismissal can depend on the DialogDismissDelegate type instead of the
 * concrete fragment.
 */
package tv.twitch.android.shared.login.components.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.shared.login.components.phonenumber.PhoneNumberSignUpFragment;

public final class PhoneNumberSignUpModule_ProvideDialogFragmentFactory implements Factory<DialogDismissDelegate> {
    private final PhoneNumberSignUpModule module;
    private final Provider<PhoneNumberSignUpFragment> fragmentProvider;

    public PhoneNumberSignUpModule_ProvideDialogFragmentFactory(PhoneNumberSignUpModule module, Provider<PhoneNumberSignUpFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public DialogDismissDelegate get() {
        // The fragment provider is consulted on each get(), and this factory holds no fragment
        // reference of its own.
        return provideDialogFragment(module, fragmentProvider.get());
    }

    public static PhoneNumberSignUpModule_ProvideDialogFragmentFactory create(PhoneNumberSignUpModule module, Provider<PhoneNumberSignUpFragment> fragmentProvider) {
        return new PhoneNumberSignUpModule_ProvideDialogFragmentFactory(module, fragmentProvider);
    }

    public static DialogDismissDelegate provideDialogFragment(PhoneNumberSignUpModule module, PhoneNumberSignUpFragment fragment) {
        // checkNotNullFromProvides turns a null delegate from the module into a
        // NullPointerException, so injection sites never see null.
        return Preconditions.checkNotNullFromProvides(module.provideDialogFragment(fragment));
    }
}
