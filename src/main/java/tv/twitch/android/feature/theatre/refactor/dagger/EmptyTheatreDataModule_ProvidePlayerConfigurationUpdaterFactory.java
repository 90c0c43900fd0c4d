/*
 * Exposes the DataUpdater<PlayerConfiguration> binding; get() and the static
 * providePlayerConfigurationUpdater both come down to one null-checked call on
 * EmptyTheatreDataModule.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.shared.theatre.data.pub.model.PlayerConfiguration;

public final class EmptyTheatreDataModule_ProvidePlayerConfigurationUpdaterFactory
    implements Factory<DataUpdater<PlayerConfiguration>> {
  /**
   * Only field; it is set once in the constructor and read on each get().
   */
  private final EmptyTheatreDataModule module;

  public EmptyTheatreDataModule_ProvidePlayerConfigurationUpdaterFactory(
      EmptyTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public DataUpdater<PlayerConfiguration> get() {
    // Delegates to the static helper, so injection through get() and direct static calls behave
    // the same way.
    return providePlayerConfigurationUpdater(module);
  }

  public static EmptyTheatreDataModule_ProvidePlayerConfigurationUpdaterFactory create(
      EmptyTheatreDataModule module) {
    return new EmptyTheatreDataModule_ProvidePlayerConfigurationUpdaterFactory(module);
  }

  public static DataUpdater<PlayerConfiguration> providePlayerConfigurationUpdater(
      EmptyTheatreDataModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePlayerConfigurationUpdater());
  }
}
