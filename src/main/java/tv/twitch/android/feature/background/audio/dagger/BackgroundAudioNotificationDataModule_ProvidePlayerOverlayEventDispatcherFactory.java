/*
 * Supplies a SharedEventDispatcher of RxPlayerOverlayEvent by calling
 * BackgroundAudioNotificationDataModule on each get(). The dispatcher type it yields is the input
 * that the player overlay event provider factory wraps.
 */
package tv.twitch.android.feature.background.audio.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;

public final class BackgroundAudioNotificationDataModule_ProvidePlayerOverlayEventDispatcherFactory implements Factory<SharedEventDispatcher<RxPlayerOverlayEvent>> {
  private final BackgroundAudioNotificationDataModule module;

  public BackgroundAudioNotificationDataModule_ProvidePlayerOverlayEventDispatcherFactory(
      BackgroundAudioNotificationDataModule module) {
    this.module = module;
  }

  @Override
  public SharedEventDispatcher<RxPlayerOverlayEvent> get() {
    // No instance is kept here and each get() asks the module again, so whether callers share one
    // dispatcher is decided outside this class.
    return providePlayerOverlayEventDispatcher(module);
  }

  public static BackgroundAudioNotificationDataModule_ProvidePlayerOverlayEventDispatcherFactory create(
      BackgroundAudioNotificationDataModule module) {
    return new BackgroundAudioNotificationDataModule_ProvidePlayerOverlayEventDispatcherFactory(module);
  }

  public static SharedEventDispatcher<RxPlayerOverlayEvent> providePlayerOverlayEventDispatcher(
      BackgroundAudioNotificationDataModule instance) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerOverlayEventDispatcher());
  }
}
