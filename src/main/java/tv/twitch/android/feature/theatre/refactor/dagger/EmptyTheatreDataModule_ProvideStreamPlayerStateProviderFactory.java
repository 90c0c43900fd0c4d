/*
 * Supplies the DataProvider<PlayerPresenterState> binding: get() calls the static
 * provideStreamPlayerStateProvider, which asks the held EmptyTheatreDataModule and null-checks the
 * answer.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.player.models.PlayerPresenterState;

public final class EmptyTheatreDataModule_ProvideStreamPlayerStateProviderFactory implements Factory<DataProvider<PlayerPresenterState>> {
  /**
   * Set once by the constructor or create() and never reassigned.
   */
  private final EmptyTheatreDataModule module;

  public EmptyTheatreDataModule_ProvideStreamPlayerStateProviderFactory(
      EmptyTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<PlayerPresenterState> get() {
    // Each call reaches the module again; no result is stored.
    return provideStreamPlayerStateProvider(module);
  }

  public static EmptyTheatreDataModule_ProvideStreamPlayerStateProviderFactory create(
      EmptyTheatreDataModule module) {
    // Equivalent to calling the public constructor.
    return new EmptyTheatreDataModule_ProvideStreamPlayerStateProviderFactory(module);
  }

  public static DataProvider<PlayerPresenterState> provideStreamPlayerStateProvider(
      EmptyTheatreDataModule module) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideStreamPlayerStateProvider());
  }
}
