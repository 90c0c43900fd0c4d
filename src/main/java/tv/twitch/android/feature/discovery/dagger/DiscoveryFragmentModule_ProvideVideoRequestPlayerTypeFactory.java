/*
 * Supplies the VideoRequestPlayerType from DiscoveryFragmentModule.provideVideoRequestPlayerType;
 * each get() calls the module method again, so the value comes from whatever the module returns at
 * that moment.
 */
package tv.twitch.android.feature.discovery.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class DiscoveryFragmentModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
  private final DiscoveryFragmentModule module;

  public DiscoveryFragmentModule_ProvideVideoRequestPlayerTypeFactory(
      DiscoveryFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoRequestPlayerType get() {
    return provideVideoRequestPlayerType(module);
  }

  public static DiscoveryFragmentModule_ProvideVideoRequestPlayerTypeFactory create(
      DiscoveryFragmentModule module) {
    return new DiscoveryFragmentModule_ProvideVideoRequestPlayerTypeFactory(module);
  }

  /**
   * Static form usable without a factory instance; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null, so callers always get a non-null player type.
   */
  public static VideoRequestPlayerType provideVideoRequestPlayerType(DiscoveryFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRequestPlayerType());
  }
}
