/*
 * Fills the two injected fields of AboutUsFragment, the build config and the player selection
 * experiment, which onCreateView reads to build the version label. injectMembers pulls one value
 * from each stored provider, while the two static methods each set a single field from a value the
 * caller already has.
 */
package tv.twitch.android.settings.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.IBuildConfig;
import tv.twitch.android.provider.experiments.helpers.PlayerSelectionExperiment;

public final class AboutUsFragment_MembersInjector implements MembersInjector<AboutUsFragment> {
  private final Provider<IBuildConfig> mBuildConfigProvider;

  private final Provider<PlayerSelectionExperiment> mPlayerSelectionExperimentProvider;

  public AboutUsFragment_MembersInjector(
      Provider<IBuildConfig> mBuildConfigProvider,
      Provider<PlayerSelectionExperiment> mPlayerSelectionExperimentProvider) {
    this.mBuildConfigProvider = mBuildConfigProvider;
    this.mPlayerSelectionExperimentProvider = mPlayerSelectionExperimentProvider;
  }

  @Override
  public void injectMembers(AboutUsFragment instance) {
    // Fails fast on a null fragment. Otherwise each provider's get is called once per injection,
    // build config first.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBuildConfig = mBuildConfigProvider.get();
    instance.mPlayerSelectionExperiment = mPlayerSelectionExperimentProvider.get();
  }

  public static void injectMBuildConfig(
      AboutUsFragment instance, IBuildConfig mBuildConfig) {
    instance.mBuildConfig = mBuildConfig;
  }

  public static void injectMPlayerSelectionExperiment(
      AboutUsFragment instance,
      PlayerSelectionExperiment mPlayerSelectionExperiment) {
    instance.mPlayerSelectionExperiment = mPlayerSelectionExperiment;
  }
}
