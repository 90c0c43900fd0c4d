/*
 * Wraps the audio-focus StateObserverRepository in a DataUpdater, the write side that pairs with
 * the DataProvider the sibling factory builds from the same repository type. get() resolves the
 * repository, passes it with the module to provideAudioFocusEventUpdater, and null-checks the
 * result. No instance is cached here.
 */
package tv.twitch.android.shared.player.audiofocus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.player.AudioFocusEvent;

public final class AudioFocusModule_ProvideAudioFocusEventUpdaterFactory implements Factory<DataUpdater<AudioFocusEvent>> {
  private final AudioFocusModule module;

  private final Provider<StateObserverRepository<AudioFocusEvent>> repositoryProvider;

  public AudioFocusModule_ProvideAudioFocusEventUpdaterFactory(AudioFocusModule module, Provider<StateObserverRepository<AudioFocusEvent>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataUpdater<AudioFocusEvent> get() {
    // The repository is fetched on each call, so the updater wraps whatever instance the provider
    // hands out at that moment.
    return provideAudioFocusEventUpdater(module, repositoryProvider.get());
  }

  public static AudioFocusModule_ProvideAudioFocusEventUpdaterFactory create(AudioFocusModule module, Provider<StateObserverRepository<AudioFocusEvent>> repositoryProvider) {
    return new AudioFocusModule_ProvideAudioFocusEventUpdaterFactory(module, repositoryProvider);
  }

  /**
   * Static entry for callers holding the module and repository directly; a null from the module
   * throws NullPointerException.
   */
  public static DataUpdater<AudioFocusEvent> provideAudioFocusEventUpdater(AudioFocusModule instance, StateObserverRepository<AudioFocusEvent> repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioFocusEventUpdater(repository));
  }
}
