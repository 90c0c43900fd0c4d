/*
 * Supplies a PlayerModeProvider taken directly from BackgroundAudioNotificationServiceModule; the
 * factory needs nothing but the module.
 */
package tv.twitch.android.feature.background.audio.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

public final class BackgroundAudioNotificationServiceModule_ProvidePlayerModeProviderFactory implements Factory<PlayerModeProvider> {
  private final BackgroundAudioNotificationServiceModule module;

  public BackgroundAudioNotificationServiceModule_ProvidePlayerModeProviderFactory(
      BackgroundAudioNotificationServiceModule module) {
    this.module = module;
  }

  @Override
  public PlayerModeProvider get() {
    // Every get() calls the module again; this class keeps no instance between calls.
    return providePlayerModeProvider(module);
  }

  public static BackgroundAudioNotificationServiceModule_ProvidePlayerModeProviderFactory create(
      BackgroundAudioNotificationServiceModule module) {
    return new BackgroundAudioNotificationServiceModule_ProvidePlayerModeProviderFactory(module);
  }

  public static PlayerModeProvider providePlayerModeProvider(BackgroundAudioNotificationServiceModule instance) {
    // A null PlayerModeProvider from the module fails here with NullPointerException rather than
    // at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerModeProvider());
  }
}
