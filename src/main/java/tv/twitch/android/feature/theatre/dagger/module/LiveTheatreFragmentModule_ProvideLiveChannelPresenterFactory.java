/*
 * Supplies the TheatreCoordinator for the live theatre screen. get() resolves
 * LiveTheatreRefactorExperiment at once, but passes the LiveChannelPresenter and
 * RxLiveChannelPresenter providers to LiveTheatreFragmentModule.provideLiveChannelPresenter
 * without resolving them. Neither presenter is built here; whether and when either is built is
 * left to the module method, which receives the experiment together with both providers.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.common.refactor.TheatreCoordinator;
import tv.twitch.android.feature.theatre.live.LiveChannelPresenter;
import tv.twitch.android.feature.theatre.refactor.RxLiveChannelPresenter;
import tv.twitch.android.provider.experiments.helpers.LiveTheatreRefactorExperiment;

public final class LiveTheatreFragmentModule_ProvideLiveChannelPresenterFactory implements Factory<TheatreCoordinator> {
  private final LiveTheatreFragmentModule module;

  /**
   * Called once per get(), before the module sees either presenter provider.
   */
  private final Provider<LiveTheatreRefactorExperiment> liveTheatreRefactorExperimentProvider;

  /**
   * Both presenter providers are stored and passed on as Provider objects; this class never calls
   * them.
   */
  private final Provider<LiveChannelPresenter> presenterProvider;

  private final Provider<RxLiveChannelPresenter> rxPresenterProvider;

  public LiveTheatreFragmentModule_ProvideLiveChannelPresenterFactory(
      LiveTheatreFragmentModule module,
      Provider<LiveTheatreRefactorExperiment> liveTheatreRefactorExperimentProvider,
      Provider<LiveChannelPresenter> presenterProvider,
      Provider<RxLiveChannelPresenter> rxPresenterProvider) {
    this.module = module;
    this.liveTheatreRefactorExperimentProvider = liveTheatreRefactorExperimentProvider;
    this.presenterProvider = presenterProvider;
    this.rxPresenterProvider = rxPresenterProvider;
  }

  @Override
  public TheatreCoordinator get() {
    // Only the experiment is obtained with get() here; passing the presenters as providers leaves
    // their construction to the module.
    return provideLiveChannelPresenter(module, liveTheatreRefactorExperimentProvider.get(), presenterProvider, rxPresenterProvider);
  }

  public static LiveTheatreFragmentModule_ProvideLiveChannelPresenterFactory create(
      LiveTheatreFragmentModule module,
      Provider<LiveTheatreRefactorExperiment> liveTheatreRefactorExperimentProvider,
      Provider<LiveChannelPresenter> presenterProvider,
      Provider<RxLiveChannelPresenter> rxPresenterProvider) {
    return new LiveTheatreFragmentModule_ProvideLiveChannelPresenterFactory(module, liveTheatreRefactorExperimentProvider, presenterProvider, rxPresenterProvider);
  }

  /**
   * The returned coordinator is null-checked, so the module must return a TheatreCoordinator for
   * every experiment value it receives, or this call throws NullPointerException.
   */
  public static TheatreCoordinator provideLiveChannelPresenter(LiveTheatreFragmentModule module,
      LiveTheatreRefactorExperiment liveTheatreRefactorExperiment,
      Provider<LiveChannelPresenter> presenterProvider,
      Provider<RxLiveChannelPresenter> rxPresenterProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideLiveChannelPresenter(liveTheatreRefactorExperiment, presenterProvider, rxPresenterProvider));
  }
}
