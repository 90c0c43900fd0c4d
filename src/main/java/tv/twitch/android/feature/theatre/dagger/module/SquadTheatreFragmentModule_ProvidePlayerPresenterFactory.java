/*
 * Exposes a MultiStreamPlayerPresenter as a general PlayerPresenter by handing it to the module's
 * providePlayerPresenter. get() pulls the concrete presenter from its provider and passes it
 * through the static method, which also lets callers outside the graph build the value directly.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.multi.MultiStreamPlayerPresenter;
import tv.twitch.android.shared.player.presenters.PlayerPresenter;

public final class SquadTheatreFragmentModule_ProvidePlayerPresenterFactory implements Factory<PlayerPresenter> {
  private final SquadTheatreFragmentModule module;

  private final Provider<MultiStreamPlayerPresenter> playerPresenterProvider;

  public SquadTheatreFragmentModule_ProvidePlayerPresenterFactory(SquadTheatreFragmentModule module,
      Provider<MultiStreamPlayerPresenter> playerPresenterProvider) {
    this.module = module;
    this.playerPresenterProvider = playerPresenterProvider;
  }

  @Override
  public PlayerPresenter get() {
    // The multi-stream presenter is fetched before the module method runs, so its own dependencies
    // are built first.
    return providePlayerPresenter(module, playerPresenterProvider.get());
  }

  public static SquadTheatreFragmentModule_ProvidePlayerPresenterFactory create(
      SquadTheatreFragmentModule module, Provider<MultiStreamPlayerPresenter> playerPresenterProvider) {
    return new SquadTheatreFragmentModule_ProvidePlayerPresenterFactory(module, playerPresenterProvider);
  }

  public static PlayerPresenter providePlayerPresenter(
      SquadTheatreFragmentModule instance, MultiStreamPlayerPresenter playerPresenter) {
    // A null return from the module throws here instead of reaching PlayerPresenter consumers.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerPresenter(playerPresenter));
  }
}
