/*
 * Exposes a Flowable of PlayerCoordinatorViewState, obtained by handing the
 * PlayerCoordinatorViewStateUpdater from its provider to the module's
 * providePlayerCoordinatorStateObserver. get resolves the updater and repeats the module call each
 * time, so the returned stream depends on the updater the provider supplies. This class keeps no
 * stream of its own.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewStateUpdater;
import tv.twitch.android.shared.player.models.PlayerCoordinatorViewState;

public final class HostedTheatreFragmentModule_ProvidePlayerCoordinatorStateObserverFactory implements Factory<Flowable<PlayerCoordinatorViewState>> {
  private final HostedTheatreFragmentModule module;

  /**
   * Supplies the updater argument and is resolved only inside get.
   */
  private final Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider;

  public HostedTheatreFragmentModule_ProvidePlayerCoordinatorStateObserverFactory(
      HostedTheatreFragmentModule module,
      Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider) {
    this.module = module;
    this.viewStateUpdaterProvider = viewStateUpdaterProvider;
  }

  @Override
  public Flowable<PlayerCoordinatorViewState> get() {
    return providePlayerCoordinatorStateObserver(module, viewStateUpdaterProvider.get());
  }

  public static HostedTheatreFragmentModule_ProvidePlayerCoordinatorStateObserverFactory create(
      HostedTheatreFragmentModule module,
      Provider<PlayerCoordinatorViewStateUpdater> viewStateUpdaterProvider) {
    return new HostedTheatreFragmentModule_ProvidePlayerCoordinatorStateObserverFactory(module, viewStateUpdaterProvider);
  }

  /**
   * The Flowable itself must be non-null, or NullPointerException is thrown. This check says
   * nothing about the values the Flowable later emits.
   */
  public static Flowable<PlayerCoordinatorViewState> providePlayerCoordinatorStateObserver(
      HostedTheatreFragmentModule instance, PlayerCoordinatorViewStateUpdater viewStateUpdater) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerCoordinatorStateObserver(viewStateUpdater));
  }
}
