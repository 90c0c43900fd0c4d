/*
 * Builds RxStreamPlayerPresenter objects from fourteen providers, one for each constructor
 * argument of the presenter. The constructor and create() only store the providers, so no
 * dependency is fetched when the factory is set up. Each get() pulls one value from every provider
 * and passes them to newInstance(), which calls the presenter constructor. newInstance() can also
 * be called directly with ready objects, skipping the providers. Between calls the factory keeps
 * no state other than the provider references.
 */
package tv.twitch.android.feature.theatre.refactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.models.player.PlayerMode;
import tv.twitch.android.models.streams.StreamModel;
import tv.twitch.android.shared.analytics.theatre.FmpTracker;
import tv.twitch.android.shared.background.audio.BackgroundAudioPresenter;
import tv.twitch.android.shared.chromecast.CastMediaController;
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter;
import tv.twitch.android.shared.stream.preloader.ChannelMetadataProvider;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.model.PlayerConfiguration;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibility;

public final class RxStreamPlayerPresenter_Factory implements Factory<RxStreamPlayerPresenter> {
  /**
   * Fields follow the same order as the presenter's constructor parameters. The constructor,
   * create(), get() and newInstance() all pass arguments by position in that order, so a new
   * dependency must go in at the matching place in all four.
   */
  private final Provider<RxStreamPlayerTracker> streamPlayerTrackerProvider;

  private final Provider<StreamPlayerPresenter> playerPresenterProvider;

  private final Provider<BackgroundAudioPresenter> backgroundAudioPresenterProvider;

  /**
   * The stream model arrives as two separate dependencies: this read side and the DataUpdater
   * below it. Each is passed to the presenter as its own argument.
   */
  private final Provider<DataProvider<StreamModel>> streamModelProvider;

  private final Provider<DataUpdater<StreamModel>> streamModelUpdaterProvider;

  private final Provider<DataProvider<PlayerConfiguration>> playerConfigurationProvider;

  private final Provider<PlayerModeProvider> playerModeProvider;

  private final Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider;

  /**
   * The theatre coordinator request likewise has both an updater and a provider, injected
   * separately. They differ only in their generic wrapper, so keep their positions straight when
   * editing the argument lists.
   */
  private final Provider<DataUpdater<TheatreCoordinatorRequest>> theatreRequestUpdaterProvider;

  private final Provider<DataProvider<TheatreCoordinatorRequest>> theatreRequestProvider;

  private final Provider<DataProvider<TheatreWatchEligibility>> watchEligibilityProvider;

  private final Provider<ChannelMetadataProvider> channelMetadataProvider;

  private final Provider<FmpTracker> fmpTrackerProvider;

  private final Provider<CastMediaController> castMediaControllerProvider;

  /**
   * Only stores the references and checks none of them for null. A provider that fails is not
   * noticed here; the failure shows only when get() calls it.
   */
  public RxStreamPlayerPresenter_Factory(Provider<RxStreamPlayerTracker> streamPlayerTrackerProvider,
      Provider<StreamPlayerPresenter> playerPresenterProvider,
      Provider<BackgroundAudioPresenter> backgroundAudioPresenterProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<DataUpdater<StreamModel>> streamModelUpdaterProvider,
      Provider<DataProvider<PlayerConfiguration>> playerConfigurationProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider,
      Provider<DataUpdater<TheatreCoordinatorRequest>> theatreRequestUpdaterProvider,
      Provider<DataProvider<TheatreCoordinatorRequest>> theatreRequestProvider,
      Provider<DataProvider<TheatreWatchEligibility>> watchEligibilityProvider,
      Provider<ChannelMetadataProvider> channelMetadataProvider,
      Provider<FmpTracker> fmpTrackerProvider,
      Provider<CastMediaController> castMediaControllerProvider) {
    this.streamPlayerTrackerProvider = streamPlayerTrackerProvider;
    this.playerPresenterProvider = playerPresenterProvider;
    this.backgroundAudioPresenterProvider = backgroundAudioPresenterProvider;
    this.streamModelProvider = streamModelProvider;
    this.streamModelUpdaterProvider = streamModelUpdaterProvider;
    this.playerConfigurationProvider = playerConfigurationProvider;
    this.playerModeProvider = playerModeProvider;
    this.playerModeUpdaterProvider = playerModeUpdaterProvider;
    this.theatreRequestUpdaterProvider = theatreRequestUpdaterProvider;
    this.theatreRequestProvider = theatreRequestProvider;
    this.watchEligibilityProvider = watchEligibilityProvider;
    this.channelMetadataProvider = channelMetadataProvider;
    this.fmpTrackerProvider = fmpTrackerProvider;
    this.castMediaControllerProvider = castMediaControllerProvider;
  }

