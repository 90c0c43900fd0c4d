/*
 * Supplies MultiStreamPresenter.MultiStreamConfig for the multi-view theatre by delegating each
 * get() to the module with no other inputs.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.feature.theatre.multi.MultiStreamPresenter;

public final class MultiViewTheatreFragmentModule_ProvideMultiStreamConfigFactory implements Factory<MultiStreamPresenter.MultiStreamConfig> {
  private final MultiViewTheatreFragmentModule module;

  public MultiViewTheatreFragmentModule_ProvideMultiStreamConfigFactory(
      MultiViewTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public MultiStreamPresenter.MultiStreamConfig get() {
    return provideMultiStreamConfig(module);
  }

  public static MultiViewTheatreFragmentModule_ProvideMultiStreamConfigFactory create(
      MultiViewTheatreFragmentModule module) {
    return new MultiViewTheatreFragmentModule_ProvideMultiStreamConfigFactory(module);
  }

  /**
   * Rejects a null config with a NullPointerException, so receivers can rely on a value being
   * present; it can be called without a factory instance.
   */
  public static MultiStreamPresenter.MultiStreamConfig provideMultiStreamConfig(MultiViewTheatreFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultiStreamConfig());
  }
}
