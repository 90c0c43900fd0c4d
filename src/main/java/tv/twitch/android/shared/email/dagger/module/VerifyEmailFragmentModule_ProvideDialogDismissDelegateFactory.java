/*
 * Turns a VerifyEmailFragment into the DialogDismissDelegate bound for this graph: get() obtains
 * the fragment from its provider and delegates the conversion to VerifyEmailFragmentModule.
 */
package tv.twitch.android.shared.email.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.shared.email.verifyemail.VerifyEmailFragment;

public final class VerifyEmailFragmentModule_ProvideDialogDismissDelegateFactory implements Factory<DialogDismissDelegate> {
  private final VerifyEmailFragmentModule module;

  private final Provider<VerifyEmailFragment> fragmentProvider;

  public VerifyEmailFragmentModule_ProvideDialogDismissDelegateFactory(
      VerifyEmailFragmentModule module, Provider<VerifyEmailFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DialogDismissDelegate get() {
    // The fragment is looked up on every get(), so the delegate reflects whichever fragment
    // instance the provider yields at that call.
    return provideDialogDismissDelegate(module, fragmentProvider.get());
  }

  public static VerifyEmailFragmentModule_ProvideDialogDismissDelegateFactory create(
      VerifyEmailFragmentModule module, Provider<VerifyEmailFragment> fragmentProvider) {
    return new VerifyEmailFragmentModule_ProvideDialogDismissDelegateFactory(module, fragmentProvider);
  }

  public static DialogDismissDelegate provideDialogDismissDelegate(VerifyEmailFragmentModule instance,
      VerifyEmailFragment fragment) {
    // The static form lets callers that already hold a module and a fragment build the delegate
    // directly, and it still throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogDismissDelegate(fragment));
  }
}
