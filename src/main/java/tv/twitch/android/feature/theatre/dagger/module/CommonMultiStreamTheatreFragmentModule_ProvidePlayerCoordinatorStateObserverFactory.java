/*
 * Produces the RxJava Flowable of PlayerCoordinatorViewState values by asking the module to derive
 * it from a PlayerCoordinatorViewStateUpdater. get() fetches the updater from its provider and
 * hands it to the static method. That method checks the module's stream for null before returning
 * it.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewStateUpdater;
import tv.twitch.android.shared.player.models.PlayerCoordinatorViewState;

public final class CommonMultiStreamTheatreFragmentModule_ProvidePlayerCoordinatorStateObserverFactory implements Factory<Flowable<PlayerCoordinatorViewState>> {
  private final CommonMultiStreamTheatreFragmentModule module;

  /**
   * The updater is the only input, and the stream that subscribers see is derived from it through
   * the module.
   */
  private final Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider;

  public CommonMultiStreamTheatreFragmentModule_ProvidePlayerCoordinatorStateObserverFactory(
      CommonMultiStreamTheatreFragmentModule module,
      Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider) {
    this.module = module;
    this.viewStateUpdaterProvider = viewStateUpdaterProvider;
  }

  @Override
  public Flowable<PlayerCoordinatorViewState> get() {
    // Each call builds the Flowable again through the module. Whether two calls produce streams
    // over the same updater depends on this provider.
    return providePlayerCoordinatorStateObserver(module, viewStateUpdaterProvider.get());
  }

  public static CommonMultiStreamTheatreFragmentModule_ProvidePlayerCoordinatorStateObserverFactory create(
      CommonMultiStreamTheatreFragmentModule module,
      Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider) {
    return new CommonMultiStreamTheatreFragmentModule_ProvidePlayerCoordinatorStateObserverFactory(module, viewStateUpdaterProvider);
  }

  public static Flowable<PlayerCoordinatorViewState> providePlayerCoordinatorStateObserver(
      CommonMultiStreamTheatreFragmentModule module,
      PlayerCoordinatorViewStateUpdater viewStateUpdater) {
    // Only the Flowable reference is checked for null; the values it later emits are not checked
    // here.
    return Preconditions.checkNotNullFromProvides(module.providePlayerCoordinatorStateObserver(viewStateUpdater));
  }
}
