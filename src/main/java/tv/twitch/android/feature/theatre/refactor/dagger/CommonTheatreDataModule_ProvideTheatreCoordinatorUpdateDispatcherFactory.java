/*
 * Supplies a SharedEventDispatcher of TheatreCoordinatorRequest from CommonTheatreDataModule's
 * provideTheatreCoordinatorUpdateDispatcher. get() passes the stored module to the static provide
 * method, which calls the module and verifies the result is not null.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest;

public final class CommonTheatreDataModule_ProvideTheatreCoordinatorUpdateDispatcherFactory implements Factory<SharedEventDispatcher<TheatreCoordinatorRequest>> {
  private final CommonTheatreDataModule module;

  public CommonTheatreDataModule_ProvideTheatreCoordinatorUpdateDispatcherFactory(
      CommonTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public SharedEventDispatcher<TheatreCoordinatorRequest> get() {
    return provideTheatreCoordinatorUpdateDispatcher(module);
  }

  public static CommonTheatreDataModule_ProvideTheatreCoordinatorUpdateDispatcherFactory create(
      CommonTheatreDataModule module) {
    return new CommonTheatreDataModule_ProvideTheatreCoordinatorUpdateDispatcherFactory(module);
  }

  public static SharedEventDispatcher<TheatreCoordinatorRequest> provideTheatreCoordinatorUpdateDispatcher(
      CommonTheatreDataModule instance) {
    // A null return from the module surfaces as a NullPointerException here. Because this factory
    // keeps no instance, every get() calls the module method again.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreCoordinatorUpdateDispatcher());
  }
}
