/*
 * Supplies the VideoRequestPlayerType chosen by BackgroundAudioNotificationServiceModule, with the
 * module as its only input.
 */
package tv.twitch.android.feature.background.audio.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class BackgroundAudioNotificationServiceModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
  private final BackgroundAudioNotificationServiceModule module;

  public BackgroundAudioNotificationServiceModule_ProvideVideoRequestPlayerTypeFactory(
      BackgroundAudioNotificationServiceModule module) {
    this.module = module;
  }

  @Override
  public VideoRequestPlayerType get() {
    // Each call asks the module again; this factory stores only the module.
    return provideVideoRequestPlayerType(module);
  }

  public static BackgroundAudioNotificationServiceModule_ProvideVideoRequestPlayerTypeFactory create(
      BackgroundAudioNotificationServiceModule module) {
    return new BackgroundAudioNotificationServiceModule_ProvideVideoRequestPlayerTypeFactory(module);
  }

  public static VideoRequestPlayerType provideVideoRequestPlayerType(
      BackgroundAudioNotificationServiceModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null type, so callers get a value
    // or an exception, never null.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRequestPlayerType());
  }
}
