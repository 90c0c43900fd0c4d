/*
 * Provides the MultiStreamPlayerTypeProvider for the multi-view theatre. Each get() calls the
 * module's no-argument method, and the result is whatever object the module returns.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.feature.theatre.multi.MultiStreamPlayerTypeProvider;

public final class MultiViewTheatreFragmentModule_ProvideMultiStreamPlayerTypeProviderFactory implements Factory<MultiStreamPlayerTypeProvider> {
  private final MultiViewTheatreFragmentModule module;

  public MultiViewTheatreFragmentModule_ProvideMultiStreamPlayerTypeProviderFactory(
      MultiViewTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public MultiStreamPlayerTypeProvider get() {
    return provideMultiStreamPlayerTypeProvider(module);
  }

  public static MultiViewTheatreFragmentModule_ProvideMultiStreamPlayerTypeProviderFactory create(
      MultiViewTheatreFragmentModule module) {
    return new MultiViewTheatreFragmentModule_ProvideMultiStreamPlayerTypeProviderFactory(module);
  }

  /**
   * Public static, so the module can be queried directly; a null return throws
   * NullPointerException instead of leaving player-type lookups without a provider.
   */
  public static MultiStreamPlayerTypeProvider provideMultiStreamPlayerTypeProvider(
      MultiViewTheatreFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultiStreamPlayerTypeProvider());
  }
}
