/*
 * Supplies the report dialog's channel id as an Integer. Each get() fetches the fragment from its
 * provider and has the module read the id from it.
 */
package tv.twitch.android.shared.report.impl.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.report.impl.NetzDGDialogFragment;

public final class NetzDGFragmentModule_ProvideChannelIdFactory implements Factory<Integer> {
  private final NetzDGFragmentModule module;

  private final Provider<NetzDGDialogFragment> fragmentProvider;

  public NetzDGFragmentModule_ProvideChannelIdFactory(NetzDGFragmentModule module,
      Provider<NetzDGDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Integer get() {
    return provideChannelId(module, fragmentProvider.get());
  }

  public static NetzDGFragmentModule_ProvideChannelIdFactory create(NetzDGFragmentModule module,
      Provider<NetzDGDialogFragment> fragmentProvider) {
    return new NetzDGFragmentModule_ProvideChannelIdFactory(module, fragmentProvider);
  }

  /**
   * Static, so the module method can be called without a factory instance.
   */
  public static Integer provideChannelId(NetzDGFragmentModule instance,
      NetzDGDialogFragment fragment) {
    return instance.provideChannelId(fragment);
  }
}
