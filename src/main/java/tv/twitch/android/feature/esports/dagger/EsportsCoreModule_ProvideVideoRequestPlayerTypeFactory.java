/*
 * Supplies Dagger with the VideoRequestPlayerType that EsportsCoreModule chooses. get() goes
 * through a static helper and keeps no copy of the result, so the module is asked again on every
 * call.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class EsportsCoreModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
  private final EsportsCoreModule module;

  public EsportsCoreModule_ProvideVideoRequestPlayerTypeFactory(EsportsCoreModule module) {
    this.module = module;
  }

  @Override
  public VideoRequestPlayerType get() {
    return provideVideoRequestPlayerType(module);
  }

  public static EsportsCoreModule_ProvideVideoRequestPlayerTypeFactory create(
      EsportsCoreModule module) {
    return new EsportsCoreModule_ProvideVideoRequestPlayerTypeFactory(module);
  }

  public static VideoRequestPlayerType provideVideoRequestPlayerType(EsportsCoreModule instance) {
    // A null player type from the module fails at once with a NullPointerException instead of
    // reaching the player request code.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRequestPlayerType());
  }
}
