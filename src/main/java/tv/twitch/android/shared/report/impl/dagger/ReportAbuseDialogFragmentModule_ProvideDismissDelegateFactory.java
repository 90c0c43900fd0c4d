/*
 * Supplies the DialogDismissDelegate that ReportAbusePresenter uses. get() reads the current
 * ReportAbuseDialogFragment from its provider and passes it to
 * ReportAbuseDialogFragmentModule.provideDismissDelegate. The delegate is therefore tied to that
 * fragment.
 */
package tv.twitch.android.shared.report.impl.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.shared.report.impl.ReportAbuseDialogFragment;

public final class ReportAbuseDialogFragmentModule_ProvideDismissDelegateFactory implements Factory<DialogDismissDelegate> {
  private final ReportAbuseDialogFragmentModule module;

  private final Provider<ReportAbuseDialogFragment> fragmentProvider;

  public ReportAbuseDialogFragmentModule_ProvideDismissDelegateFactory(
      ReportAbuseDialogFragmentModule module,
      Provider<ReportAbuseDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DialogDismissDelegate get() {
    // Reads the fragment first because the module needs it to build the delegate; a new lookup
    // happens on every call.
    return provideDismissDelegate(module, fragmentProvider.get());
  }

  /**
   * Static entry point the component uses to build the factory; it stores the module and provider
   * without calling either.
   */
  public static ReportAbuseDialogFragmentModule_ProvideDismissDelegateFactory create(
      ReportAbuseDialogFragmentModule module,
      Provider<ReportAbuseDialogFragment> fragmentProvider) {
    return new ReportAbuseDialogFragmentModule_ProvideDismissDelegateFactory(module, fragmentProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
   * presenter always receives a delegate.
   */
  public static DialogDismissDelegate provideDismissDelegate(ReportAbuseDialogFragmentModule instance,
      ReportAbuseDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideDismissDelegate(fragment));
  }
}
