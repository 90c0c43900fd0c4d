/*
 * Wraps the audio-focus StateObserverRepository in a DataProvider by delegating to
 * AudioFocusModule.provideAudioFocusEventProvider. The updater factory in this package takes a
 * provider of the same repository type, so the read and write views are built over whatever
 * repository that provider yields. No result is cached here.
 */
package tv.twitch.android.shared.player.audiofocus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.player.AudioFocusEvent;

public final class AudioFocusModule_ProvideAudioFocusEventProviderFactory implements Factory<DataProvider<AudioFocusEvent>> {
  private final AudioFocusModule module;

  private final Provider<StateObserverRepository<AudioFocusEvent>> repositoryProvider;

  public AudioFocusModule_ProvideAudioFocusEventProviderFactory(AudioFocusModule module, Provider<StateObserverRepository<AudioFocusEvent>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataProvider<AudioFocusEvent> get() {
    return provideAudioFocusEventProvider(module, repositoryProvider.get());
  }

  public static AudioFocusModule_ProvideAudioFocusEventProviderFactory create(AudioFocusModule module, Provider<StateObserverRepository<AudioFocusEvent>> repositoryProvider) {
    return new AudioFocusModule_ProvideAudioFocusEventProviderFactory(module, repositoryProvider);
  }

  /**
   * checkNotNullFromProvides turns a null return from the module method into a
   * NullPointerException, so callers never receive null.
   */
  public static DataProvider<AudioFocusEvent> provideAudioFocusEventProvider(AudioFocusModule instance, StateObserverRepository<AudioFocusEvent> repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioFocusEventProvider(repository));
  }
}
