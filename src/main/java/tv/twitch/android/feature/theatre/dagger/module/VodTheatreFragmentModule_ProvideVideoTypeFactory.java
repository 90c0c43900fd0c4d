/*
 * Dagger factory for the VideoType returned by the module's no-argument provideVideoType.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.player.VideoType;

public final class VodTheatreFragmentModule_ProvideVideoTypeFactory implements Factory<VideoType> {
  private final VodTheatreFragmentModule module;

  public VodTheatreFragmentModule_ProvideVideoTypeFactory(VodTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoType get() {
    return provideVideoType(module);
  }

  public static VodTheatreFragmentModule_ProvideVideoTypeFactory create(
      VodTheatreFragmentModule module) {
    return new VodTheatreFragmentModule_ProvideVideoTypeFactory(module);
  }

  public static VideoType provideVideoType(VodTheatreFragmentModule instance) {
    // A null VideoType throws a NullPointerException here, and no value is cached between get()
    // calls.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoType());
  }
}
