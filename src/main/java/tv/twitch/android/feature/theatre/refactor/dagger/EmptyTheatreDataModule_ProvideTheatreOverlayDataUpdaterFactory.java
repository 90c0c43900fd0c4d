/*
 * Supplies the DataUpdater<TheatreOverlayRequest> binding, obtained from
 * EmptyTheatreDataModule.provideTheatreOverlayDataUpdater each time get() is called.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreOverlayRequest;

/**
 * Wherever a DataUpdater<TheatreOverlayRequest> is injected from this factory, the module alone
 * decides which implementation arrives.
 */
public final class EmptyTheatreDataModule_ProvideTheatreOverlayDataUpdaterFactory
    implements Factory<DataUpdater<TheatreOverlayRequest>> {
  private final EmptyTheatreDataModule module;

  public EmptyTheatreDataModule_ProvideTheatreOverlayDataUpdaterFactory(
      EmptyTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public DataUpdater<TheatreOverlayRequest> get() {
    // This class keeps no cache; each call asks the module again.
    return provideTheatreOverlayDataUpdater(module);
  }

  public static EmptyTheatreDataModule_ProvideTheatreOverlayDataUpdaterFactory create(
      EmptyTheatreDataModule module) {
    return new EmptyTheatreDataModule_ProvideTheatreOverlayDataUpdaterFactory(module);
  }

  public static DataUpdater<TheatreOverlayRequest> provideTheatreOverlayDataUpdater(
      EmptyTheatreDataModule module) {
    // A null from the module fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTheatreOverlayDataUpdater());
  }
}
