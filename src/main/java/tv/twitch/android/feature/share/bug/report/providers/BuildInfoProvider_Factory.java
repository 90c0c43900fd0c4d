/*
 * Builds BuildInfoProvider objects from three providers: BuildConfigUtil, IBuildConfig and
 * PlayerSelectionExperiment. The constructor and create() only store the providers. get() asks
 * each one for a value and hands the three to newInstance, which calls the BuildInfoProvider
 * constructor.
 */
package tv.twitch.android.feature.share.bug.report.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.buildconfig.IBuildConfig;
import tv.twitch.android.provider.experiments.helpers.PlayerSelectionExperiment;

public final class BuildInfoProvider_Factory implements Factory<BuildInfoProvider> {
  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  /**
   * Yields an IBuildConfig, passed on as the buildVersion argument.
   */
  private final Provider<IBuildConfig> buildVersionProvider;

  private final Provider<PlayerSelectionExperiment> playerSelectionExperimentProvider;

  public BuildInfoProvider_Factory(Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<IBuildConfig> buildVersionProvider,
      Provider<PlayerSelectionExperiment> playerSelectionExperimentProvider) {
    this.buildConfigUtilProvider = buildConfigUtilProvider;
    this.buildVersionProvider = buildVersionProvider;
    this.playerSelectionExperimentProvider = playerSelectionExperimentProvider;
  }

  @Override
  public BuildInfoProvider get() {
    // Fetches all three values on every call, so nothing is cached between BuildInfoProvider
    // instances made by this factory.
    return newInstance(buildConfigUtilProvider.get(), buildVersionProvider.get(), playerSelectionExperimentProvider.get());
  }

  public static BuildInfoProvider_Factory create(Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<IBuildConfig> buildVersionProvider,
      Provider<PlayerSelectionExperiment> playerSelectionExperimentProvider) {
    return new BuildInfoProvider_Factory(buildConfigUtilProvider, buildVersionProvider, playerSelectionExperimentProvider);
  }

  /**
   * Passes its arguments through unchanged, in the order buildConfigUtil, buildVersion,
   * playerSelectionExperiment.
   */
  public static BuildInfoProvider newInstance(BuildConfigUtil buildConfigUtil,
      IBuildConfig buildVersion, PlayerSelectionExperiment playerSelectionExperiment) {
    return new BuildInfoProvider(buildConfigUtil, buildVersion, playerSelectionExperiment);
  }
}
