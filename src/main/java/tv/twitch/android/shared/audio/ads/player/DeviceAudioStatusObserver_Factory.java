/*
 * Creates a DeviceAudioStatusObserver from an AudioManager supplied by Dagger. The AudioManager
 * provider is resolved again on each get() call, and the result goes straight to the observer
 * constructor.
 */
package tv.twitch.android.shared.audio.ads.player;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceAudioStatusObserver_Factory implements Factory<DeviceAudioStatusObserver> {
  private final Provider<AudioManager> audioManagerProvider;

  public DeviceAudioStatusObserver_Factory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public DeviceAudioStatusObserver get() {
    return newInstance(audioManagerProvider.get());
  }

  public static DeviceAudioStatusObserver_Factory create(
      Provider<AudioManager> audioManagerProvider) {
    return new DeviceAudioStatusObserver_Factory(audioManagerProvider);
  }

  /**
   * Skips the provider when the caller already holds an AudioManager.
   */
  public static DeviceAudioStatusObserver newInstance(AudioManager audioManager) {
    return new DeviceAudioStatusObserver(audioManager);
  }
}
