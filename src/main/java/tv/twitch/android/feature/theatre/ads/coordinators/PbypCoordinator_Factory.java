/*
 * Creates PbypCoordinator instances from a PbypPresenter, a ParseAdPlayerEventExperiment and a
 * DataProvider of PlayerEvent.Ads values. The factory stores three providers and resolves them
 * only inside get(). It then forwards the resolved objects to newInstance() in the order the
 * PbypCoordinator constructor expects.
 */
package tv.twitch.android.feature.theatre.ads.coordinators;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.pbyp.PbypPresenter;
import tv.twitch.android.models.player.PlayerEvent;
import tv.twitch.android.provider.experiments.helpers.ParseAdPlayerEventExperiment;

public final class PbypCoordinator_Factory implements Factory<PbypCoordinator> {
  private final Provider<PbypPresenter> pbypPresenterProvider;

  private final Provider<ParseAdPlayerEventExperiment> parseAdPlayerEventExperimentProvider;

  /**
   * Supplies the DataProvider itself rather than a single PlayerEvent.Ads value, so the
   * coordinator is given the event source, not one event.
   */
  private final Provider<DataProvider<PlayerEvent.Ads>> playerAdEventDataProvider;

  public PbypCoordinator_Factory(Provider<PbypPresenter> pbypPresenterProvider,
      Provider<ParseAdPlayerEventExperiment> parseAdPlayerEventExperimentProvider,
      Provider<DataProvider<PlayerEvent.Ads>> playerAdEventDataProvider) {
    this.pbypPresenterProvider = pbypPresenterProvider;
    this.parseAdPlayerEventExperimentProvider = parseAdPlayerEventExperimentProvider;
    this.playerAdEventDataProvider = playerAdEventDataProvider;
  }

  @Override
  public PbypCoordinator get() {
    // Java evaluates these arguments left to right, so the presenter is resolved before the
    // experiment and the ad event source. An exception from any provider stops the call before
    // construction.
    return newInstance(pbypPresenterProvider.get(), parseAdPlayerEventExperimentProvider.get(), playerAdEventDataProvider.get());
  }

  public static PbypCoordinator_Factory create(Provider<PbypPresenter> pbypPresenterProvider,
      Provider<ParseAdPlayerEventExperiment> parseAdPlayerEventExperimentProvider,
      Provider<DataProvider<PlayerEvent.Ads>> playerAdEventDataProvider) {
    return new PbypCoordinator_Factory(pbypPresenterProvider, parseAdPlayerEventExperimentProvider, playerAdEventDataProvider);
  }

  public static PbypCoordinator newInstance(PbypPresenter pbypPresenter,
      ParseAdPlayerEventExperiment parseAdPlayerEventExperiment,
      DataProvider<PlayerEvent.Ads> playerAdEventData) {
    return new PbypCoordinator(pbypPresenter, parseAdPlayerEventExperiment, playerAdEventData);
  }
}
