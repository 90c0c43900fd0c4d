/*
 * Provides a TheatreInitializationTierProvider by calling
 * EmptyTheatreDataModule.provideTheatreInitTierProvider on each get() and null-checking the
 * result.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider;

public final class EmptyTheatreDataModule_ProvideTheatreInitTierProviderFactory implements Factory<TheatreInitializationTierProvider> {
  /**
   * The captured module; this factory has no other dependencies.
   */
  private final EmptyTheatreDataModule module;

  public EmptyTheatreDataModule_ProvideTheatreInitTierProviderFactory(
      EmptyTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public TheatreInitializationTierProvider get() {
    // Delegates to the static form so both paths share one null check.
    return provideTheatreInitTierProvider(module);
  }

  public static EmptyTheatreDataModule_ProvideTheatreInitTierProviderFactory create(
      EmptyTheatreDataModule module) {
    return new EmptyTheatreDataModule_ProvideTheatreInitTierProviderFactory(module);
  }

  public static TheatreInitializationTierProvider provideTheatreInitTierProvider(
      EmptyTheatreDataModule module) {
    // A null return from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideTheatreInitTierProvider());
  }
}
