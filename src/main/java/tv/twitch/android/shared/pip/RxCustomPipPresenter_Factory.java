/*
 * Supplies RxCustomPipPresenter instances from nine injected dependencies. Each get pulls one
 * value from every provider, in declaration order, and passes them to the presenter's constructor,
 * so each call builds a new presenter. By type, the inputs are the activity and a
 * picture-in-picture service starter, several readers of stream, channel, configuration, player
 * mode and ads state, and two DataUpdater values. create wraps providers into a factory, and
 * newInstance builds straight from values.
 */
package tv.twitch.android.shared.pip;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.feature.pictureinpicture.pub.PictureInPictureServiceStarter;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.models.player.PlayerMode;
import tv.twitch.android.models.streams.StreamModel;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.model.PlayerConfiguration;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest;

public final class RxCustomPipPresenter_Factory implements Factory<RxCustomPipPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<PictureInPictureServiceStarter> customPipServiceStarterProvider;

  /**
   * Unlike the other fields, this name lacks the extra Provider suffix, so
   * theatreAdsStateProvider.get() yields a TheatreAdsStateProvider rather than another Provider.
   */
  private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;

  private final Provider<DataUpdater<TheatreCoordinatorRequest>> theatreCoordinatorRequestUpdaterProvider;

  /**
   * A provider of a DataProvider: get returns the DataProvider object, not a PlayerConfiguration,
   * and reading the configuration is left to the presenter.
   */
  private final Provider<DataProvider<PlayerConfiguration>> playerConfigurationProvider;

  private final Provider<DataProvider<StreamModel>> streamModelProvider;

  private final Provider<DataProvider<ChannelModel>> channelModelProvider;

  /**
   * Player mode appears in two inputs, a PlayerModeProvider here and a DataUpdater of PlayerMode
   * below. They come from separate providers and need not be the same object.
   */
  private final Provider<PlayerModeProvider> playerModeProvider;

  private final Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider;

  public RxCustomPipPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<PictureInPictureServiceStarter> customPipServiceStarterProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<DataUpdater<TheatreCoordinatorRequest>> theatreCoordinatorRequestUpdaterProvider,
      Provider<DataProvider<PlayerConfiguration>> playerConfigurationProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<DataProvider<ChannelModel>> channelModelProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider) {
    this.activityProvider = activityProvider;
    this.customPipServiceStarterProvider = customPipServiceStarterProvider;
    this.theatreAdsStateProvider = theatreAdsStateProvider;
    this.theatreCoordinatorRequestUpdaterProvider = theatreCoordinatorRequestUpdaterProvider;
    this.playerConfigurationProvider = playerConfigurationProvider;
    this.streamModelProvider = streamModelProvider;
    this.channelModelProvider = channelModelProvider;
    this.playerModeProvider = playerModeProvider;
    this.playerModeUpdaterProvider = playerModeUpdaterProvider;
  }

  @Override
  public RxCustomPipPresenter get() {
    // All nine dependencies are resolved on every call, in declaration order. If one provider
    // throws, the later ones are not called and no presenter is built.
    return newInstance(activityProvider.get(), customPipServiceStarterProvider.get(), theatreAdsStateProvider.get(), theatreCoordinatorRequestUpdaterProvider.get(), playerConfigurationProvider.get(), streamModelProvider.get(), channelModelProvider.get(), playerModeProvider.get(), playerModeUpdaterProvider.get());
  }

  public static RxCustomPipPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<PictureInPictureServiceStarter> customPipServiceStarterProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<DataUpdater<TheatreCoordinatorRequest>> theatreCoordinatorRequestUpdaterProvider,
      Provider<DataProvider<PlayerConfiguration>> playerConfigurationProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<DataProvider<ChannelModel>> channelModelProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider) {
    return new RxCustomPipPresenter_Factory(activityProvider, customPipServiceStarterProvider, theatreAdsStateProvider, theatreCoordinatorRequestUpdaterProvider, playerConfigurationProvider, streamModelProvider, channelModelProvider, playerModeProvider, playerModeUpdaterProvider);
  }

  /**
   * playerConfigurationProvider, streamModelProvider and channelModelProvider are DataProvider
   * values here, not injection providers, even though they share the Provider suffix with the
   * fields that supply them.
   */
  public static RxCustomPipPresenter newInstance(FragmentActivity activity,
      PictureInPictureServiceStarter customPipServiceStarter,
      TheatreAdsStateProvider theatreAdsStateProvider,
      DataUpdater<TheatreCoordinatorRequest> theatreCoordinatorRequestUpdater,
      DataProvider<PlayerConfiguration> playerConfigurationProvider,
      DataProvider<StreamModel> streamModelProvider,
      DataProvider<ChannelModel> channelModelProvider, PlayerModeProvider playerModeProvider,
      DataUpdater<PlayerMode> playerModeUpdater) {
    // Order must match the RxCustomPipPresenter constructor. The DataProvider parameters differ
    // only by type argument, which the compiler still checks, so swapping two of them fails to
    // compile.
    return new RxCustomPipPresenter(activity, customPipServiceStarter, theatreAdsStateProvider, theatreCoordinatorRequestUpdater, playerConfigurationProvider, streamModelProvider, channelModelProvider, playerModeProvider, playerModeUpdater);
  }
}
