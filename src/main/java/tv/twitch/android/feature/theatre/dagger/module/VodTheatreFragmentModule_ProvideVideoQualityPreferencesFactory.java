/*
 * Dagger factory that wraps a SharedPreferences into VideoQualityPreferences. get() resolves
 * videoQualityPrefsProvider, and the module's provideVideoQualityPreferences turns those
 * preferences into the object injected elsewhere.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.player.VideoQualityPreferences;

public final class VodTheatreFragmentModule_ProvideVideoQualityPreferencesFactory implements Factory<VideoQualityPreferences> {
  private final VodTheatreFragmentModule module;

  /**
   * Resolved on every get(). Which preferences it points at is fixed by the provider's binding,
   * not by this class.
   */
  private final Provider<SharedPreferences> videoQualityPrefsProvider;

  public VodTheatreFragmentModule_ProvideVideoQualityPreferencesFactory(
      VodTheatreFragmentModule module,
      Provider<SharedPreferences> videoQualityPrefsProvider) {
    this.module = module;
    this.videoQualityPrefsProvider = videoQualityPrefsProvider;
  }

  @Override
  public VideoQualityPreferences get() {
    return provideVideoQualityPreferences(module, videoQualityPrefsProvider.get());
  }

  public static VodTheatreFragmentModule_ProvideVideoQualityPreferencesFactory create(
      VodTheatreFragmentModule module,
      Provider<SharedPreferences> videoQualityPrefsProvider) {
    return new VodTheatreFragmentModule_ProvideVideoQualityPreferencesFactory(module, videoQualityPrefsProvider);
  }

  public static VideoQualityPreferences provideVideoQualityPreferences(
      VodTheatreFragmentModule instance, SharedPreferences videoQualityPrefs) {
    // A null result from the module raises a NullPointerException. Each get() makes a fresh module
    // call, so any sharing of the result depends on scoping around this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoQualityPreferences(videoQualityPrefs));
  }
}
