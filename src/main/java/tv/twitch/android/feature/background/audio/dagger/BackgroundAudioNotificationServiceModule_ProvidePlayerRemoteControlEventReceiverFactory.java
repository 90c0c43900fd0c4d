/*
 * Supplies a PlayerRemoteControlEventReceiver from BackgroundAudioNotificationServiceModule, built
 * through the public constructor with the module as its only input.
 */
package tv.twitch.android.feature.background.audio.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.feature.background.audio.PlayerRemoteControlEventReceiver;

public final class BackgroundAudioNotificationServiceModule_ProvidePlayerRemoteControlEventReceiverFactory implements Factory<PlayerRemoteControlEventReceiver> {
  private final BackgroundAudioNotificationServiceModule module;

  public BackgroundAudioNotificationServiceModule_ProvidePlayerRemoteControlEventReceiverFactory(
      BackgroundAudioNotificationServiceModule module) {
    this.module = module;
  }

  @Override
  public PlayerRemoteControlEventReceiver get() {
    // Each call reaches the module again, so one factory instance hands out whatever receiver the
    // module returns at that moment.
    return providePlayerRemoteControlEventReceiver(module);
  }

  public static PlayerRemoteControlEventReceiver providePlayerRemoteControlEventReceiver(
      BackgroundAudioNotificationServiceModule instance) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerRemoteControlEventReceiver());
  }
}
