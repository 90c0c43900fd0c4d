/*
 * Builds a DataUpdater of TheatreCoordinatorRequest from a SharedEventDispatcher of the same type.
 * get() resolves the dispatcher through the injected Provider and hands it, with the module, to
 * the static provide method. That method calls provideTheatreCoordinatorUpdateUpdater on the
 * module and null-checks the result.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest;

public final class CommonTheatreDataModule_ProvideTheatreCoordinatorUpdateUpdaterFactory implements Factory<DataUpdater<TheatreCoordinatorRequest>> {
  private final CommonTheatreDataModule module;

  /**
   * This Provider is read on each get(). The updater and any matching provider reach one
   * dispatcher only if this Provider is scoped to return the same instance.
   */
  private final Provider<SharedEventDispatcher<TheatreCoordinatorRequest>> dispatcherProvider;

  public CommonTheatreDataModule_ProvideTheatreCoordinatorUpdateUpdaterFactory(
      CommonTheatreDataModule module,
      Provider<SharedEventDispatcher<TheatreCoordinatorRequest>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataUpdater<TheatreCoordinatorRequest> get() {
    return provideTheatreCoordinatorUpdateUpdater(module, dispatcherProvider.get());
  }

  public static CommonTheatreDataModule_ProvideTheatreCoordinatorUpdateUpdaterFactory create(
      CommonTheatreDataModule module,
      Provider<SharedEventDispatcher<TheatreCoordinatorRequest>> dispatcherProvider) {
    return new CommonTheatreDataModule_ProvideTheatreCoordinatorUpdateUpdaterFactory(module, dispatcherProvider);
  }

  public static DataUpdater<TheatreCoordinatorRequest> provideTheatreCoordinatorUpdateUpdater(
      CommonTheatreDataModule instance,
      SharedEventDispatcher<TheatreCoordinatorRequest> dispatcher) {
    // A null return from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreCoordinatorUpdateUpdater(dispatcher));
  }
}
