/*
 * Supplies the DialogDismissDelegate that NetzDGPresenter uses, by passing the current
 * NetzDGDialogFragment to NetzDGFragmentModule.provideDismissDelegate. get() reads the fragment
 * from its provider on each call and then asks the module for the delegate, so the delegate always
 * comes from that fragment.
 */
package tv.twitch.android.shared.report.impl.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.shared.report.impl.NetzDGDialogFragment;

public final class NetzDGFragmentModule_ProvideDismissDelegateFactory implements Factory<DialogDismissDelegate> {
  private final NetzDGFragmentModule module;

  private final Provider<NetzDGDialogFragment> fragmentProvider;

  public NetzDGFragmentModule_ProvideDismissDelegateFactory(NetzDGFragmentModule module,
      Provider<NetzDGDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DialogDismissDelegate get() {
    // The fragment is read first because the module needs it as input.
    return provideDismissDelegate(module, fragmentProvider.get());
  }

  public static NetzDGFragmentModule_ProvideDismissDelegateFactory create(
      NetzDGFragmentModule module, Provider<NetzDGDialogFragment> fragmentProvider) {
    return new NetzDGFragmentModule_ProvideDismissDelegateFactory(module, fragmentProvider);
  }

  /**
   * A null result from the module is turned into an immediate NullPointerException by
   * checkNotNullFromProvides, so consumers can treat the delegate as non-null.
   */
  public static DialogDismissDelegate provideDismissDelegate(NetzDGFragmentModule instance,
      NetzDGDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideDismissDelegate(fragment));
  }
}
