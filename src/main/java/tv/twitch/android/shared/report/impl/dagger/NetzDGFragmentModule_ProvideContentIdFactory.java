/*
 * Supplies the content id String to Dagger by asking NetzDGFragmentModule to read it from the
 * current NetzDGDialogFragment. Each get() first reads the fragment from its provider and then
 * calls the module.
 */
package tv.twitch.android.shared.report.impl.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.report.impl.NetzDGDialogFragment;

public final class NetzDGFragmentModule_ProvideContentIdFactory implements Factory<String> {
  private final NetzDGFragmentModule module;

  private final Provider<NetzDGDialogFragment> fragmentProvider;

  public NetzDGFragmentModule_ProvideContentIdFactory(NetzDGFragmentModule module,
      Provider<NetzDGDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // Reads the fragment fresh on each call, so the id reflects the fragment the provider returns
    // at that moment.
    return provideContentId(module, fragmentProvider.get());
  }

  public static NetzDGFragmentModule_ProvideContentIdFactory create(NetzDGFragmentModule module,
      Provider<NetzDGDialogFragment> fragmentProvider) {
    return new NetzDGFragmentModule_ProvideContentIdFactory(module, fragmentProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
   * missing content id fails when the presenter is built and never reaches it as null.
   */
  public static String provideContentId(NetzDGFragmentModule instance,
      NetzDGDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentId(fragment));
  }
}
