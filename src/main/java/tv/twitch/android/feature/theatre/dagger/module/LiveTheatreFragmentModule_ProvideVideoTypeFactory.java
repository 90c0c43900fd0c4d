/*
 * Provides the VideoType used by the live theatre, taken on every get() from the module's
 * no-argument method with no other dependencies.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.player.VideoType;

public final class LiveTheatreFragmentModule_ProvideVideoTypeFactory implements Factory<VideoType> {
  private final LiveTheatreFragmentModule module;

  public LiveTheatreFragmentModule_ProvideVideoTypeFactory(LiveTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoType get() {
    return provideVideoType(module);
  }

  public static LiveTheatreFragmentModule_ProvideVideoTypeFactory create(
      LiveTheatreFragmentModule module) {
    return new LiveTheatreFragmentModule_ProvideVideoTypeFactory(module);
  }

  /**
   * Public, so the value can be obtained from a module instance alone; null results throw instead
   * of being returned.
   */
  public static VideoType provideVideoType(LiveTheatreFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoType());
  }
}
