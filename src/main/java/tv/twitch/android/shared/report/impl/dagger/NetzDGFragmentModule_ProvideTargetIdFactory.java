/*
 * Supplies the target id String for NetzDGPresenter. get() reads the current NetzDGDialogFragment
 * from its provider and asks NetzDGFragmentModule.provideTargetId for the value.
 */
package tv.twitch.android.shared.report.impl.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.report.impl.NetzDGDialogFragment;

public final class NetzDGFragmentModule_ProvideTargetIdFactory implements Factory<String> {
  private final NetzDGFragmentModule module;

  private final Provider<NetzDGDialogFragment> fragmentProvider;

  public NetzDGFragmentModule_ProvideTargetIdFactory(NetzDGFragmentModule module,
      Provider<NetzDGDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // Reads the fragment on every call and caches nothing between calls.
    return provideTargetId(module, fragmentProvider.get());
  }

  public static NetzDGFragmentModule_ProvideTargetIdFactory create(NetzDGFragmentModule module,
      Provider<NetzDGDialogFragment> fragmentProvider) {
    return new NetzDGFragmentModule_ProvideTargetIdFactory(module, fragmentProvider);
  }

  /**
   * checkNotNullFromProvides rejects a null target id with a NullPointerException; it does not
   * check whether the String is empty.
   */
  public static String provideTargetId(NetzDGFragmentModule instance,
      NetzDGDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideTargetId(fragment));
  }
}
