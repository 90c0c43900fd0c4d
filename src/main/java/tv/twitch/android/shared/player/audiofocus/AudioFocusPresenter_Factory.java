/*
 * Creates AudioFocusPresenter objects from the system AudioManager supplied by an injected
 * provider. Each get() reads the provider and constructs a new presenter.
 */
package tv.twitch.android.shared.player.audiofocus;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioFocusPresenter_Factory implements Factory<AudioFocusPresenter> {
  private final Provider<AudioManager> audioManagerProvider;

  public AudioFocusPresenter_Factory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public AudioFocusPresenter get() {
    return newInstance(audioManagerProvider.get());
  }

  public static AudioFocusPresenter_Factory create(Provider<AudioManager> audioManagerProvider) {
    return new AudioFocusPresenter_Factory(audioManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold an AudioManager.
   */
  public static AudioFocusPresenter newInstance(AudioManager audioManager) {
    return new AudioFocusPresenter(audioManager);
  }
}
