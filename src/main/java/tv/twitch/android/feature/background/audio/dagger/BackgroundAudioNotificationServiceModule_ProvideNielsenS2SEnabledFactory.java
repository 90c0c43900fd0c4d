/*
 * Supplies a boolean flag from a BackgroundAudioNotificationServiceModule instance. get() asks the
 * stored module on every call and boxes the primitive result.
 */
package tv.twitch.android.feature.background.audio.dagger;

import dagger.internal.Factory;

public final class BackgroundAudioNotificationServiceModule_ProvideNielsenS2SEnabledFactory implements Factory<Boolean> {
  private final BackgroundAudioNotificationServiceModule module;

  public BackgroundAudioNotificationServiceModule_ProvideNielsenS2SEnabledFactory(BackgroundAudioNotificationServiceModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideNielsenS2SEnabled(module);
  }

  /**
   * A new factory comes back per call, each tied to its own module; no instance is shared.
   */
  public static BackgroundAudioNotificationServiceModule_ProvideNielsenS2SEnabledFactory create(BackgroundAudioNotificationServiceModule module) {
    return new BackgroundAudioNotificationServiceModule_ProvideNielsenS2SEnabledFactory(module);
  }

  public static boolean provideNielsenS2SEnabled(BackgroundAudioNotificationServiceModule instance) {
    return instance.provideNielsenS2SEnabled();
  }
}
