/*
 * Supplies the report reason String for NetzDGPresenter. get() reads the current
 * NetzDGDialogFragment from its provider and asks NetzDGFragmentModule.provideReportReason for the
 * value.
 */
package tv.twitch.android.shared.report.impl.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.report.impl.NetzDGDialogFragment;

public final class NetzDGFragmentModule_ProvideReportReasonFactory implements Factory<String> {
  private final NetzDGFragmentModule module;

  private final Provider<NetzDGDialogFragment> fragmentProvider;

  public NetzDGFragmentModule_ProvideReportReasonFactory(NetzDGFragmentModule module,
      Provider<NetzDGDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The fragment is fetched fresh each time, so the reason follows whichever fragment the
    // provider returns.
    return provideReportReason(module, fragmentProvider.get());
  }

  public static NetzDGFragmentModule_ProvideReportReasonFactory create(NetzDGFragmentModule module,
      Provider<NetzDGDialogFragment> fragmentProvider) {
    return new NetzDGFragmentModule_ProvideReportReasonFactory(module, fragmentProvider);
  }

  /**
   * A null reason causes an immediate NullPointerException from checkNotNullFromProvides; an empty
   * String is not rejected.
   */
  public static String provideReportReason(NetzDGFragmentModule instance,
      NetzDGDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportReason(fragment));
  }
}
