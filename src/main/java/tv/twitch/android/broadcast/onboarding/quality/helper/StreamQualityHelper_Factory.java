/*
 * Makes a StreamQualityHelper from a DeviceResolutionHelper, an IvsBroadcastingExperiment and the
 * broadcasting shared preferences. The constructor or create() stores three providers, get()
 * resolves them in that order, and newInstance invokes the helper's constructor; nothing is
 * cached, so every get() yields a separate helper.
 */
package tv.twitch.android.broadcast.onboarding.quality.helper;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment;
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences;

public final class StreamQualityHelper_Factory implements Factory<StreamQualityHelper> {
  /**
   * DeviceResolutionHelper belongs to this same package, which is why it needs no import.
   */
  private final Provider<DeviceResolutionHelper> deviceResolutionHelperProvider;

  private final Provider<IvsBroadcastingExperiment> ivsBroadcastingExperimentProvider;

  private final Provider<BroadcastingSharedPreferences> sharedPreferencesProvider;

  public StreamQualityHelper_Factory(
      Provider<DeviceResolutionHelper> deviceResolutionHelperProvider,
      Provider<IvsBroadcastingExperiment> ivsBroadcastingExperimentProvider,
      Provider<BroadcastingSharedPreferences> sharedPreferencesProvider) {
    this.deviceResolutionHelperProvider = deviceResolutionHelperProvider;
    this.ivsBroadcastingExperimentProvider = ivsBroadcastingExperimentProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StreamQualityHelper get() {
    // Because each provider is queried per call, a helper sees whatever preferences and experiment
    // objects the bindings supply at that moment; an exception from an earlier provider skips the
    // later ones.
    return newInstance(deviceResolutionHelperProvider.get(), ivsBroadcastingExperimentProvider.get(), sharedPreferencesProvider.get());
  }

  public static StreamQualityHelper_Factory create(
      Provider<DeviceResolutionHelper> deviceResolutionHelperProvider,
      Provider<IvsBroadcastingExperiment> ivsBroadcastingExperimentProvider,
      Provider<BroadcastingSharedPreferences> sharedPreferencesProvider) {
    return new StreamQualityHelper_Factory(deviceResolutionHelperProvider, ivsBroadcastingExperimentProvider, sharedPreferencesProvider);
  }

  /**
   * Direct callers pass values in the constructor's order: resolution helper, experiment,
   * preferences.
   */
  public static StreamQualityHelper newInstance(
      DeviceResolutionHelper deviceResolutionHelper, IvsBroadcastingExperiment ivsBroadcastingExperiment,
      BroadcastingSharedPreferences sharedPreferences) {
    return new StreamQualityHelper(deviceResolutionHelper, ivsBroadcastingExperiment, sharedPreferences);
  }
}
