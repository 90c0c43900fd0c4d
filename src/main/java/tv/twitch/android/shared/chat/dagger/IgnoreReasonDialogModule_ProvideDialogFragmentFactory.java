/*
 * Exposes an object under the DialogDismissDelegate type. get() resolves the
 * IgnoreReasonDialogFragment, and the module's provideDialogFragment returns the object to inject
 * as that delegate.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.shared.chat.ignorereason.IgnoreReasonDialogFragment;

public final class IgnoreReasonDialogModule_ProvideDialogFragmentFactory implements Factory<DialogDismissDelegate> {
  private final IgnoreReasonDialogModule module;

  private final Provider<IgnoreReasonDialogFragment> fragmentProvider;

  public IgnoreReasonDialogModule_ProvideDialogFragmentFactory(IgnoreReasonDialogModule module,
      Provider<IgnoreReasonDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DialogDismissDelegate get() {
    // The fragment is resolved on each call and handed straight to the module. Whether the result
    // is the fragment itself is decided inside provideDialogFragment.
    return provideDialogFragment(module, fragmentProvider.get());
  }

  public static IgnoreReasonDialogModule_ProvideDialogFragmentFactory create(
      IgnoreReasonDialogModule module, Provider<IgnoreReasonDialogFragment> fragmentProvider) {
    return new IgnoreReasonDialogModule_ProvideDialogFragmentFactory(module, fragmentProvider);
  }

  public static DialogDismissDelegate provideDialogFragment(IgnoreReasonDialogModule instance,
      IgnoreReasonDialogFragment fragment) {
    // A null delegate becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogFragment(fragment));
  }
}
