/*
 * Assembles StreamSettingsConfigurableProvider objects from ten dependencies. They include the
 * player presenter, a factory for StreamSettings.ConfigurablePlayer, the account manager, the
 * private callouts experiment, the theatre ads state, the player mode, and data sources for
 * channel, manifest, player configuration and player presenter state. create keeps all ten
 * providers unresolved. Each get resolves them in declaration order and passes them to
 * newInstance, which only calls the constructor. The constructor receives the ConfigurablePlayer
 * factory object itself, so any settings objects it creates are built later by the constructed
 * class, not here.
 */
package tv.twitch.android.feature.theatre.refactor.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.theatre.common.StreamSettings;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.models.manifest.ManifestModel;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.callouts.PrivateCalloutsExperiment;
import tv.twitch.android.shared.player.models.PlayerPresenterState;
import tv.twitch.android.shared.player.presenters.PlayerPresenter;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.model.PlayerConfiguration;

public final class StreamSettingsConfigurableProvider_Factory implements Factory<StreamSettingsConfigurableProvider> {
  /**
   * These fields are declared in the same order as the constructor parameters, and get relies on
   * that order when it forwards them.
   */
  private final Provider<PlayerPresenter> playerPresenterProvider;
  /**
   * This resolves to a factory rather than to a settings object. A single get call therefore
   * passes one factory, which may create several ConfigurablePlayer values.
   */
  private final Provider<StreamSettings.ConfigurablePlayer.Factory> settingsProviderFactoryProvider;
  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;
  private final Provider<PrivateCalloutsExperiment> privateCalloutsExperimentProvider;
  /**
   * The field wraps a TheatreAdsStateProvider dependency. Calling get on it yields that object,
   * not ads state data itself.
   */
  private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;
  /**
   * As with the ads field, the resolved value is a PlayerModeProvider object, not a player mode
   * value.
   */
  private final Provider<PlayerModeProvider> playerModeProvider;
  private final Provider<DataProvider<ChannelModel>> channelModelProvider;
  private final Provider<DataProvider<ManifestModel>> manifestModelProvider;
  /**
   * Despite its name, this carries a DataProvider of PlayerConfiguration, and it is forwarded to
   * the constructor's videoQuality parameter.
   */
  private final Provider<DataProvider<PlayerConfiguration>> videoQualityProvider;
  /**
   * The presenter state source comes through a separate provider from the PlayerPresenter in the
   * first field. The two are resolved independently on each get.
   */
  private final Provider<DataProvider<PlayerPresenterState>> playerPresenterStateProvider;

  public StreamSettingsConfigurableProvider_Factory(
      Provider<PlayerPresenter> playerPresenterProvider,
      Provider<StreamSettings.ConfigurablePlayer.Factory> settingsProviderFactoryProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<PrivateCalloutsExperiment> privateCalloutsExperimentProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataProvider<ChannelModel>> channelModelProvider,
      Provider<DataProvider<ManifestModel>> manifestModelProvider,
      Provider<DataProvider<PlayerConfiguration>> videoQualityProvider,
      Provider<DataProvider<PlayerPresenterState>> playerPresenterStateProvider) {
    this.playerPresenterProvider = playerPresenterProvider;
    this.settingsProviderFactoryProvider = settingsProviderFactoryProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.privateCalloutsExperimentProvider = privateCalloutsExperimentProvider;
    this.theatreAdsStateProvider = theatreAdsStateProvider;
    this.playerModeProvider = playerModeProvider;
    this.channelModelProvider = channelModelProvider;
    this.manifestModelProvider = manifestModelProvider;
    this.videoQualityProvider = videoQualityProvider;
    this.playerPresenterStateProvider = playerPresenterStateProvider;
  }

  @Override
  public StreamSettingsConfigurableProvider get() {
    // All ten providers are resolved on every call, left to right. If any one fails, nothing is
    // constructed, and no instance is cached between calls.
    return newInstance(playerPresenterProvider.get(), settingsProviderFactoryProvider.get(), twitchAccountManagerProvider.get(), privateCalloutsExperimentProvider.get(), theatreAdsStateProvider.get(), playerModeProvider.get(), channelModelProvider.get(), manifestModelProvider.get(), videoQualityProvider.get(), playerPresenterStateProvider.get());
  }

  public static StreamSettingsConfigurableProvider_Factory create(
      Provider<PlayerPresenter> playerPresenterProvider,
      Provider<StreamSettings.ConfigurablePlayer.Factory> settingsProviderFactoryProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<PrivateCalloutsExperiment> privateCalloutsExperimentProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataProvider<ChannelModel>> channelModelProvider,
      Provider<DataProvider<ManifestModel>> manifestModelProvider,
      Provider<DataProvider<PlayerConfiguration>> videoQualityProvider,
      Provider<DataProvider<PlayerPresenterState>> playerPresenterStateProvider) {
    return new StreamSettingsConfigurableProvider_Factory(playerPresenterProvider, settingsProviderFactoryProvider, twitchAccountManagerProvider, privateCalloutsExperimentProvider, theatreAdsStateProvider, playerModeProvider, channelModelProvider, manifestModelProvider, videoQualityProvider, playerPresenterStateProvider);
  }

  /**
   * The types TheatreAdsStateProvider and PlayerModeProvider are passed directly here, not wrapped
   * in javax.inject Providers.
   */
  public static StreamSettingsConfigurableProvider newInstance(
      PlayerPresenter playerPresenter, StreamSettings.ConfigurablePlayer.Factory settingsProviderFactory,
      TwitchAccountManager twitchAccountManager, PrivateCalloutsExperiment privateCalloutsExperiment,
      TheatreAdsStateProvider theatreAdsStateProvider, PlayerModeProvider playerModeProvider,
      DataProvider<ChannelModel> channelModel, DataProvider<ManifestModel> manifestModel,
      DataProvider<PlayerConfiguration> videoQuality, DataProvider<PlayerPresenterState> playerPresenterState) {
    return new StreamSettingsConfigurableProvider(playerPresenter, settingsProviderFactory, twitchAccountManager, privateCalloutsExperiment, theatreAdsStateProvider, playerModeProvider, channelModel, manifestModel, videoQuality, playerPresenterState);
  }
}
