/*
 * Supplies the report description String by passing the current NetzDGDialogFragment to
 * NetzDGFragmentModule.provideReportDescription. get() reads the fragment from its provider on
 * each call and then delegates to the module.
 */
package tv.twitch.android.shared.report.impl.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.report.impl.NetzDGDialogFragment;

public final class NetzDGFragmentModule_ProvideReportDescriptionFactory implements Factory<String> {
  private final NetzDGFragmentModule module;

  private final Provider<NetzDGDialogFragment> fragmentProvider;

  public NetzDGFragmentModule_ProvideReportDescriptionFactory(NetzDGFragmentModule module,
      Provider<NetzDGDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // A fragment lookup happens on every call; nothing is cached between calls.
    return provideReportDescription(module, fragmentProvider.get());
  }

  public static NetzDGFragmentModule_ProvideReportDescriptionFactory create(
      NetzDGFragmentModule module, Provider<NetzDGDialogFragment> fragmentProvider) {
    return new NetzDGFragmentModule_ProvideReportDescriptionFactory(module, fragmentProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException on a null description, so the presenter
   * never receives null for this String, though an empty String still passes.
   */
  public static String provideReportDescription(NetzDGFragmentModule instance,
      NetzDGDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportDescription(fragment));
  }
}
