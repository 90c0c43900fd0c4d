/*
 * Creates UserQualitySettingsProvider objects from a network IP source, the broadcasting shared
 * preferences, a StreamQualityHelper and a MobileBroadcastingExperiment. Providers are stored at
 * construction, resolved in declared order on each get(), and passed through newInstance to the
 * class's constructor, so no instance is reused across calls.
 */
package tv.twitch.android.broadcast.onboarding.quality.helper;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment;
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences;
import tv.twitch.android.shared.network.info.NetworkIpProvider;

public final class UserQualitySettingsProvider_Factory implements Factory<UserQualitySettingsProvider> {
  /**
   * Holds a Provider of NetworkIpProvider; in newInstance the same name denotes the
   * NetworkIpProvider value itself, not a Provider.
   */
  private final Provider<NetworkIpProvider> networkIpProvider;

  private final Provider<BroadcastingSharedPreferences> sharedPreferencesProvider;

  /**
   * StreamQualityHelper_Factory can fill this provider; if it does, every get() here also builds a
   * fresh StreamQualityHelper along with its own three dependencies.
   */
  private final Provider<StreamQualityHelper> streamQualityHelperProvider;

  private final Provider<MobileBroadcastingExperiment> broadcastingExperimentProvider;

  public UserQualitySettingsProvider_Factory(Provider<NetworkIpProvider> networkIpProvider,
      Provider<BroadcastingSharedPreferences> sharedPreferencesProvider,
      Provider<StreamQualityHelper> streamQualityHelperProvider,
      Provider<MobileBroadcastingExperiment> broadcastingExperimentProvider) {
    this.networkIpProvider = networkIpProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.streamQualityHelperProvider = streamQualityHelperProvider;
    this.broadcastingExperimentProvider = broadcastingExperimentProvider;
  }

  @Override
  public UserQualitySettingsProvider get() {
    // All four providers are queried on every call, left to right; a failure in any of them means
    // no settings provider is returned.
    return newInstance(networkIpProvider.get(), sharedPreferencesProvider.get(), streamQualityHelperProvider.get(), broadcastingExperimentProvider.get());
  }

  public static UserQualitySettingsProvider_Factory create(
      Provider<NetworkIpProvider> networkIpProvider,
      Provider<BroadcastingSharedPreferences> sharedPreferencesProvider,
      Provider<StreamQualityHelper> streamQualityHelperProvider,
      Provider<MobileBroadcastingExperiment> broadcastingExperimentProvider) {
    return new UserQualitySettingsProvider_Factory(networkIpProvider, sharedPreferencesProvider, streamQualityHelperProvider, broadcastingExperimentProvider);
  }

  public static UserQualitySettingsProvider newInstance(NetworkIpProvider networkIpProvider,
      BroadcastingSharedPreferences sharedPreferences, StreamQualityHelper streamQualityHelper,
      MobileBroadcastingExperiment broadcastingExperiment) {
    return new UserQualitySettingsProvider(networkIpProvider, sharedPreferences, streamQualityHelper, broadcastingExperiment);
  }
}