  @Override
  public RxStreamPlayerPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order.
    // If one of them throws, the later ones are never called and no presenter is built. Every call
    // to get() queries all fourteen providers again. Whether two presenters share an instance
    // therefore depends on how each provider is bound, not on this factory.
    return newInstance(streamPlayerTrackerProvider.get(), playerPresenterProvider.get(), backgroundAudioPresenterProvider.get(), streamModelProvider.get(), streamModelUpdaterProvider.get(), playerConfigurationProvider.get(), playerModeProvider.get(), playerModeUpdaterProvider.get(), theatreRequestUpdaterProvider.get(), theatreRequestProvider.get(), watchEligibilityProvider.get(), channelMetadataProvider.get(), fmpTrackerProvider.get(), castMediaControllerProvider.get());
  }

  /**
   * Static way to build the factory from providers. It adds nothing beyond the constructor: no
   * caching and no checks.
   */
  public static RxStreamPlayerPresenter_Factory create(
      Provider<RxStreamPlayerTracker> streamPlayerTrackerProvider,
      Provider<StreamPlayerPresenter> playerPresenterProvider,
      Provider<BackgroundAudioPresenter> backgroundAudioPresenterProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<DataUpdater<StreamModel>> streamModelUpdaterProvider,
      Provider<DataProvider<PlayerConfiguration>> playerConfigurationProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider,
      Provider<DataUpdater<TheatreCoordinatorRequest>> theatreRequestUpdaterProvider,
      Provider<DataProvider<TheatreCoordinatorRequest>> theatreRequestProvider,
      Provider<DataProvider<TheatreWatchEligibility>> watchEligibilityProvider,
      Provider<ChannelMetadataProvider> channelMetadataProvider,
      Provider<FmpTracker> fmpTrackerProvider,
      Provider<CastMediaController> castMediaControllerProvider) {
    return new RxStreamPlayerPresenter_Factory(streamPlayerTrackerProvider, playerPresenterProvider, backgroundAudioPresenterProvider, streamModelProvider, streamModelUpdaterProvider, playerConfigurationProvider, playerModeProvider, playerModeUpdaterProvider, theatreRequestUpdaterProvider, theatreRequestProvider, watchEligibilityProvider, channelMetadataProvider, fmpTrackerProvider, castMediaControllerProvider);
  }

  /**
   * Lets callers supply finished objects and skip the providers. The values reach the presenter
   * constructor unchanged and in this exact order.
   */
  public static RxStreamPlayerPresenter newInstance(RxStreamPlayerTracker streamPlayerTracker,
      StreamPlayerPresenter playerPresenter, BackgroundAudioPresenter backgroundAudioPresenter,
      DataProvider<StreamModel> streamModelProvider,
      DataUpdater<StreamModel> streamModelUpdater,
      DataProvider<PlayerConfiguration> playerConfigurationProvider,
      PlayerModeProvider playerModeProvider, DataUpdater<PlayerMode> playerModeUpdater,
      DataUpdater<TheatreCoordinatorRequest> theatreRequestUpdater,
      DataProvider<TheatreCoordinatorRequest> theatreRequestProvider,
      DataProvider<TheatreWatchEligibility> watchEligibilityProvider,
      ChannelMetadataProvider channelMetadataProvider, FmpTracker fmpTracker,
      CastMediaController castMediaController) {
    return new RxStreamPlayerPresenter(streamPlayerTracker, playerPresenter, backgroundAudioPresenter, streamModelProvider, streamModelUpdater, playerConfigurationProvider, playerModeProvider, playerModeUpdater, theatreRequestUpdater, theatreRequestProvider, watchEligibilityProvider, channelMetadataProvider, fmpTracker, castMediaController);
  }
}
