/*
 * Supplies the UserReportModel that ReportAbusePresenter reports on. get() reads the current
 * ReportAbuseDialogFragment from its provider and asks ReportAbuseDialogFragmentModule to produce
 * the model from it.
 */
package tv.twitch.android.shared.report.impl.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.report.impl.ReportAbuseDialogFragment;
import tv.twitch.android.shared.report.pub.UserReportModel;

public final class ReportAbuseDialogFragmentModule_ProvideUserReportModelFactory implements Factory<UserReportModel> {
  private final ReportAbuseDialogFragmentModule module;

  private final Provider<ReportAbuseDialogFragment> fragmentProvider;

  public ReportAbuseDialogFragmentModule_ProvideUserReportModelFactory(
      ReportAbuseDialogFragmentModule module,
      Provider<ReportAbuseDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UserReportModel get() {
    // Reads the fragment from its provider on every call; the factory keeps no model between
    // calls.
    return provideUserReportModel(module, fragmentProvider.get());
  }

  /**
   * Static entry point the component uses to build the factory; it stores the module and provider
   * without calling either.
   */
  public static ReportAbuseDialogFragmentModule_ProvideUserReportModelFactory create(
      ReportAbuseDialogFragmentModule module,
      Provider<ReportAbuseDialogFragment> fragmentProvider) {
    return new ReportAbuseDialogFragmentModule_ProvideUserReportModelFactory(module, fragmentProvider);
  }

  /**
   * A null model from the module is turned into an immediate NullPointerException by
   * checkNotNullFromProvides, so the presenter never receives a null model.
   */
  public static UserReportModel provideUserReportModel(ReportAbuseDialogFragmentModule instance,
      ReportAbuseDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserReportModel(fragment));
  }
}
