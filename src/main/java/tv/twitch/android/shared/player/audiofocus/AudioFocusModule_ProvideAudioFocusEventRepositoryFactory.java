/*
 * Gets the audio-focus event repository from AudioFocusModule, with no other inputs; the provider
 * and updater factories in this package consume this repository type. The factory caches nothing,
 * so each get() calls the module method again.
 */
package tv.twitch.android.shared.player.audiofocus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.player.AudioFocusEvent;

public final class AudioFocusModule_ProvideAudioFocusEventRepositoryFactory implements Factory<StateObserverRepository<AudioFocusEvent>> {
  private final AudioFocusModule module;

  public AudioFocusModule_ProvideAudioFocusEventRepositoryFactory(AudioFocusModule module) {
    this.module = module;
  }

  @Override
  public StateObserverRepository<AudioFocusEvent> get() {
    return provideAudioFocusEventRepository(module);
  }

  public static AudioFocusModule_ProvideAudioFocusEventRepositoryFactory create(
      AudioFocusModule module) {
    return new AudioFocusModule_ProvideAudioFocusEventRepositoryFactory(module);
  }

  /**
   * A null from the module method fails here with a NullPointerException instead of reaching
   * consumers.
   */
  public static StateObserverRepository<AudioFocusEvent> provideAudioFocusEventRepository(
      AudioFocusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioFocusEventRepository());
  }
}
