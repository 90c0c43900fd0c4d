package tv.twitch.android.feature.creator.main.dagger;

import dagger.internal.Factory;

/**
 * The creator home preview's exoplayer flag (the companion's provider), for graphs that take it
 * through a Provider.
 */
public final class CreatorStreamPreviewModule_Companion_ProvideForceExoplayerFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideForceExoplayer();
  }

  public static CreatorStreamPreviewModule_Companion_ProvideForceExoplayerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideForceExoplayer() {
    return CreatorStreamPreviewModule.Companion.provideForceExoplayer();
  }

  private static final class InstanceHolder {
    private static final CreatorStreamPreviewModule_Companion_ProvideForceExoplayerFactory INSTANCE = new CreatorStreamPreviewModule_Companion_ProvideForceExoplayerFactory();
  }
}
