/*
 * Builds a StreamDisplayAdsDebugPresenter through Dagger's Factory contract from two providers,
 * one for SharedPreferences and one for DisplayAdsExperimentHelper. The constructor only stores
 * the providers. They are asked for values only when get() runs, and it forwards those values to
 * newInstance.
 */
package tv.twitch.android.shared.display.ads.theatre;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.helpers.DisplayAdsExperimentHelper;

public final class StreamDisplayAdsDebugPresenter_Factory implements Factory<StreamDisplayAdsDebugPresenter> {
  private final Provider<SharedPreferences> debugPreferencesProvider;

  private final Provider<DisplayAdsExperimentHelper> displayAdsExperimentHelperProvider;

  public StreamDisplayAdsDebugPresenter_Factory(
      Provider<SharedPreferences> debugPreferencesProvider,
      Provider<DisplayAdsExperimentHelper> displayAdsExperimentHelperProvider) {
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.displayAdsExperimentHelperProvider = displayAdsExperimentHelperProvider;
  }

  @Override
  public StreamDisplayAdsDebugPresenter get() {
    // Each call asks both providers again, in argument order, and builds a new presenter; if
    // either provider throws, no presenter is made.
    return newInstance(debugPreferencesProvider.get(), displayAdsExperimentHelperProvider.get());
  }

  public static StreamDisplayAdsDebugPresenter_Factory create(
      Provider<SharedPreferences> debugPreferencesProvider,
      Provider<DisplayAdsExperimentHelper> displayAdsExperimentHelperProvider) {
    return new StreamDisplayAdsDebugPresenter_Factory(debugPreferencesProvider, displayAdsExperimentHelperProvider);
  }

  /**
   * Lets a caller that already holds both values build the presenter without going through any
   * provider.
   */
  public static StreamDisplayAdsDebugPresenter newInstance(SharedPreferences debugPreferences,
      DisplayAdsExperimentHelper displayAdsExperimentHelper) {
    return new StreamDisplayAdsDebugPresenter(debugPreferences, displayAdsExperimentHelper);
  }
}
