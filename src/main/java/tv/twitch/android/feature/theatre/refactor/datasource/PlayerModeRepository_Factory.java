/*
 * Builds PlayerModeRepository objects from six dependencies: a Bundle of arguments, video quality
 * preferences, the live theatre refactor experiment, a writer for PlayerConfiguration, a reader
 * for CastSessionStatus and a ChromecastHelper. create stores the six providers, and each get
 * resolves all of them in constructor order and passes them to newInstance. The repository is
 * given write access to player configuration through a DataUpdater, while it only reads cast
 * status through a DataProvider.
 */
package tv.twitch.android.feature.theatre.refactor.datasource;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.provider.experiments.helpers.LiveTheatreRefactorExperiment;
import tv.twitch.android.shared.chromecast.CastSessionStatus;
import tv.twitch.android.shared.chromecast.ChromecastHelper;
import tv.twitch.android.shared.player.VideoQualityPreferences;
import tv.twitch.android.shared.theatre.data.pub.model.PlayerConfiguration;

public final class PlayerModeRepository_Factory implements Factory<PlayerModeRepository> {
  /**
   * The Bundle is passed to the repository as resolved, and this class does not copy it.
   */
  private final Provider<Bundle> argumentsProvider;

  private final Provider<VideoQualityPreferences> videoQualityPreferencesProvider;

  private final Provider<LiveTheatreRefactorExperiment> liveTheatreRefactorExperimentProvider;

  /**
   * This is the only DataUpdater among these dependencies; it is the channel through which the
   * repository publishes PlayerConfiguration values.
   */
  private final Provider<DataUpdater<PlayerConfiguration>> playerConfigurationUpdaterProvider;

  /**
   * Cast session status arrives as a readable data source, while ChromecastHelper comes from a
   * separate provider and is passed as a direct object.
   */
  private final Provider<DataProvider<CastSessionStatus>> castSessionStatusProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  public PlayerModeRepository_Factory(Provider<Bundle> argumentsProvider,
      Provider<VideoQualityPreferences> videoQualityPreferencesProvider,
      Provider<LiveTheatreRefactorExperiment> liveTheatreRefactorExperimentProvider,
      Provider<DataUpdater<PlayerConfiguration>> playerConfigurationUpdaterProvider,
      Provider<DataProvider<CastSessionStatus>> castSessionStatusProvider,
      Provider<ChromecastHelper> chromecastHelperProvider) {
    this.argumentsProvider = argumentsProvider;
    this.videoQualityPreferencesProvider = videoQualityPreferencesProvider;
    this.liveTheatreRefactorExperimentProvider = liveTheatreRefactorExperimentProvider;
    this.playerConfigurationUpdaterProvider = playerConfigurationUpdaterProvider;
    this.castSessionStatusProvider = castSessionStatusProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
  }

  @Override
  public PlayerModeRepository get() {
    // All six providers are resolved on every call, left to right. A provider that fails during
    // resolution stops construction before the repository exists.
    return newInstance(argumentsProvider.get(), videoQualityPreferencesProvider.get(), liveTheatreRefactorExperimentProvider.get(), playerConfigurationUpdaterProvider.get(), castSessionStatusProvider.get(), chromecastHelperProvider.get());
  }

  public static PlayerModeRepository_Factory create(Provider<Bundle> argumentsProvider,
      Provider<VideoQualityPreferences> videoQualityPreferencesProvider,
      Provider<LiveTheatreRefactorExperiment> liveTheatreRefactorExperimentProvider,
      Provider<DataUpdater<PlayerConfiguration>> playerConfigurationUpdaterProvider,
      Provider<DataProvider<CastSessionStatus>> castSessionStatusProvider,
      Provider<ChromecastHelper> chromecastHelperProvider) {
    return new PlayerModeRepository_Factory(argumentsProvider, videoQualityPreferencesProvider, liveTheatreRefactorExperimentProvider, playerConfigurationUpdaterProvider, castSessionStatusProvider, chromecastHelperProvider);
  }

  /**
   * The parameter order here must stay the same as the constructor's, because get forwards its
   * resolved values in exactly this sequence.
   */
  public static PlayerModeRepository newInstance(Bundle arguments,
      VideoQualityPreferences videoQualityPreferences,
      LiveTheatreRefactorExperiment liveTheatreRefactorExperiment,
      DataUpdater<PlayerConfiguration> playerConfigurationUpdater,
      DataProvider<CastSessionStatus> castSessionStatus, ChromecastHelper chromecastHelper) {
    return new PlayerModeRepository(arguments, videoQualityPreferences, liveTheatreRefactorExperiment, playerConfigurationUpdater, castSessionStatus, chromecastHelper);
  }
}
