/*
 * Obtains the DialogDismissDelegate for the mature content warning dialog from the dialog
 * fragment. get() first resolves the fragment through fragmentProvider, and the static helper then
 * has the module derive the delegate from that fragment and rejects null. Because the fragment is
 * looked up on each call, the delegate cannot be produced unless the provider can supply the
 * fragment at that moment.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.feature.theatre.watchparty.mature.MatureContentWarningDialogFragment;

public final class MatureContentWarningDialogFragmentModule_ProvideDialogDismissDelegateFactory implements Factory<DialogDismissDelegate> {
  private final MatureContentWarningDialogFragmentModule module;

  private final Provider<MatureContentWarningDialogFragment> fragmentProvider;

  public MatureContentWarningDialogFragmentModule_ProvideDialogDismissDelegateFactory(MatureContentWarningDialogFragmentModule module, Provider<MatureContentWarningDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DialogDismissDelegate get() {
    return provideDialogDismissDelegate(module, fragmentProvider.get());
  }

  public static MatureContentWarningDialogFragmentModule_ProvideDialogDismissDelegateFactory create(MatureContentWarningDialogFragmentModule module, Provider<MatureContentWarningDialogFragment> fragmentProvider) {
    return new MatureContentWarningDialogFragmentModule_ProvideDialogDismissDelegateFactory(module, fragmentProvider);
  }

  /**
   * Static, so the module can be called with an explicitly supplied fragment; a null delegate
   * throws NullPointerException.
   */
  public static DialogDismissDelegate provideDialogDismissDelegate(MatureContentWarningDialogFragmentModule instance, MatureContentWarningDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogDismissDelegate(fragment));
  }
}
