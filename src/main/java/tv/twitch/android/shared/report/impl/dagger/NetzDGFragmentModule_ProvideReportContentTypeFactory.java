/*
 * Supplies the ReportContentType for a NetzDG report. get() reads the current NetzDGDialogFragment
 * from its provider and asks NetzDGFragmentModule to derive the content type from it. The result
 * goes to NetzDGPresenter through its reportContentType provider.
 */
package tv.twitch.android.shared.report.impl.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.report.impl.NetzDGDialogFragment;
import tv.twitch.android.shared.report.pub.ReportContentType;

public final class NetzDGFragmentModule_ProvideReportContentTypeFactory implements Factory<ReportContentType> {
  private final NetzDGFragmentModule module;

  private final Provider<NetzDGDialogFragment> fragmentProvider;

  public NetzDGFragmentModule_ProvideReportContentTypeFactory(NetzDGFragmentModule module,
      Provider<NetzDGDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReportContentType get() {
    // Reads the fragment from its provider on every call, so no earlier fragment's value is
    // reused.
    return provideReportContentType(module, fragmentProvider.get());
  }

  public static NetzDGFragmentModule_ProvideReportContentTypeFactory create(
      NetzDGFragmentModule module, Provider<NetzDGDialogFragment> fragmentProvider) {
    return new NetzDGFragmentModule_ProvideReportContentTypeFactory(module, fragmentProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException here,
   * before the presenter is constructed.
   */
  public static ReportContentType provideReportContentType(NetzDGFragmentModule instance,
      NetzDGDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportContentType(fragment));
  }
}
