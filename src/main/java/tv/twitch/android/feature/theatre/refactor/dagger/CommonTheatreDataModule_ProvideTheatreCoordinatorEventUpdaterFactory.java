/*
 * Wraps a SharedEventDispatcher of TheatreCoordinatorEvent into a DataUpdater of that event type.
 * get() resolves the dispatcher from the injected Provider and hands it, together with the module,
 * to the static provide method. That method calls provideTheatreCoordinatorEventUpdater on the
 * module and null-checks the result.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent;

public final class CommonTheatreDataModule_ProvideTheatreCoordinatorEventUpdaterFactory implements Factory<DataUpdater<TheatreCoordinatorEvent>> {
  private final CommonTheatreDataModule module;

  /**
   * This Provider is resolved anew on each get(). Whether this updater and a matching provider see
   * one dispatcher is decided by how this Provider is scoped.
   */
  private final Provider<SharedEventDispatcher<TheatreCoordinatorEvent>> dispatcherProvider;

  public CommonTheatreDataModule_ProvideTheatreCoordinatorEventUpdaterFactory(
      CommonTheatreDataModule module,
      Provider<SharedEventDispatcher<TheatreCoordinatorEvent>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataUpdater<TheatreCoordinatorEvent> get() {
    return provideTheatreCoordinatorEventUpdater(module, dispatcherProvider.get());
  }

  public static CommonTheatreDataModule_ProvideTheatreCoordinatorEventUpdaterFactory create(
      CommonTheatreDataModule module,
      Provider<SharedEventDispatcher<TheatreCoordinatorEvent>> dispatcherProvider) {
    return new CommonTheatreDataModule_ProvideTheatreCoordinatorEventUpdaterFactory(module, dispatcherProvider);
  }

  public static DataUpdater<TheatreCoordinatorEvent> provideTheatreCoordinatorEventUpdater(
      CommonTheatreDataModule instance,
      SharedEventDispatcher<TheatreCoordinatorEvent> dispatcher) {
    // Throws NullPointerException when the module returns null, so callers never receive a null
    // updater.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreCoordinatorEventUpdater(dispatcher));
  }
}
