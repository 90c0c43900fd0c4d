/*
 * Supplies the Flowable of PlayerCoordinatorViewState for the live theatre screen. get() resolves
 * LiveTheatreRefactorExperiment immediately. The PlayerCoordinatorViewStateUpdater and
 * DataProvider<TheatreViewState> providers go to
 * LiveTheatreFragmentModule.providePlayerCoordinatorStateObserver without being resolved. The
 * module receives the experiment together with both providers and returns the stream; this class
 * only wires the inputs and rejects a null stream.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewStateUpdater;
import tv.twitch.android.provider.experiments.helpers.LiveTheatreRefactorExperiment;
import tv.twitch.android.shared.player.models.PlayerCoordinatorViewState;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState;

public final class LiveTheatreFragmentModule_ProvidePlayerCoordinatorStateObserverFactory implements Factory<Flowable<PlayerCoordinatorViewState>> {
  private final LiveTheatreFragmentModule module;

  /**
   * Kept as a Provider and handed over without get(), so this factory never creates an updater.
   */
  private final Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider;

  /**
   * Also passed through without being called; the module decides whether and when the theatre view
   * state source is obtained.
   */
  private final Provider<DataProvider<TheatreViewState>> theatreViewStateProvider;

  private final Provider<LiveTheatreRefactorExperiment> liveTheatreRefactorExperimentProvider;

  public LiveTheatreFragmentModule_ProvidePlayerCoordinatorStateObserverFactory(
      LiveTheatreFragmentModule module,
      Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider,
      Provider<DataProvider<TheatreViewState>> theatreViewStateProvider,
      Provider<LiveTheatreRefactorExperiment> liveTheatreRefactorExperimentProvider) {
    this.module = module;
    this.viewStateUpdaterProvider = viewStateUpdaterProvider;
    this.theatreViewStateProvider = theatreViewStateProvider;
    this.liveTheatreRefactorExperimentProvider = liveTheatreRefactorExperimentProvider;
  }

  @Override
  public Flowable<PlayerCoordinatorViewState> get() {
    // The argument order differs from the constructor: the two providers come first and the
    // resolved experiment comes last.
    return providePlayerCoordinatorStateObserver(module, viewStateUpdaterProvider, theatreViewStateProvider, liveTheatreRefactorExperimentProvider.get());
  }

  public static LiveTheatreFragmentModule_ProvidePlayerCoordinatorStateObserverFactory create(
      LiveTheatreFragmentModule module,
      Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider,
      Provider<DataProvider<TheatreViewState>> theatreViewStateProvider,
      Provider<LiveTheatreRefactorExperiment> liveTheatreRefactorExperimentProvider) {
    return new LiveTheatreFragmentModule_ProvidePlayerCoordinatorStateObserverFactory(module, viewStateUpdaterProvider, theatreViewStateProvider, liveTheatreRefactorExperimentProvider);
  }

  /**
   * This factory caches no Flowable, so each get() returns whatever the module builds on that
   * call; a null from the module throws NullPointerException.
   */
  public static Flowable<PlayerCoordinatorViewState> providePlayerCoordinatorStateObserver(
      LiveTheatreFragmentModule module,
      Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider,
      Provider<DataProvider<TheatreViewState>> theatreViewStateProvider,
      LiveTheatreRefactorExperiment liveTheatreRefactorExperiment) {
    return Preconditions.checkNotNullFromProvides(module.providePlayerCoordinatorStateObserver(viewStateUpdaterProvider, theatreViewStateProvider, liveTheatreRefactorExperiment));
  }
}
