/*
 * Builds AudioDeviceManager instances from three dependencies: the platform AudioManager, the app
 * settings manager and the audio-only experiment object. The constructor and create only store the
 * providers. get() resolves them in that order and passes the values through newInstance to the
 * manager constructor, producing a new manager on each call.
 */
package tv.twitch.android.shared.background.audio;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.helpers.DisableAudioOnlyExperiment;
import tv.twitch.android.shared.preferences.AppSettingsManager;

public final class AudioDeviceManager_Factory implements Factory<AudioDeviceManager> {
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<AppSettingsManager> appSettingsManagerProvider;

  /**
   * This provider is resolved last in get(), so if an earlier provider throws, this one is never
   * called.
   */
  private final Provider<DisableAudioOnlyExperiment> disableAudioOnlyExperimentProvider;

  public AudioDeviceManager_Factory(Provider<AudioManager> audioManagerProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider,
      Provider<DisableAudioOnlyExperiment> disableAudioOnlyExperimentProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.appSettingsManagerProvider = appSettingsManagerProvider;
    this.disableAudioOnlyExperimentProvider = disableAudioOnlyExperimentProvider;
  }

  @Override
  public AudioDeviceManager get() {
    return newInstance(audioManagerProvider.get(), appSettingsManagerProvider.get(), disableAudioOnlyExperimentProvider.get());
  }

  public static AudioDeviceManager_Factory create(Provider<AudioManager> audioManagerProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider,
      Provider<DisableAudioOnlyExperiment> disableAudioOnlyExperimentProvider) {
    return new AudioDeviceManager_Factory(audioManagerProvider, appSettingsManagerProvider, disableAudioOnlyExperimentProvider);
  }

  /**
   * Accepts dependencies that are already resolved and applies no checks of its own. Any
   * validation of these values is left to the AudioDeviceManager constructor.
   */
  public static AudioDeviceManager newInstance(AudioManager audioManager,
      AppSettingsManager appSettingsManager,
      DisableAudioOnlyExperiment disableAudioOnlyExperiment) {
    return new AudioDeviceManager(audioManager, appSettingsManager, disableAudioOnlyExperiment);
  }
}
