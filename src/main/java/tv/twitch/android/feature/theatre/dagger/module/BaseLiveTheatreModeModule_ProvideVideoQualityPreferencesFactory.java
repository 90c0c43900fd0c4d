/*
 * Supplies VideoQualityPreferences for Dagger by passing the SharedPreferences from
 * videoQualityPrefsProvider to BaseLiveTheatreModeModule.provideVideoQualityPreferences(). The
 * SharedPreferences is fetched again on every get() call, and the module's result is checked so
 * that a null result fails here with a NullPointerException.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.player.VideoQualityPreferences;

public final class BaseLiveTheatreModeModule_ProvideVideoQualityPreferencesFactory implements Factory<VideoQualityPreferences> {
  private final BaseLiveTheatreModeModule module;

  private final Provider<SharedPreferences> videoQualityPrefsProvider;

  public BaseLiveTheatreModeModule_ProvideVideoQualityPreferencesFactory(
      BaseLiveTheatreModeModule module,
      Provider<SharedPreferences> videoQualityPrefsProvider) {
    this.module = module;
    this.videoQualityPrefsProvider = videoQualityPrefsProvider;
  }

  @Override
  public VideoQualityPreferences get() {
    return provideVideoQualityPreferences(module, videoQualityPrefsProvider.get());
  }

  public static BaseLiveTheatreModeModule_ProvideVideoQualityPreferencesFactory create(
      BaseLiveTheatreModeModule module,
      Provider<SharedPreferences> videoQualityPrefsProvider) {
    return new BaseLiveTheatreModeModule_ProvideVideoQualityPreferencesFactory(module, videoQualityPrefsProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, keeping the
   * binding non-null for every consumer.
   */
  public static VideoQualityPreferences provideVideoQualityPreferences(
      BaseLiveTheatreModeModule instance, SharedPreferences videoQualityPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoQualityPreferences(videoQualityPrefs));
  }
}
