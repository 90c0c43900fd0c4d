/*
 * Supplies a VideoAdManager from BackgroundAudioNotificationServiceModule, with the module as its
 * sole input.
 */
package tv.twitch.android.feature.background.audio.dagger;

import dagger.internal.Factory;

import tv.twitch.android.shared.ads.VideoAdManager;

public final class BackgroundAudioNotificationServiceModule_ProvideVideoAdManagerFactory implements Factory<VideoAdManager> {
  private final BackgroundAudioNotificationServiceModule module;

  public BackgroundAudioNotificationServiceModule_ProvideVideoAdManagerFactory(
      BackgroundAudioNotificationServiceModule module) {
    this.module = module;
  }

  @Override
  public VideoAdManager get() {
    return provideVideoAdManager(module);
  }

  public static BackgroundAudioNotificationServiceModule_ProvideVideoAdManagerFactory create(
      BackgroundAudioNotificationServiceModule module) {
    return new BackgroundAudioNotificationServiceModule_ProvideVideoAdManagerFactory(module);
  }

  public static VideoAdManager provideVideoAdManager(BackgroundAudioNotificationServiceModule instance) {
    // Unlike the other module factories here, the result is returned without a null check, so a
    // null from the module reaches callers unchanged.
    return instance.provideVideoAdManager();
  }
}
