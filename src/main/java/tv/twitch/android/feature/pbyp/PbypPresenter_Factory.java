/*
 * Supplies PbypPresenter instances through Dagger's Factory contract from nine stored providers.
 * get() resolves eight of them to values and passes them through newInstance to the presenter
 * constructor. It hands over the PbypPlayerPresenter provider itself, unresolved, so the presenter
 * decides when and how often a player presenter is obtained. create mirrors the constructor, and
 * newInstance can be called directly when the values are already available.
 */
package tv.twitch.android.feature.pbyp;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.pubsub.PubSubController;
import tv.twitch.android.models.streams.StreamModel;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState;
import tv.twitch.android.util.TwitchTimer;

public final class PbypPresenter_Factory implements Factory<PbypPresenter> {
  /**
   * Unlike every other field here, this is passed on as a provider rather than a value, which is
   * why newInstance and the presenter constructor take a Provider<PbypPlayerPresenter> as their
   * first parameter.
   */
  private final Provider<PbypPlayerPresenter> pbypPlayerPresenterProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<PubSubController> pubSubControllerProvider;

  private final Provider<TwitchTimer> twitchTimerProvider;

  private final Provider<PbypTracker> pbypTrackerProvider;

  private final Provider<DataProvider<StreamModel>> streamModelProvider;

  /**
   * Each get() call obtains the ad event stream from this provider, so whether presenters share
   * one Flowable instance depends on how the provider is bound.
   */
  private final Provider<Flowable<AdEvent>> adsEventFlowableProvider;

  private final Provider<PlayerModeProvider> playerModeProvider;

  private final Provider<DataUpdater<PbypTheatreState>> pbypTheatreDataUpdaterProvider;

  /**
   * Only stores the providers; none of them is consulted until get() runs.
   */
  public PbypPresenter_Factory(Provider<PbypPlayerPresenter> pbypPlayerPresenterProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<PubSubController> pubSubControllerProvider,
      Provider<TwitchTimer> twitchTimerProvider, Provider<PbypTracker> pbypTrackerProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<Flowable<AdEvent>> adsEventFlowableProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataUpdater<PbypTheatreState>> pbypTheatreDataUpdaterProvider) {
    this.pbypPlayerPresenterProvider = pbypPlayerPresenterProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.pubSubControllerProvider = pubSubControllerProvider;
    this.twitchTimerProvider = twitchTimerProvider;
    this.pbypTrackerProvider = pbypTrackerProvider;
    this.streamModelProvider = streamModelProvider;
    this.adsEventFlowableProvider = adsEventFlowableProvider;
    this.playerModeProvider = playerModeProvider;
    this.pbypTheatreDataUpdaterProvider = pbypTheatreDataUpdaterProvider;
  }

  /**
   * Resolves all but the first provider on each call, in constructor order. Any provider that
   * throws stops construction before PbypPresenter's constructor is reached.
   */
  @Override
  public PbypPresenter get() {
    return newInstance(pbypPlayerPresenterProvider, experimentHelperProvider.get(), pubSubControllerProvider.get(), twitchTimerProvider.get(), pbypTrackerProvider.get(), streamModelProvider.get(), adsEventFlowableProvider.get(), playerModeProvider.get(), pbypTheatreDataUpdaterProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static PbypPresenter_Factory create(
      Provider<PbypPlayerPresenter> pbypPlayerPresenterProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<PubSubController> pubSubControllerProvider,
      Provider<TwitchTimer> twitchTimerProvider, Provider<PbypTracker> pbypTrackerProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<Flowable<AdEvent>> adsEventFlowableProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataUpdater<PbypTheatreState>> pbypTheatreDataUpdaterProvider) {
    return new PbypPresenter_Factory(pbypPlayerPresenterProvider, experimentHelperProvider, pubSubControllerProvider, twitchTimerProvider, pbypTrackerProvider, streamModelProvider, adsEventFlowableProvider, playerModeProvider, pbypTheatreDataUpdaterProvider);
  }

  /**
   * Takes the player presenter as a Provider while the other arguments arrive resolved, matching
   * what get() passes. A caller using this directly must supply a provider, not an instance.
   */
  public static PbypPresenter newInstance(Provider<PbypPlayerPresenter> pbypPlayerPresenterProvider,
      ExperimentHelper experimentHelper, PubSubController pubSubController,
      TwitchTimer twitchTimer, PbypTracker pbypTracker,
      DataProvider<StreamModel> streamModelProvider, Flowable<AdEvent> adsEventFlowable,
      PlayerModeProvider playerModeProvider,
      DataUpdater<PbypTheatreState> pbypTheatreDataUpdater) {
    return new PbypPresenter(pbypPlayerPresenterProvider, experimentHelper, pubSubController, twitchTimer, pbypTracker, streamModelProvider, adsEventFlowable, playerModeProvider, pbypTheatreDataUpdater);
  }
}
