/*
 * Produces PlayerConfigurationRepository objects from one VideoQualityPreferences dependency. Each
 * get resolves the preferences and calls newInstance, which runs the constructor.
 */
package tv.twitch.android.feature.theatre.refactor.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.player.VideoQualityPreferences;

public final class PlayerConfigurationRepository_Factory implements Factory<PlayerConfigurationRepository> {
  private final Provider<VideoQualityPreferences> videoQualityPreferencesProvider;

  public PlayerConfigurationRepository_Factory(
      Provider<VideoQualityPreferences> videoQualityPreferencesProvider) {
    this.videoQualityPreferencesProvider = videoQualityPreferencesProvider;
  }

  @Override
  public PlayerConfigurationRepository get() {
    // No instance is held between calls, so each get builds a separate repository.
    return newInstance(videoQualityPreferencesProvider.get());
  }

  public static PlayerConfigurationRepository_Factory create(
      Provider<VideoQualityPreferences> videoQualityPreferencesProvider) {
    return new PlayerConfigurationRepository_Factory(videoQualityPreferencesProvider);
  }

  public static PlayerConfigurationRepository newInstance(
      VideoQualityPreferences videoQualityPreferences) {
    return new PlayerConfigurationRepository(videoQualityPreferences);
  }
}
