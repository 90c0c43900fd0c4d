/*
 * Exposes DataProvider<TheatreViewState> through
 * EmptyTheatreDataModule.provideTheatreViewStateProvider; get() forwards to the static helper,
 * which makes the module call and checks for null.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState;

public final class EmptyTheatreDataModule_ProvideTheatreViewStateProviderFactory implements Factory<DataProvider<TheatreViewState>> {
  /**
   * Held for the factory's lifetime and passed to the static helper on every get().
   */
  private final EmptyTheatreDataModule module;

  public EmptyTheatreDataModule_ProvideTheatreViewStateProviderFactory(
      EmptyTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<TheatreViewState> get() {
    return provideTheatreViewStateProvider(module);
  }

  public static EmptyTheatreDataModule_ProvideTheatreViewStateProviderFactory create(
      EmptyTheatreDataModule module) {
    // Static construction route that gives the same result as the public constructor.
    return new EmptyTheatreDataModule_ProvideTheatreViewStateProviderFactory(module);
  }

  public static DataProvider<TheatreViewState> provideTheatreViewStateProvider(
      EmptyTheatreDataModule module) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(module.provideTheatreViewStateProvider());
  }
}
