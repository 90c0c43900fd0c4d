/*
 * Supplies a boolean flag from a BackgroundAudioNotificationServiceModule instance. The
 * constructor keeps the module, and get() asks it again on every call, boxing the result.
 */
package tv.twitch.android.feature.background.audio.dagger;

import dagger.internal.Factory;

public final class BackgroundAudioNotificationServiceModule_ProvideForceExoplayerFactory implements Factory<Boolean> {
  private final BackgroundAudioNotificationServiceModule module;

  public BackgroundAudioNotificationServiceModule_ProvideForceExoplayerFactory(BackgroundAudioNotificationServiceModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideForceExoplayer(module);
  }

  /**
   * Each call builds a new factory bound to the module passed in, so that module alone decides
   * what get() returns.
   */
  public static BackgroundAudioNotificationServiceModule_ProvideForceExoplayerFactory create(BackgroundAudioNotificationServiceModule module) {
    return new BackgroundAudioNotificationServiceModule_ProvideForceExoplayerFactory(module);
  }

  /**
   * Static, so callers holding a module can read the flag without building a factory.
   */
  public static boolean provideForceExoplayer(BackgroundAudioNotificationServiceModule instance) {
    return instance.provideForceExoplayer();
  }
}
