/*
 * Exposes the experiment debug dialog fragment as a DialogDismissDelegate by delegating to
 * ExperimentDebugDialogFragmentModule.provideExperimentDebugDialogFragment. get() resolves the
 * fragment from its provider and passes it, together with the module instance, to the static
 * helper. The helper calls the module method and rejects a null result.
 */
package tv.twitch.android.shared.inspection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;

public final class ExperimentDebugDialogFragmentModule_ProvideExperimentDebugDialogFragmentFactory implements Factory<DialogDismissDelegate> {
  private final ExperimentDebugDialogFragmentModule module;

  private final Provider<ExperimentDebugDialogFragment> fragmentProvider;

  public ExperimentDebugDialogFragmentModule_ProvideExperimentDebugDialogFragmentFactory(
      ExperimentDebugDialogFragmentModule module,
      Provider<ExperimentDebugDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DialogDismissDelegate get() {
    // The fragment is resolved on every call, so the returned delegate is built from whatever
    // fragment the provider supplies at that moment.
    return provideExperimentDebugDialogFragment(module, fragmentProvider.get());
  }

  public static ExperimentDebugDialogFragmentModule_ProvideExperimentDebugDialogFragmentFactory create(
      ExperimentDebugDialogFragmentModule module,
      Provider<ExperimentDebugDialogFragment> fragmentProvider) {
    return new ExperimentDebugDialogFragmentModule_ProvideExperimentDebugDialogFragmentFactory(module, fragmentProvider);
  }

  public static DialogDismissDelegate provideExperimentDebugDialogFragment(
      ExperimentDebugDialogFragmentModule instance,
      ExperimentDebugDialogFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so consumers of this DialogDismissDelegate binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideExperimentDebugDialogFragment(fragment));
  }
}
