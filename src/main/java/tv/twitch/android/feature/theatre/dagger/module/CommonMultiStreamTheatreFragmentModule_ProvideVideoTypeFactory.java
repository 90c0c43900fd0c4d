/*
 * Supplies the VideoType for the multi-stream screens straight from the module's provideVideoType,
 * which takes no inputs. Each get() calls the module again.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.player.VideoType;

public final class CommonMultiStreamTheatreFragmentModule_ProvideVideoTypeFactory implements Factory<VideoType> {
  private final CommonMultiStreamTheatreFragmentModule module;

  public CommonMultiStreamTheatreFragmentModule_ProvideVideoTypeFactory(
      CommonMultiStreamTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoType get() {
    return provideVideoType(module);
  }

  public static CommonMultiStreamTheatreFragmentModule_ProvideVideoTypeFactory create(
      CommonMultiStreamTheatreFragmentModule module) {
    return new CommonMultiStreamTheatreFragmentModule_ProvideVideoTypeFactory(module);
  }

  public static VideoType provideVideoType(CommonMultiStreamTheatreFragmentModule module) {
    // A null from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideVideoType());
  }
}
